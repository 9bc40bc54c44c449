package j8;

import java.util.List;
import java.util.Set;

/**
 * Collects the arguments of the networks whose value the rules accept.
 */
public final class MatchChecker {

    private final Set<String> rules;
    private final List<String> matched;

    public MatchChecker(Set<String> rules, List<String> matched) {
        this.rules = rules;
        this.matched = matched;
    }

    /**
     * args is added only when the value is in the rules; a Boolean is returned, never null.
     */
    public Boolean invoke(String value, String args) {
        if (!rules.contains(value)) {
            return false;
        }
        matched.add(args);
        return true;
    }
}
