/*
 * Builds a stock snapshot on top of the instrument snapshot by adding base data, fundamental data,
 * owners, a company profile and a mixed list of wikifolio comments and trades. The fully qualified
 * superclass name is required because both classes are named JsonSnapshot. Each section getter
 * creates its wrapper from the whole snapshot JSON plus a section key on the first call and caches
 * it, so these getters never return null. The wikifolio list keeps only array entries whose model
 * type is a comment or a trade.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.Model;
import de.pelreza.model.customer.wikifolio.WikifolioItem;
import de.pelreza.model.impl_json.customer.wikifolio.JsonWikifolioComment;
import de.pelreza.model.impl_json.customer.wikifolio.JsonWikifolioTrade;
import de.pelreza.model.stock.BaseData;
import de.pelreza.model.stock.CompanyProfile;
import de.pelreza.model.stock.FundamentalData;
import de.pelreza.model.stock.OwnerList;
import de.pelreza.model.stock.Snapshot;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model for snapshot
 */
public class JsonSnapshot extends de.pelreza.model.impl_json.instrument.JsonSnapshot implements Snapshot {

    private BaseData baseData = null;
    private FundamentalData fundamentalData = null;
    private OwnerList ownerList = null;
    private CompanyProfile companyProfile = null;
	/**
	 * Stays null when the snapshot has no wikifolio item array; otherwise it holds the kept items
	 * in array order.
	 */
	private List<WikifolioItem> wikifolioItems = null;

    public JsonSnapshot(JSONObject json) {
	super(json);
    }

    @Override
    public BaseData getBaseData() {

	if (this.baseData == null) {
	    this.baseData = new JsonBaseData(this.json, Parameter.BASE_DATA);
	}

	return this.baseData;
    }

    @Override
    public FundamentalData getFundamentalData() {

	if (this.fundamentalData == null) {
	    this.fundamentalData = new JsonFundamentalData(this.json, Parameter.FUNDAMENTAL_DATA);
	}

	return this.fundamentalData;
    }

    @Override
    public OwnerList getOwnerList() {

	if (this.ownerList == null) {
	    this.ownerList = new JsonOwnerList(this.json, Parameter.OWNERS);
	}

	return this.ownerList;
    }

    @Override
    public CompanyProfile getCompanyProfile() {

	if (this.companyProfile == null) {
	    this.companyProfile = new JsonCompanyProfile(this.json, Parameter.COMPANY_PROFILE);
	}

	return this.companyProfile;
    }

	@Override
	public List<WikifolioItem> getWikifolioItemList() {

		if (this.wikifolioItems == null) {

			// is item list available
			boolean hasItems = JsonUtils.hasProperty(json, Parameter.WIKIFOLIO_ITEM_LIST);

			if (hasItems) {

				// get item array
				JSONArray items = JsonUtils.getJSONArray(json, Parameter.WIKIFOLIO_ITEM_LIST);

				if (items != null) {

					int last = items.length();

					this.wikifolioItems = new ArrayList<WikifolioItem>();

					for (int i = 0; i < last; i++) {

						JSONObject jsonItem = JsonUtils.getJSONElementAt(items, i);

						// Entries whose type resolves to null, or to anything other than a comment
						// or a trade, are skipped; for example, a comment, a trade and an unknown
						// entry give a two-item list.
						Model.ModelType modelType = Model.ModelType.getBy(jsonItem);

						if (modelType != null) {

							switch (modelType) {
								case WIKIFOLIO_COMMENT -> wikifolioItems.add(new JsonWikifolioComment(jsonItem));
								case WIKIFOLIO_TRADE -> wikifolioItems.add(new JsonWikifolioTrade(jsonItem));
							}
						}

					}
				}
			}
		}

		// Returns null, not an empty list, when the property or array is absent, and that check
		// runs again on each call.
		return this.wikifolioItems;
	}

    @Override
    public Model.ModelType getModelType() {
	return Model.ModelType.STOCK_SNAPSHOT;
    }

}
