/*
 * Fetches the search configurations for one search type over HTTP and passes them to the hosting
 * activity. onAttach casts the activity to IAssetSearchConfigHandler, and onActivityCreated starts
 * the request. The JSON receiver splits the response into a general and a premium configuration
 * list and reports both through that handler; on failure it reports only the response code. The
 * URL comes from the search type and is extended with the activity's identifier query parameters
 * and, if a customer was given, a customer parameter.
 */
package de.pelreza.fragment.search;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.enums.Customer;
import de.pelreza.enums.SearchType;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.impl_json.search.JsonSearchConfigurationList;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetSearchLoaderFragment extends LoadingDataFragment {

    //region Members
    private Customer customer;
    private SearchType type;
    //endregion

    //region Static Creators
    public static AssetSearchLoaderFragment create(Customer customer, SearchType type) {
        AssetSearchLoaderFragment fragment = new AssetSearchLoaderFragment();
        fragment.customer = customer;
        fragment.type = type;
        return fragment;
    }
    //endregion

    //region Listener
    private IAssetSearchConfigHandler listener;
    //endregion

    //region Fragment Lifecycle
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A failed cast is rethrown with the activity's class name. This makes a missing
            // interface show up at attach time rather than when the response arrives.
            listener = (IAssetSearchConfigHandler) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (activity != null ? activity.getClass().getCanonicalName() : "null") + " must implement fragments interface IAssetSearchConfigHandler");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each run of onActivityCreated sends a new request.
        load();
    }
    //endregion

    //region Load Configurations
    private void load() {

        // Build URL
        Url url = type != null ? type.getUrl() : null;
        // No request is sent when the type is null or yields no URL. In that case the handler
        // receives no callback at all.
        if (url != null) {

            // The host must also be an AbstractRootActivity, otherwise this cast throws
            // ClassCastException.
            Identifier identifier = ((AbstractRootActivity) getActivity()).getIdentifier();
            if (identifier != null) identifier.addQueryParameters(url);
            if (customer != null)
                url.setQueryParameter(Parameter.CUSTOMER.map(customer));

            // The response is delivered to the receiver field below, which reports to the
            // listener.
            Http.get(url, receiver);
        }
    }
    //endregion

    //region Receive JSON Data
    private final HttpReceiver receiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject json) {

            // Handle search configuration
            if (listener != null) {
                // Either list stays null when its array is missing from the response, and the
                // handler is then passed null for that list.
                JsonSearchConfigurationList configurationList = null;
                JsonSearchConfigurationList premiumList = null;

                JSONArray configArray = JsonUtils.getJSONArray(json, Parameter.CONFIGURATION);
                JSONArray premiumArray = JsonUtils.getJSONArray(json, Parameter.PREMIUM_CONFIGURATION);

                if (configArray != null) configurationList = new JsonSearchConfigurationList(configArray);
                if (premiumArray != null) premiumList = new JsonSearchConfigurationList(premiumArray);

                // The type set through create is passed back, so the handler can tell which search
                // the lists belong to.
                listener.onConfigurationLoaded(type, configurationList, premiumList);
            }
        }

        // Only the response code reaches the handler; the error body is not read.
        @Override
        public void onError(int responseCode, byte[] errorBody) {

            // Handle error
            listener.onConfigurationFailed(responseCode);
        }
    };
    //endregion
}
