// Stand-in for the parameters AppLovin MAX hands an adapter's load and show: adds the network's placement id.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

public class MaxAdapterResponseParameters extends MaxAdapterParameters {

    private final String thirdPartyAdPlacementId;

    public MaxAdapterResponseParameters(String thirdPartyAdPlacementId, Bundle serverParameters, Map<String, Object> localExtraParameters) {
        super(serverParameters, localExtraParameters, null);
        this.thirdPartyAdPlacementId = thirdPartyAdPlacementId;
    }

    public String getThirdPartyAdPlacementId() {
        return thirdPartyAdPlacementId;
    }
}
