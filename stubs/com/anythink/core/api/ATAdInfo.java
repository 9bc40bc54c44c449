// Stand-in for the AnyThink (TopOn) ad info: the ad's publisher revenue.
package com.anythink.core.api;

public class ATAdInfo {

    private final double publisherRevenue;

    public ATAdInfo(double publisherRevenue) {
        this.publisherRevenue = publisherRevenue;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    @Override
    public String toString() {
        return "ATAdInfo{" + publisherRevenue + "}";
    }
}
