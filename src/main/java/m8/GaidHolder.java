package m8;

/**
 * The advertising id, once read from the store.
 */
public final class GaidHolder {

    /**
     * Null until read; plain static with no lock.
     */
    public static String cachedGaid;

    private GaidHolder() {
    }
}
