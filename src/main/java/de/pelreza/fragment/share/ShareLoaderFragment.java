/*
 * Loads the title and web URL to share for the identifier of the hosting AbstractRootActivity and
 * passes them to the activity's ShareController. registerData subscribes this fragment with
 * DataProvider to an article-teaser source for news or to an instrument source for instrument
 * types, and reports failure for other types. handleJson turns a matching response into a title
 * and URL for onShareDataLoaded, and unregisterData drops the subscription.
 */
package de.pelreza.fragment.share;

import android.app.Activity;

import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.enums.UrlType;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.impl_json.JsonInstrument;
import de.pelreza.model.impl_json.article.JsonArticleTeaser;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class ShareLoaderFragment extends LoadingDataFragment implements JsonConsumer {
	
	private ShareController listener;
	
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			listener = (ShareController) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("activity: " + (activity != null ? activity.getClass().getCanonicalName() : "null") + " must implement fragments interface ShareController");
		}
	}
	
	@Override
    protected void registerData() {
		// The host must be an AbstractRootActivity; with no identifier or no type nothing is
		// subscribed and neither callback fires.
		AbstractRootActivity activity = (AbstractRootActivity) getActivity();
		Identifier identifier = activity.getIdentifier();
		Identifier.Type type = identifier != null ? identifier.getType() : null;
		
		if (type != null) {
    		switch (type) {
    		case NEWS:
    			Source source = Source.ARTICLE_TEASER;
    			
    			Url url = source.map(identifier);
    			// News URLs get the default chart variant set before subscribing.
    			UrlUtils.setDefaultChartVariant(url);
    			
				DataProvider.subscribe(map(url, source), this);
				break;
			case BOND:
			case BONUS_CERTIFICATE:
			case COMMODITY:
			case COMMON_CERTIFICATE:
			case DISCOUNT_CERTIFICATE:
			case DISCOUNT_WARRANT:
			case ETC_CERTIFICATE:
			case ETF:
			case EXPRESS_CERTIFICATE:
			case FUND:
			case FUTURE:
			case GUARANTEE_CERTIFICATE:
			case INDEX:
			case INDEX_CERTIFICATE:
			case KNOCKOUT_CERTIFICATE:
			case OUTPERFORMANCE_CERTIFICATE:
			case PLAIN_VANILLA_WARRANT:
			case PRECIOUS_METAL:
			case REVERSE_CONVERTIBLE_CERTIFICATE:
			case SPRINT_CERTIFICATE:
			case STOCK:
				source = Source.INSTRUMENT;
				
				DataProvider.subscribe(map(source.map(identifier), source), this);
				break;
			// Any other type reports failure at once without subscribing.
			default:
				listener.onShareFailed();
				break;
    		}
    	}
		
		// The superclass step runs after the type handling in every case.
		super.registerData();
	}

	protected void unregisterData() {
		DataProvider.unsubscribe(this);
		
		super.unregisterData();
	}
	
	@Override
	public boolean handleJson(JSONObject jsonObject, Url url, int length) {
		// The response is routed by testing the URL against each source's mapping.
		if (maps(url, Source.ARTICLE_TEASER)) {
			JsonArticleTeaser data = new JsonArticleTeaser(jsonObject, Parameter.ARTICLE_TEASER);
			
			Identifier identifier = data.getIdentifier();
			String url_string = data.getIdentifierUrl(UrlType.WEBSITE);
			String kicker = data.getKicker();
			String headline = data.getHeadline();
			
			// A missing identifier, URL or headline means no callback is made.
			if (identifier == null || !StringUtils.isFilled(url_string, headline)) return false;
			
			// A kicker "Gold" with headline "Rises" gives the title "Gold - Rises"; an empty
			// kicker leaves just the headline.
			String title = StringUtils.isFilled(kicker) ? kicker + " - " + headline : headline;
			
			listener.onShareDataLoaded(title, url_string);
		} else if (maps(url, Source.INSTRUMENT)) {
			JsonInstrument data = new JsonInstrument(jsonObject, Parameter.INSTRUMENT);
			
			Identifier identifier = data.getIdentifier();
			String url_string = data.getIdentifierUrl(UrlType.WEBSITE);
			String name = data.getName();
			
			if (identifier == null || !StringUtils.isFilled(url_string, name)) return false;
			
			listener.onShareDataLoaded(name, url_string);
		}
		
		// Every path ends by returning false, including after a successful callback.
		return false;
	}
	
}
