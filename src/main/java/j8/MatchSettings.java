package j8;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import s8.StringDecoder;

/**
 * The values that the settings' networks are matched against.
 */
public final class MatchSettings {

    /**
     * Built once when the class loads; a mutable HashSet, so callers can change it.
     */
    public static final Set<String> rules = new HashSet<>(Arrays.asList(StringDecoder.decode("", "")));

    private MatchSettings() {
    }
}
