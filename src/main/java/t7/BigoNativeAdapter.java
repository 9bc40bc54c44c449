/*
 * Passes the vendor settings to BaseAdapter, which keeps them; it adds nothing of its own.
 */
package t7;

import x7.BaseAdapter;
import x7.VendorConfig;

/**
 * The Bigo native adapter.
 */
public class BigoNativeAdapter extends BaseAdapter {

    public BigoNativeAdapter(VendorConfig config) {
        super(config);
    }
}
