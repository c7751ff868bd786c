/*
 * Sends a subscription request for one document and e-mail as soon as its activity is created, and
 * reports the outcome to the host activity through CustDocSubscriptionController. The target is
 * the document's subscription URL with the e-mail added as a query parameter. The response body is
 * not inspected. Any successful reply counts as success, and any error passes its type and the
 * e-mail on.
 */
package de.pelreza.fragment.customer.document;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.customer.CustomerDocument;
import de.pelreza.model.subscription.Subscription;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.utils.StringUtils;

import org.json.JSONObject;

public class CustDocSubscriptionLoaderFragment extends LoadingDataFragment {

    private CustDocSubscriptionController listener;

    private CustomerDocument document;

    private String email;

    private final HttpReceiver receiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject json) {
            if (listener != null) {
                listener.onSubscriptionSucceeded(document);
            }
        }

        @Override
        public void onError(int type, byte[] response) {
            // The qualified name reads the fragment's field; this local only copies it.
            String email = CustDocSubscriptionLoaderFragment.this.email;
            if (listener != null) {
                listener.onSubscriptionFailed(type, email);
            }
        }
    };

    public static CustDocSubscriptionLoaderFragment create(CustomerDocument document, String email) {
        CustDocSubscriptionLoaderFragment f = new CustDocSubscriptionLoaderFragment();
        f.document = document;
        f.email = email;
        return f;
    }

    // ACTIVITY CALLBACKS

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (CustDocSubscriptionController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: "
                    + (activity != null ? activity.getClass().getCanonicalName() : "null")
                    + " must implement fragments interface CustDocSubscriptionController");
        }
    }

    // DATA LOADING CALLBACKS

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onAttach has already set the listener by this point, so replies have a target when they
        // arrive.
        load();
    }

    private void load() {
        Url u = null;
        // A request is built only when there is a document, a non-empty e-mail and a non-null
        // subscription URL. If any of these is missing, nothing is sent and neither listener
        // callback is invoked.
        if (document != null && StringUtils.isFilled(email)) {
            final Subscription subscription = document.getSubscription();
            final String url = subscription != null ? subscription.getUrl() : null;
            if (url != null) {
                u = new Url(url);
                // The e-mail goes into the URL's query under the EMAIL parameter name, and the
                // request is sent as a GET.
                u.setQueryParameter(Parameter.EMAIL.map(email));
            }
        }
        if (u != null) {
            Http.get(u, receiver);
        }
    }

}
