package r7;

/**
 * Whether the Bigo SDK start was run.
 */
public final class BigoState {

    /**
     * Static flag: false in every new process until the start sets it.
     */
    public static boolean started;

    private BigoState() {
    }
}
