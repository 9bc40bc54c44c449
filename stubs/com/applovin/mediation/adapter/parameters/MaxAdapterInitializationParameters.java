// Stand-in for the parameters AppLovin MAX hands an adapter's initialize.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

public class MaxAdapterInitializationParameters extends MaxAdapterParameters {

    public MaxAdapterInitializationParameters(Bundle serverParameters, Map<String, Object> localExtraParameters, Boolean hasUserConsent) {
        super(serverParameters, localExtraParameters, hasUserConsent);
    }
}
