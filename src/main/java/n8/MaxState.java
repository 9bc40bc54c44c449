package n8;

/**
 * Whether the MAX SDK start was run, and whether it finished.
 */
public final class MaxState {

    public static boolean started;
    /**
     * started can be true while sdkReady is still false.
     */
    public static boolean sdkReady;

    private MaxState() {
    }
}
