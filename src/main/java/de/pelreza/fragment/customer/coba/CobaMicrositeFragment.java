/*
 * Builds a card-based microsite screen from one JSON response. registerData subscribes this
 * fragment to the microsite source, with client info added to the URL. Each delivery goes through
 * handleJson to handleMicrosite. That method turns every list present in the response into one
 * teaser card and always appends two static navigation cards. The result is handed to the recycler
 * view set up in onCreateView, which handleMicrosite reaches through getView().
 */
package de.pelreza.fragment.customer.coba;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.enums.Customer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.fragment.TitledFragment;
import de.pelreza.model.Model;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.customer.CustomerDocument;
import de.pelreza.model.impl_json.article.JsonArticleTeaser;
import de.pelreza.model.impl_json.customer.JsonCustomerDocument;
import de.pelreza.model.impl_json.search.assets.JsonDerivativeSearchResult;
import de.pelreza.model.impl_json.video.JsonVideoTeaser;
import de.pelreza.model.search.assets.DerivativeSearchResult;
import de.pelreza.model.video.VideoTeaser;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.UrlUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.cards.customer.coba.CobaArticleTeaserCard;
import de.pelreza.view.cards.customer.coba.CobaContactTeaserCard;
import de.pelreza.view.cards.customer.coba.CobaFactorCertificatesTeaserCard;
import de.pelreza.view.cards.customer.coba.CobaNewsletterTeaserCard;
import de.pelreza.view.cards.customer.coba.CobaProductsTeaserCard;
import de.pelreza.view.cards.customer.coba.CobaPublicationsTeaserCard;
import de.pelreza.view.cards.customer.coba.CobaVideosTeaserCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CobaMicrositeFragment extends AbstractFragment implements Constants, JsonConsumer, TitledFragment {


	/*
	 LIFECYCLE
	*/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_customer_microsite, container, false);
		// The column count comes from the CARD_NUM_COLS integer resource rather than a literal, so
		// resource qualifiers can change the grid per configuration.
		addRecyclerView4Cards(view, R.id.listCards, R.integer.CARD_NUM_COLS);
		addPull2Refresh(view, R.id.refresh_PullToRefreshLayout, true);

		return view;
	}

	/*
	 REGISTER DATA
	*/
	@Override
	protected void registerData() {
		super.registerData();
		Url url = map(Source.CUSTOMER_COBA_MICROSITE);
		// Client info is attached to the mapped URL before subscribing, so the subscribed request
		// carries it.
		UrlUtils.addClientInfo(url);
		DataProvider.subscribe(url, this);
	}

	@Override
	protected void unregisterData() {
		// Only the consumer is passed, not the URL, so this undoes the subscription made in
		// registerData without having to keep the Url around.
		DataProvider.unsubscribe(this);
	}

	/*
	 JSON
	*/
	@Override
	public boolean handleJson(JSONObject jsonObject, Url url) {
		// The url argument is not checked, so any JSON delivered to this consumer is treated as
		// microsite data.
		return handleMicrosite(jsonObject);
	}

	/**
	 * Each card's position is the list size at the moment it is added, so positions run 0, 1, 2 in
	 * order of addition and a missing section leaves no gap. Example: with only the video and
	 * publication lists present, they become cards 0 and 1, products becomes 2 and contact 3. With
	 * a null object, only products at 0 and contact at 1 are built.
	 */
	private boolean handleMicrosite(JSONObject jsonObject) {
		List<AbstractCard.RecyclerViewCocoon> cocoons = new ArrayList<>();

		if (jsonObject != null) {

			JSONArray jsonArray;

            /*
			add the article teaser card
             */
			jsonArray = JsonUtils.getJSONArray(jsonObject, Parameter.MIXED_TEASER_LIST);

			// The article card is added whenever the array exists, even if no element is an
			// article teaser; in that case its list is empty.
			if (jsonArray != null) {

				int max = jsonArray.length();

				List<ArticleTeaser> teasers = new ArrayList<>();
				JSONObject jsonObjectArticleOrVideoTeaser;
				Model.ModelType jsonType;

				for (int i = 0; i < max; i++) {
					jsonObjectArticleOrVideoTeaser = JsonUtils.getJSONElementAt(jsonArray, i);

					// An element whose model type cannot be determined gives null and is skipped.
					jsonType = Model.ModelType.getBy(jsonObjectArticleOrVideoTeaser);
					if (jsonType != null) {

						// Only ARTICLE_TEASER entries are kept from the mixed list; every other
						// model type is dropped.
						switch (jsonType) {
							case ARTICLE_TEASER:
								teasers.add(new JsonArticleTeaser(jsonObjectArticleOrVideoTeaser));
						}
					}

				}

				cocoons.add(new CobaArticleTeaserCard.CobaArticleTeaserCardCocoon(cocoons.size(), teasers));
			}

			/*
			add the factor certificates teaser card
			 */
			jsonArray = JsonUtils.getJSONArray(jsonObject, Parameter.PRODUCT_LIST);

			if (jsonArray != null) {

				int max = jsonArray.length();
				List<DerivativeSearchResult> teasers = new ArrayList<>();

				for (int i = 0; i < max; i++) {
					// Product elements are wrapped without any type check, so the card gets one
					// result per array element.
					teasers.add(new JsonDerivativeSearchResult(JsonUtils.getJSONElementAt(jsonArray, i)));
				}

				cocoons.add(new CobaFactorCertificatesTeaserCard.CobaFactorCertificatesTeaserCardCocoon(cocoons.size(), teasers));
			}


			/*
			add the video teaser card
			 */
			jsonArray = JsonUtils.getJSONArray(jsonObject, Parameter.VIDEO_TEASER_LIST);

			if (jsonArray != null) {

				int max = jsonArray.length();
				List<VideoTeaser> teasers = new ArrayList<>();

				for (int i = 0; i < max; i++) {
					teasers.add(new JsonVideoTeaser(JsonUtils.getJSONElementAt(jsonArray, i)));
				}

				cocoons.add(new CobaVideosTeaserCard.CobaVideosTeaserCardCocoon(cocoons.size(), teasers));

			}

			/*
			add the newsletter teaser card
			 */
			jsonArray = JsonUtils.getJSONArray(jsonObject, Parameter.NEWSLETTER_LIST);

			if (jsonArray != null) {

				int max = jsonArray.length();
				List<CustomerDocument> teasers = new ArrayList<>();

				JsonCustomerDocument jsonCustomerDocument;
				for (int i = 0; i < max; i++) {
					jsonCustomerDocument = new JsonCustomerDocument(JsonUtils.getJSONElementAt(jsonArray, i));
                    // Each document is tagged with this microsite's Customer constant before it
                    // reaches the card, since the JSON element alone does not set it here.
                    jsonCustomerDocument.setCustomer(Customer.COMMERZBANK);
					teasers.add(jsonCustomerDocument);
				}

				cocoons.add(new CobaNewsletterTeaserCard.CobaNewsletterTeaserCardCocoon(cocoons.size(), teasers));

			}

			/*
			add the publications teaser card
			 */
			jsonArray = JsonUtils.getJSONArray(jsonObject, Parameter.PUBLICATION_LIST);

			if (jsonArray != null) {

				int max = jsonArray.length();
				List<CustomerDocument> teasers = new ArrayList<>();

				JsonCustomerDocument jsonCustomerDocument;
				for (int i = 0; i < max; i++) {
					jsonCustomerDocument = new JsonCustomerDocument(JsonUtils.getJSONElementAt(jsonArray, i));
                    // Publications use the same document model and tagging as newsletters and
                    // differ only in the card they feed.
                    jsonCustomerDocument.setCustomer(Customer.COMMERZBANK);
					teasers.add(jsonCustomerDocument);
				}

				cocoons.add(new CobaPublicationsTeaserCard.CobaPublicationsTeaserCardCocoon(cocoons.size(), teasers));

			}


		}

		// general static card to navigate the deeper pages
		cocoons.add(new CobaProductsTeaserCard.CobaProductsTeaserCardCocoon(cocoons.size()));
		cocoons.add(new CobaContactTeaserCard.CobaContactTeaserCardCocoon(cocoons.size()));

		/*
		ADAPTER
		 */

		fillOrCreateRecyclerViewCardAdapter(getView(), R.id.listCards, cocoons, false);
		// Reports the delivery as handled for every input, null included, because the two static
		// cards are always built.
		return true;
	}

    @Override
    public int getTitleResId() {
        // All microsite fragments here return this same title resource.
        return R.string.customer_microsite_title;
    }
}
