package k8;

/**
 * Whether the attribution engine was started in this process.
 */
public final class EngineState {

    /**
     * Static flag: false in every new process until something sets it.
     */
    public static boolean started;

    private EngineState() {
    }
}
