package x7;

/**
 * The ad kinds the adapters are asked for, named after what MAX builds for each.
 */
public enum AdNetwork {
    /**
     * Tests index adapter class tables by ordinal, so keep this order.
     */
    NONE,
    NATIVE_OR_INTERSTITIAL,
    REWARDED,
    APP_OPEN,
    BANNER
}
