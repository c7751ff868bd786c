/*
 * Runs a premium subscription purchase for one SKU and what follows it. onPurchaseButtonClicked
 * gets the billing client from the Merchandiser off the main thread, locks the activity's
 * orientation and launches the purchase flow. The flow's callback reaches onPurchaseFinished,
 * which unlocks orientation, has PremiumConfiguration process the purchase, tracks it and shows a
 * confirmation dialog. Subclasses implement onAfterPurchaseWorkStart and onAfterPurchaseWorkEnd
 * around that processing and set currentConfiguration, which the dialog reads. Rx subscriptions go
 * into the inherited disposables.
 */
package de.pelreza.fragment.premium;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import de.pelreza.R;
import de.pelreza.activity.premium.AbstractPremiumActivity;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.tracking.Adjust;
import de.pelreza.utils.Auth0Utils;
import de.pelreza.utils.premium.Merchandiser;
import de.pelreza.utils.premium.PremiumConfiguration;
import de.pelreza.utils.premium.PremiumHelper;
import de.pelreza.utils.premium.billing.F100BillingClient;
import de.pelreza.utils.premium.billing.F100BillingClientResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * This fragment contains all premium purchase specifics.
 * We need to handle the purchases via the BillingClient.
 * */
public abstract class AbstractPremiumPurchaseFragment extends AbstractFragment {

    /**
     * Read by the confirmation dialog; when it is null, a successful purchase ends without any
     * dialog.
     */
    @Nullable
    protected LocalPremiumConfiguration currentConfiguration;

    private Merchandiser merchandiser = Merchandiser.getInstance();

    @Nullable
    private F100BillingClient f100BillingClient;

    /**
     * Kept from the last button click so the tracking event sent after processing reports the
     * product that was bought.
     */
    @Nullable
    private SkuDetails skuDetails;

    private void onPurchaseFinished(final F100BillingClientResult result, final Purchase purchase) {

        // The host must be an AbstractPremiumActivity, or this cast throws.
        AbstractPremiumActivity activity = (AbstractPremiumActivity) getActivity();
        if (activity != null) {
            // Unlocking comes before any result check, so cancel and failure paths also release
            // the lock taken in onPurchaseButtonClicked.
            activity.lockOrientation(false);
        }

        if (result == null || result.isFailure()) {

            // A user cancel ends silently; any other failure, or a null result, shows the retry
            // toast.
            if (result != null && result.isUserCanceled()) return;

            Toast.makeText(getActivity(),
                    "Es ist etwas schief gegangen. Bitte versuchen Sie es in wenigen Momenten erneut.",
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        AbstractPremiumPurchaseFragment that = this;
        onAfterPurchaseWorkStart();
        // Processing runs on the io scheduler and the callbacks on the main thread, because they
        // show toasts and dialogs; both the success and the error branch call
        // onAfterPurchaseWorkEnd, ending the work started just above.
        disposables.add(PremiumConfiguration.getInstance().processPurchase(purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(premiumConfiguration -> {
                    that.onAfterPurchaseWorkEnd();
                    // The purchase is tracked only after processing has succeeded.
                    Adjust.trackPurchaseEvent(skuDetails);
                    that.showAfterPurchaseDialog();
                }, e -> {
                    that.onAfterPurchaseWorkEnd();
                    Log.e("F100Pre", "Error while processing purchase", e);
                    Toast.makeText(that.getActivity(),
                            "Es ist etwas schief gegangen. Bitte versuchen Sie es in wenigen Momenten erneut.",
                            Toast.LENGTH_SHORT)
                            .show();
                })
        );
    }

    private void showAfterPurchaseDialog() {
        if (currentConfiguration == null) {
            return;
        }

        // The positive button reads as a "read now" action when the product has a page, and as a
        // plain OK otherwise.
        final @StringRes
        int buttonTitle =
                this.currentConfiguration.hasProductPage() ?
                        R.string.premium_purchase_confirm_pos_button_read_now_title :
                        R.string.premium_purchase_confirm_pos_button_ok_title;

        final AbstractPremiumPurchaseFragment that = this;
        AlertDialog.Builder builder = new AlertDialog
                .Builder(getActivity())
                .setTitle(currentConfiguration.getProductName())
                .setCancelable(true)
                .setPositiveButton(buttonTitle, (dialog, which) -> {

                    // Does nothing if the fragment is detached by the time the button is pressed;
                    // without a product page, the button only closes the dialog.
                    if (getActivity() == null) return;

                    if (currentConfiguration.hasProductPage()) {
                        Intent articleOverviewIntent = PremiumHelper.createOverviewIntent(currentConfiguration);
                        getActivity().startActivity(articleOverviewIntent);
                    }
                });

        StringBuilder messageBuilder = new StringBuilder();

        messageBuilder.append(getString(R.string.premium_purchase_confirm_dialog_message_product, currentConfiguration.getProductName()));

        // Users who are not logged in get an extra login hint in the message and a neutral button
        // that starts the login process.
        if (!Auth0Utils.INSTANCE.isLoggedIn()) {
            messageBuilder.append("\n\n")
                    .append(getString(R.string.premium_purchase_confirm_dialog_message_login));

            builder.setNeutralButton(R.string.premium_purchase_confirm_neutral_button_title, (dialog, which) -> {
                that.getClass(); // implicit null pointer check
                Auth0Utils.INSTANCE.startLoginProcess(that.getActivity());
            });
        }

        builder.setMessage(messageBuilder.toString());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    abstract void onAfterPurchaseWorkStart();

    abstract void onAfterPurchaseWorkEnd();

    public void onPurchaseButtonClicked(SkuDetails skuDetails) {

        // Stored before the asynchronous call so that onPurchaseFinished can track this SKU later.
        this.skuDetails = skuDetails;

        AbstractPremiumPurchaseFragment that = this;
        disposables.add(this.merchandiser.getF100BillingClient()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f100BillingClient -> {
                    AbstractPremiumActivity activity = (AbstractPremiumActivity) getActivity();
                    if (activity != null) {
                        // Orientation stays locked while the purchase flow runs;
                        // onPurchaseFinished unlocks it.
                        activity.lockOrientation(true);
                    }
                    this.f100BillingClient = f100BillingClient;
                    // The fragment itself is handed to the billing client, and the callback passes
                    // the result and purchase on to onPurchaseFinished.
                    f100BillingClient.launchSubscriptionPurchaseFlow(that, skuDetails.getSku(), (result, purchase) -> {
                                that.onPurchaseFinished(result, purchase);
                            }
                    );
                }));
    }
}
