package o8;

import x7.BaseAdapter;
import x7.VendorConfig;

/**
 * The MAX adapter for any other network name.
 */
public class MaxFallbackAdapter extends BaseAdapter {

    public MaxFallbackAdapter(VendorConfig config) {
        // Adds nothing to BaseAdapter; its behaviour comes only from the config passed up.
        super(config);
    }
}
