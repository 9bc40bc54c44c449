package com.applovin.mediation.topon;

/**
 * The MAX waterfall layer being filled: its price floor and the waterfall's request id.
 */
public class WaterfallLayerInfo {

    private final double price;
    private final String requestId;

    /**
     * price is 0.0 when the layer gave none or a non-number; requestId may be null.
     */
    public WaterfallLayerInfo(double price, String requestId) {
        this.price = price;
        this.requestId = requestId;
    }

    public double getPrice() {
        return price;
    }

    public String getRequestId() {
        return requestId;
    }
}
