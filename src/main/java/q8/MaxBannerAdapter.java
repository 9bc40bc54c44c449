/*
 * A MAX banner adapter that passes its config to BaseAdapter.
 */
package q8;

import x7.BaseAdapter;
import x7.VendorConfig;

/**
 * The MAX banner adapter.
 */
public class MaxBannerAdapter extends BaseAdapter {

    public MaxBannerAdapter(VendorConfig config) {
        super(config);
    }
}
