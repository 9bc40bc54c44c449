/*
 * A MAX app-open adapter that adds nothing to BaseAdapter and passes its config to it.
 */
package r8;

import x7.BaseAdapter;
import x7.VendorConfig;

/**
 * The MAX app-open adapter.
 */
public class MaxAppOpenAdapter extends BaseAdapter {

    public MaxAppOpenAdapter(VendorConfig config) {
        super(config);
    }
}
