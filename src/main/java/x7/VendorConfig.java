package x7;

/**
 * An ad vendor's settings.
 */
public class VendorConfig {

    /**
     * createInstance matches on this name; an unmatched name gets a fallback adapter or null.
     */
    public final String networkName;

    public VendorConfig(String networkName) {
        this.networkName = networkName;
    }
}
