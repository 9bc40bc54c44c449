// Stand-in for AppLovin MAX's adapter error: a MAX error plus the ad network's own code and message.
package com.applovin.mediation.adapter;

import com.applovin.impl.mediation.MaxErrorImpl;

public class MaxAdapterError extends MaxErrorImpl {

    /**
     * Only four of the errors AppLovin's class defines; the library also has others, such as a
     * timeout error.
     */
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill", 0, "");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5209, "Internal Error", 0, "");
    public static final MaxAdapterError AD_DISPLAY_FAILED = new MaxAdapterError(-4205, "Ad Display Failed", 0, "");
    public static final MaxAdapterError FORMAT_NOT_SUPPORTED = new MaxAdapterError(-5205, "Ad Format Not Supported", 0, "");

    private final int thirdPartySdkErrorCode;
    private final String thirdPartySdkErrorMessage;

    public MaxAdapterError(int errorCode, String errorMessage, int thirdPartySdkErrorCode, String thirdPartySdkErrorMessage) {
        super(errorCode, errorMessage);
        this.thirdPartySdkErrorCode = thirdPartySdkErrorCode;
        this.thirdPartySdkErrorMessage = thirdPartySdkErrorMessage;
    }

    public MaxAdapterError(MaxAdapterError error, int thirdPartySdkErrorCode, String thirdPartySdkErrorMessage) {
        this(error.getErrorCode(), error.getErrorMessage(), thirdPartySdkErrorCode, thirdPartySdkErrorMessage);
    }

    public int getThirdPartySdkErrorCode() {
        return thirdPartySdkErrorCode;
    }

    public String getThirdPartySdkErrorMessage() {
        return thirdPartySdkErrorMessage;
    }

    @Override
    public String toString() {
        return "MaxAdapterError{" + getErrorCode() + " " + getErrorMessage() + ", " + thirdPartySdkErrorCode + " " + thirdPartySdkErrorMessage + "}";
    }
}
