/*
 * Callback contract a hosting activity implements to receive loaded search configurations, load
 * failures and search results. The loader fragment calls the three-argument onConfigurationLoaded
 * and onConfigurationFailed.
 */
package de.pelreza.fragment.search;

import de.pelreza.enums.SearchType;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.model.search.SearchConfigurationList;

import org.json.JSONObject;

public interface IAssetSearchConfigHandler {

    void onConfigurationLoaded(SearchType type, SearchConfiguration configuration);

    void onConfigurationLoaded(SearchType type, SearchConfigurationList generalList, SearchConfigurationList premiumList);

    void onConfigurationFailed(int errorCode);

    void onSearchResult(SearchType type, SearchConfiguration configuration, JSONObject jsonResult, Integer idGroupIssuer);
}
