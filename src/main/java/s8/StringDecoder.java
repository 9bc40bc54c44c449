package s8;

/**
 * The app's hidden strings. Their text was removed from this source, so both calls hand back the
 * first argument unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Both calls return data as given and never read key, so any key works.
     */
    public static String decode(String data, String key) {
        return data;
    }

    public static String decrypt(String data, String key) {
        return data;
    }
}
