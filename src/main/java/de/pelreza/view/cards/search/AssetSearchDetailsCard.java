/*
 * Builds a search form from a SearchConfiguration and runs the search when its button is pressed.
 * handleSearchType should come first, since the type is the headline fallback and chooses the
 * search URL; handleSearchConfiguration then adds one AssetSearchFormItemView per form item and
 * keeps those items, whose selection flags the views update. A click gathers query parameters,
 * disables the button with a progress bar and sends a GET, and the shared receiver re-enables the
 * button and, on success while attached, passes the JSON to the context if it implements
 * IAssetSearchConfigHandler.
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
import de.pelreza.model.net.RequestParameter;
import de.pelreza.model.net.RequestParameterList;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.model.search.SearchConfiguration.FormItem;
import de.pelreza.model.search.SearchConfiguration.GroupItem;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.QueryParameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AssetSearchDetailsCard extends AbstractCard implements View.OnClickListener {

    private SearchType type = null;
    private SearchConfiguration config;
    private List<FormItem> items;
    /**
     * Filled from an ID_GROUP_ISSUER query parameter of a selected group item during a click and
     * forwarded with the search result; null until such a parameter is found.
     */
    private Integer idGroupIssuer = null;
	private final HttpReceiver receiver = new HttpJsonReceiver() {

		@Override
		public void onSuccess(JSONObject json) {
			postLoading();
			// The response may arrive after the card has left the window; the result is only
			// forwarded while attached, but the button was already restored above in both cases.
			if (isAttached2Window()) {
				Context context = getContext();
				if (context != null && context instanceof IAssetSearchConfigHandler) {
					((IAssetSearchConfigHandler) context).onSearchResult(type, config, json, idGroupIssuer);
				}
			}
		}

		@Override
		public void onError(int errorCode, byte[] body) {
			Toast.makeText(getContext(), R.string.network_loading_error, Toast.LENGTH_SHORT).show();
			postLoading();
		}
	};

	public AssetSearchDetailsCard(Context context) {
		super(context);
        init(context);
    }

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.view_card_search_asset_details, this, false));

	}

    public boolean handleSearchType(SearchType searchType) {
        type = searchType;
		// Only stores the type; it returns false in every case.
		return false;
	}

    public boolean handleSearchConfiguration(SearchConfiguration configuration) {
        if (configuration != null) {
            config = configuration;
            String description = configuration.getDescription();
            // The configuration's own description wins, the type's headline resource is the
            // fallback, and with neither the headline keeps its previous text.
            if (StringUtils.isFilled(description)) {
                TextViewUtils.setText(this, R.id.headline, description);
            } else if (type != null) {
                TextViewUtils.setText(this, R.id.headline, type.getHeadlineResId());
            }

			ViewGroup container = (ViewGroup) ViewUtils.findViewById(this, R.id.container);
            // Clearing the container and recreating the items list on each call keeps views and
            // items in the same order, one view per form item.
            container.removeAllViews();
            List<FormItem> formItems = configuration.getFormItems();
            Context context = getContext();
            items = new ArrayList<SearchConfiguration.FormItem>();
            for (FormItem formItem : formItems) {
                AssetSearchFormItemView formItemView =  new AssetSearchFormItemView(context);
                formItemView.handleFormItem(formItem);
                container.addView(formItemView);
				items.add(formItem);
            }

            ViewUtils.makeClickable(ViewUtils.findViewById(this, R.id.button), R.drawable.selector_click_default, this);
        }
        return false;
    }

    @Override
    public void onClick(View view) {
		// Nothing happens before a configuration has been handled, because items stays null until
		// then.
		if (view.getId() == R.id.button && items != null) {
			List<QueryParameter> parameters = new ArrayList<QueryParameter>();
			if (config != null) {
				// Parameters are appended in order, the configuration's first and then each
				// selected group item's in form order; duplicates are not merged.
				addQueryParameters(parameters, config.getRequestParameterList());
			}
			for (FormItem item : items) {
				GroupItem groupItem = item.getSelectedGroupItem();
				if (groupItem != null) {
					addQueryParameters(parameters, groupItem.getRequestParameterList());
					RequestParameterList requestParameterList = groupItem.getRequestParameterList();
					// Scans the same list again for ID_GROUP_ISSUER; the last match in form order
					// wins, and its value must parse as a decimal int or parseInt throws
					// NumberFormatException.
					for (RequestParameter requestParameter : requestParameterList != null && requestParameterList.getRequestParameterList() != null ? requestParameterList.getRequestParameterList() : new ArrayList<RequestParameter>()) {
						if (requestParameter != null && requestParameter.getQueryParameter() != null &&
								requestParameter.getQueryParameter().getParameter() == Parameter.ID_GROUP_ISSUER) {
							idGroupIssuer = Integer.parseInt(requestParameter.getQueryParameter().getValue());
						}
					}
				}
			}

			preLoading();
			// load returns false when no URL maps from the type, so the button is re-enabled at
			// once instead of waiting for a response that was never requested.
			if (!load(parameters)) {
				postLoading();
			}
		}
	}

	private void addQueryParameters(List<QueryParameter> parameters, RequestParameterList requestParameterList) {
		List<RequestParameter> requestParameters = null;
		if (requestParameterList != null) {
			requestParameters = requestParameterList.getRequestParameterList();
		}
		// A null list or a null query parameter is skipped, so a missing list adds nothing.
		if (requestParameters != null) {
			for (RequestParameter requestParameter : requestParameters) {
				QueryParameter queryParameter = requestParameter.getQueryParameter();
				if (queryParameter != null) {
					parameters.add(queryParameter);
				}
			}
		}
	}

	private void preLoading() {
		ViewGroup button = (ViewGroup) ViewUtils.findViewById(this, R.id.button);
		button.setEnabled(false);
		View progress = ViewUtils.findViewById(button, R.id.progress_bar);
		if (progress != null) {
			progress.setVisibility(View.VISIBLE);
		}
	}

	private boolean load(List<QueryParameter> parameters) {
		Url url = null;
		// Certificates and warrants share the derivative search, ETFs and funds share the fund
		// search; a null type leaves url null.
		if (type != null) {
			switch (type) {
				case BONDS:
					url = Source.SEARCH_BOND.map();
					break;
				case CERTIFICATES:
				case WARRANTS:
					url = Source.SEARCH_DERIVATIVE.map();
					break;
				case ETFS:
				case FUNDS:
					url= Source.SEARCH_FUND.map();
					break;
				case STOCKS:
					url = Source.SEARCH_STOCK.map();
					break;
			}
		}
		if (url != null) {
			url.setQueryParameters(parameters);
			Http.get(url, receiver);
			return true;
		} else {
			return false;
		}
	}

    private void postLoading() {
        ViewGroup button = (ViewGroup) ViewUtils.findViewById(this, R.id.button);
        button.setEnabled(true);
        View progress = ViewUtils.findViewById(button, R.id.progress_bar);
        if (progress != null) {
            progress.setVisibility(View.INVISIBLE);
        }
    }

}
