/*
 * Shows a subscription form for one customer document, collects an e-mail address, checks it and
 * hands the document and the address to the host activity through CustDocSubscriptionController.
 * The document arrives through create and is rendered in onCreateView. On recreation the document
 * is restored from ParcelableCache under this fragment's package, and the e-mail is restored from
 * the saved Bundle; onSaveInstanceState fills both. The subscribe button checks the input before
 * calling onSubscriptionIO, while cancel calls onSubscriptionCanceled directly.
 */
package de.pelreza.fragment.customer.document;

import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import de.pelreza.R;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.customer.CustomerDocument;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;

public class CustDocSubscriptionInputFragment extends AbstractFragment implements Constants, View.OnClickListener {

    private CustDocSubscriptionController listener;

    private CustomerDocument document;

    /**
     * The document is kept in a field rather than in arguments, so a recreated instance starts
     * with null and depends on the ParcelableCache restore in onCreateView.
     */
    public static CustDocSubscriptionInputFragment create(CustomerDocument document) {
        CustDocSubscriptionInputFragment f = new CustDocSubscriptionInputFragment();
        f.document = document;
        return f;
    }

    // ACTIVITY CALLBACKS

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the controller; a failed cast is rethrown with the
            // activity's class name, or "null" when there is no activity.
            listener = (CustDocSubscriptionController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: "
                    + (activity != null ? activity.getClass().getCanonicalName() : "null")
                    + " must implement fragments interface CustDocSubscriptionController");
        }
    }

    // FRAGMENT CALLBACKS

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_cust_newsletter_subscription, container, false);

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container);

        // Restores only when a saved state exists and the cache still holds this fragment's
        // package; otherwise the document from create is shown and no saved e-mail is put back.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            // restore the input data kept in the ParcelableCache
            setCustomerDocument(view, (CustomerDocument) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.customer.document", this));
            // A missing key yields null, which setEMail ignores, so the field stays empty.
            setEMail(view, savedInstanceState.getString("de.pelreza.newsletter.email", null));
        } else {
            setCustomerDocument(view, document);
        }

        ViewUtils.makeClickable(view, R.id.button_subscribe, R.drawable.selector_click_default, this);
        ViewUtils.makeClickable(view, R.id.button_cancel, R.drawable.selector_click_default, this);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Writes the current document into the cache and the typed e-mail into the Bundle, under
        // the same keys that onCreateView reads back.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.customer.document", getCustomerDocument(getView()), this);
        savedInstanceState.putString("de.pelreza.newsletter.email", getEMail(getView()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // EVENT LISTENERS

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_subscribe:
                // The soft keyboard is hidden first, on both the valid and the invalid path.
                ViewUtils.hideSoftInput(getActivity(), getView());
                if (checkInput()) {
                    listener.onSubscriptionIO(getCustomerDocument(getView()), getEMail(getView()));
                }
                break;
            case R.id.button_cancel:
                listener.onSubscriptionCanceled();
                break;
            default:
                break;
        }
    }

    // UTILS

    private boolean checkInput() {
        final String email = getEMail(getView());
        if (StringUtils.isNullOrEmpty(email)
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(getActivity(), R.string.toast_invalid_email, Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    private String getEMail(View view) {
        return TextViewUtils.getTextReserved(view, R.id.email);
    }

    private void setEMail(View view, String email) {
        // Only non-empty text is written, so null or empty input leaves the field's current
        // content untouched.
        if (StringUtils.isFilled(email)) {
            ((EditText) view.findViewById(R.id.email)).setText(email);
        }
    }

    /**
     * Ignores the view and returns the field that setCustomerDocument updates; the document is
     * never read back from the layout.
     */
    private CustomerDocument getCustomerDocument(View view) {
        return document;
    }

    private void setCustomerDocument(View view, CustomerDocument document) {
        // A null document leaves the field and both texts unchanged; otherwise the title fills the
        // headline and is also inserted into the customer_subscription string.
        if (document != null) {
            this.document = document;
            TextViewUtils.setText(view, R.id.newsletter, document.getTitle());
            TextViewUtils.setText(view, R.id.abstrct, getResources().getString(R.string.customer_subscription, document.getTitle()));
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering slides in with bottom_in and leaving uses top_out; transit and nextAnim are not
        // consulted.
        return AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.bottom_in : R.anim.top_out);
    }

}
