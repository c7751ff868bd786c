/*
 * Model for derivative search results. Regular results and advertised results share one item type,
 * and sit beside the underlying price, an activity-type map, issuer and advertising texts, and a
 * tracking id. Each item carries key figures, a quote, an advertisement flag and issuer details,
 * and looks up activity codes by key.
 */
package de.pelreza.model.search.assets;

import de.pelreza.model.Model;
import de.pelreza.model.Price;
import de.pelreza.model.Quote;
import de.pelreza.model.derivative.KeyFigures;

import java.util.List;
import java.util.Map;

public interface DerivativeSearchResult extends Model {
	List<DerivativeSearchResultItem> getDerivativeResults();
	List<DerivativeSearchResultItem> getSearchAdvertisements();
	Price getUnderlying();
	Map<String, String> getActivityTypeList();
	String getAdvIssuer();
	String getAdvertisingNotice();
	String getIssuerIconLogoUrl();
	String getDisclaimerText();
	String getCustomerTrackingID();

	public interface DerivativeSearchResultItem {
		KeyFigures getKeyFigures();
		Quote getQuote();
		boolean isAdv();
		String getIssuerName();
		String getProspectUrl();
		String getCustomerTrackingID();
		String getActivityCodeByKey(String key);
	}
}
