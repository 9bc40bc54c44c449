/*
 * A MAX interstitial adapter that adds nothing to BaseAdapter and passes its config to it.
 */
package o8;

import x7.BaseAdapter;
import x7.VendorConfig;

/**
 * The MAX interstitial adapter.
 */
public class MaxInterstitialAdapter extends BaseAdapter {

    public MaxInterstitialAdapter(VendorConfig config) {
        super(config);
    }
}
