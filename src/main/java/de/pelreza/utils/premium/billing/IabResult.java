package de.pelreza.utils.premium.billing;

import com.android.billingclient.api.BillingClient;

/**
 * Outcome of an in-app billing operation: a Play Billing response code and its message.
 */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == BillingClient.BillingResponseCode.OK;
    }
}
