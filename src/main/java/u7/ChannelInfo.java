package u7;

public final class ChannelInfo {

    public static final ChannelInfo INSTANCE = new ChannelInfo();

    /** Whether the app was installed through the natural (unpaid) channel. */
    public static boolean isNatureChannel;

    private ChannelInfo() {
    }
}
