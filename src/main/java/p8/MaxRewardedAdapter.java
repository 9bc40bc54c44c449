/*
 * A MAX rewarded adapter that adds nothing to BaseAdapter and passes its config to it.
 */
package p8;

import x7.BaseAdapter;
import x7.VendorConfig;

/**
 * The MAX rewarded adapter.
 */
public class MaxRewardedAdapter extends BaseAdapter {

    public MaxRewardedAdapter(VendorConfig config) {
        super(config);
    }
}
