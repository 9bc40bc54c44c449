package u7;

public final class ChannelInfo {

    /** Whether the app was installed through the natural (unpaid) channel. */
    public static boolean isNatureChannel;

    /**
     * Static flag that starts false; tests reset it before each run.
     */
    private ChannelInfo() {
    }
}
