package ma;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        String s = text.toString();
        String p = part.toString();
        // Tries each start position where the part still fits; an empty part matches at index 0,
        // even in empty text.
        for (int i = 0; i + p.length() <= s.length(); i++) {
            if (s.regionMatches(ignoreCase, i, p, 0, p.length())) {
                return true;
            }
        }
        return false;
    }
}
