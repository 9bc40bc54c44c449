package x7;

/**
 * The base of the ad adapters: keeps the vendor's settings.
 */
public class BaseAdapter {

    /**
     * Set once; the constructor stores config as given, null included.
     */
    protected final VendorConfig config;

    public BaseAdapter(VendorConfig config) {
        this.config = config;
    }
}
