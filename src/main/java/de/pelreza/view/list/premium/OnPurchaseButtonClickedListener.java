/*
 * Callback that receives the billing SkuDetails of the product whose purchase button was tapped.
 */
package de.pelreza.view.list.premium;

import com.android.billingclient.api.SkuDetails;

public interface OnPurchaseButtonClickedListener {
    void onPurchaseButtonClicked(SkuDetails skuDetails);
}
