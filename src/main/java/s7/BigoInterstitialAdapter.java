/*
 * A Bigo interstitial adapter that adds nothing to BaseAdapter and passes its config to it.
 */
package s7;

import x7.BaseAdapter;
import x7.VendorConfig;

/**
 * The Bigo interstitial adapter.
 */
public class BigoInterstitialAdapter extends BaseAdapter {

    public BigoInterstitialAdapter(VendorConfig config) {
        super(config);
    }
}
