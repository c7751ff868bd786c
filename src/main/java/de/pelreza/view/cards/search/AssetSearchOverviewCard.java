/*
 * Shows six asset-class buttons and, when one is tapped, loads the search configurations for that
 * type from the type's URL. Each request gets its own wrapper receiver stored in pendingReceiver,
 * and a wrapper forwards to the shared receiver only while it is still the pending one, so a newer
 * tap discards the answer to an older request. The shared receiver hides the progress bars and, on
 * success, parses the default and premium configuration arrays and passes them with the current
 * type to the context if it implements IAssetSearchConfigHandler.
 */
package de.pelreza.view.cards.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.pelreza.R;
import de.pelreza.enums.SearchType;
import de.pelreza.fragment.search.IAssetSearchConfigHandler;
import de.pelreza.model.impl_json.search.JsonSearchConfigurationList;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetSearchOverviewCard extends AbstractCard implements View.OnClickListener {

    /**
     * Used only to hide the progress bar of every button, so it must list each button that holds
     * one.
     */
    private static final int[] btnResIds = { R.id.btn_stocks, R.id.btn_funds, R.id.btn_etfs, R.id.btn_warrants, R.id.btn_certificates, R.id.btn_bonds };
	private final HttpReceiver receiver = new HttpJsonReceiver() {

		@Override
		public void onSuccess(final JSONObject json) {
            postLoading();
            Context context = getContext();
            if (context != null && context instanceof IAssetSearchConfigHandler) {
                IAssetSearchConfigHandler handler = (IAssetSearchConfigHandler) context;
				JSONArray configurationList = JsonUtils.getJSONArray(json, Parameter.CONFIGURATION);
				JSONArray premiumConfigurationList = JsonUtils.getJSONArray(json, Parameter.PREMIUM_CONFIGURATION);
                // Either list stays null when its array is absent from the response, and the
                // handler receives that null.
                JsonSearchConfigurationList defaultJsonSearchConfigurationList = null;
                if (configurationList != null) {
                    defaultJsonSearchConfigurationList = new JsonSearchConfigurationList(configurationList);
                }
                JsonSearchConfigurationList premiumJsonSearchConfigurationList = null;
				if (premiumConfigurationList != null) {
					premiumJsonSearchConfigurationList = new JsonSearchConfigurationList(premiumConfigurationList);
				}
                // Reads the type field at delivery time; because each tap replaces the pending
                // wrapper, this is the type of the tap that started this request.
                handler.onConfigurationLoaded(type, defaultJsonSearchConfigurationList, premiumJsonSearchConfigurationList);
            }

		}

		@Override
		public void onError(int errorCode, byte[] body) {
			Toast.makeText(getContext(), R.string.network_loading_error, Toast.LENGTH_SHORT).show();
            postLoading();
		}

    };
	private SearchType type;
	private HttpReceiver pendingReceiver;

	public AssetSearchOverviewCard(final Context context) {
		super(context);
		init(context);

	}

	private void init(final Context context) {
        View inflatedLayout = LayoutInflater.from(context).inflate(R.layout.view_card_search_asset_overview, this, false);
		ViewUtils.makeClickable(inflatedLayout, R.id.btn_stocks, R.drawable.selector_click_default, this);
        ViewUtils.makeClickable(inflatedLayout, R.id.btn_funds, R.drawable.selector_click_default, this);
        ViewUtils.makeClickable(inflatedLayout, R.id.btn_etfs, R.drawable.selector_click_default, this);
        ViewUtils.makeClickable(inflatedLayout, R.id.btn_warrants, R.drawable.selector_click_default, this);
        ViewUtils.makeClickable(inflatedLayout, R.id.btn_certificates, R.drawable.selector_click_default, this);
        ViewUtils.makeClickable(inflatedLayout, R.id.btn_bonds, R.drawable.selector_click_default, this);

		addView(inflatedLayout);
	}

	@Override
	public void onClick(View view) {
		// An id outside the six buttons leaves type unchanged, so the previous type is loaded
		// again.
		switch (view.getId()) {
			case R.id.btn_stocks:
				type = SearchType.STOCKS;
                break;
			case R.id.btn_funds:
				type = SearchType.FUNDS;
                break;
			case R.id.btn_etfs:
				type = SearchType.ETFS;
                break;
			case R.id.btn_warrants:
				type = SearchType.WARRANTS;
                break;
			case R.id.btn_certificates:
				type = SearchType.CERTIFICATES;
                break;
			case R.id.btn_bonds:
				type = SearchType.BONDS;
                break;
		}

        preLoading();
        // With a null type or a type without URL nothing is sent, so the bar shown by preLoading
        // is hidden again at once.
        if (!load()) {
            postLoading();
        }
	}

    /**
     * GONE is used, so a hidden bar takes no room inside its button.
     */
    private void hideProgressBars() {
        for (int btnResId : btnResIds) {
            View progress = ViewUtils.findViewById((ViewGroup) ViewUtils.findViewById(this, btnResId), R.id.progress_bar);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }

    private void showProgressBar() {
        int progressContainerResId = -1;
        // A null type shows no bar; each of the six types maps to its own button container.
        if (type != null) {
            switch (type) {
                case BONDS:
                    progressContainerResId = R.id.btn_bonds;
                    break;
                case CERTIFICATES:
                    progressContainerResId = R.id.btn_certificates;
                    break;
                case ETFS:
                    progressContainerResId = R.id.btn_etfs;
                    break;
                case FUNDS:
                    progressContainerResId = R.id.btn_funds;
                    break;
                case STOCKS:
                    progressContainerResId = R.id.btn_stocks;
                    break;
                case WARRANTS:
                    progressContainerResId = R.id.btn_warrants;
                    break;
            }

            View progress = ViewUtils.findViewById((ViewGroup) ViewUtils.findViewById(this, progressContainerResId), R.id.progress_bar);
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }

    }

    private void preLoading() {
        // Clearing every bar first keeps at most one visible, the one for the button just tapped.
        hideProgressBars();
        showProgressBar();
	}

    private void postLoading() {
        hideProgressBars();
	}

	private boolean load() {
		// Clearing the pending receiver first drops any response still in flight even when this
		// call sends nothing, since no wrapper will match.
		pendingReceiver = null;
		if (type != null) {
			Url url = type.getUrl();
			if (url != null) {
				pendingReceiver = new HttpJsonReceiver() {

					@Override
					public void onSuccess(final JSONObject json) {
						// Identity check against the latest wrapper; a stale response neither
						// reaches the handler nor resets the progress bars.
						if (pendingReceiver == this) {
							((HttpJsonReceiver) receiver).onSuccess(json);
						}
					}

					@Override
					public void onError(int errorCode, byte[] body) {
						if (pendingReceiver == this) {
							((HttpJsonReceiver) receiver).onError(errorCode, body);
						}
					}
				};
				Http.get(url, pendingReceiver);
				return true;
			}
		}
		return false;
	}

}
