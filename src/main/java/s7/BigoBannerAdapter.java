/*
 * A Bigo banner adapter that adds nothing to BaseAdapter and passes its config to it.
 */
package s7;

import x7.BaseAdapter;
import x7.VendorConfig;

/**
 * The Bigo banner adapter.
 */
public class BigoBannerAdapter extends BaseAdapter {

    public BigoBannerAdapter(VendorConfig config) {
        super(config);
    }
}
