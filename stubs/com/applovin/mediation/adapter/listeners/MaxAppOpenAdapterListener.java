// Stand-in for AppLovin MAX's app-open adapter listener: what an adapter reports back to MAX.
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxAppOpenAdapterListener {

    void onAppOpenAdLoadFailed(MaxAdapterError error);

    void onAppOpenAdDisplayFailed(MaxAdapterError error);
}
