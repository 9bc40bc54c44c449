// Stand-in for the parameters AppLovin MAX hands an adapter: holds what MAX was given.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

public class MaxAdapterParameters {

    private final Bundle serverParameters;
    private final Map<String, Object> localExtraParameters;
    private final Boolean hasUserConsent;

    public MaxAdapterParameters(Bundle serverParameters, Map<String, Object> localExtraParameters, Boolean hasUserConsent) {
        this.serverParameters = serverParameters;
        this.localExtraParameters = localExtraParameters;
        this.hasUserConsent = hasUserConsent;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    /** No custom parameters are given here. */
    public Bundle getCustomParameters() {
        return null;
    }

    public Map<String, Object> getLocalExtraParameters() {
        return localExtraParameters;
    }

    /** No consent string, do-not-sell or age flag is given here. */
    public String getConsentString() {
        return null;
    }

    public Boolean hasUserConsent() {
        return hasUserConsent;
    }

    public Boolean isDoNotSell() {
        return null;
    }

    public Boolean isAgeRestrictedUser() {
        return null;
    }
}
