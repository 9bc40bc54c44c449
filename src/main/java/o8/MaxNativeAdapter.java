/*
 * A MAX native adapter that passes its config to BaseAdapter.
 */
package o8;

import x7.BaseAdapter;
import x7.VendorConfig;

/**
 * The MAX native adapter.
 */
public class MaxNativeAdapter extends BaseAdapter {

    public MaxNativeAdapter(VendorConfig config) {
        super(config);
    }
}
