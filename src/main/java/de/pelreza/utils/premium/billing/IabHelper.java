package de.pelreza.utils.premium.billing;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import org.json.JSONException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Buys and consumes single in-app products (stock reports) over Play Billing. Play reports the
 * outcome of a purchase flow through onPurchasesUpdated, where it goes to the listener of the
 * latest launch.
 */
public class IabHelper implements PurchasesUpdatedListener {

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    private final BillingClient mBillingClient;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context context) {
        mBillingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                listener.onIabSetupFinished(toResult(billingResult));
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.onIabSetupFinished(new IabResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Billing service disconnected."));
            }
        });
    }

    /**
     * Starts Play's purchase screen for an in-app product. The result arrives through
     * onPurchasesUpdated, not as an activity result, so the request code is not used.
     */
    public void launchPurchaseFlow(final Fragment fragment, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        mPurchaseListener = listener;
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(Collections.singletonList(sku))
                .build();
        mBillingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.onIabPurchaseFinished(toResult(result), null);
            } else if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                listener.onIabPurchaseFinished(new IabResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Product not offered: " + sku), null);
            } else {
                BillingResult launch = mBillingClient.launchBillingFlow(fragment.requireActivity(),
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
                if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    listener.onIabPurchaseFinished(toResult(launch), null);
                }
            }
        });
    }

    /**
     * Play Billing hands no activity result to this helper, so nothing is handled here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Consumes a bought product so that it can be bought again. Blocks until Play answers, so call
     * it off the main thread.
     */
    public void consume(Purchase purchase) throws IabException {
        final CountDownLatch done = new CountDownLatch(1);
        final BillingResult[] outcome = new BillingResult[1];
        mBillingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (result, token) -> {
                    outcome[0] = result;
                    done.countDown();
                });
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new IabException(BillingClient.BillingResponseCode.ERROR, "Interrupted while consuming", e);
        }
        if (outcome[0].getResponseCode() != BillingClient.BillingResponseCode.OK) {
            throw new IabException(toResult(outcome[0]));
        }
    }

    /**
     * A failure or cancel reaches the listener without a purchase; purchases not yet paid (pending)
     * are not handed on.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        if (listener == null) {
            return;
        }
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            listener.onIabPurchaseFinished(toResult(billingResult), null);
            return;
        }
        for (com.android.billingclient.api.Purchase p : purchases) {
            if (p.getPurchaseState() != com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            try {
                listener.onIabPurchaseFinished(toResult(billingResult), new Purchase(BillingClient.SkuType.INAPP, p.getOriginalJson(), p.getSignature()));
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(BillingClient.BillingResponseCode.ERROR, e.getMessage()), null);
            }
        }
    }

    private static IabResult toResult(BillingResult billingResult) {
        return new IabResult(billingResult.getResponseCode(), billingResult.getDebugMessage());
    }
}
