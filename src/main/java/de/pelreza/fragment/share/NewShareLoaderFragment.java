/*
 * Builds a text share intent for the hosting activity's identifier. onResume chooses, by
 * identifier type, between an instrument request and an article-teaser request to
 * IdentifierService. The request runs on the io scheduler and delivers on the main thread. A
 * successful response with a website URL and a title becomes an ACTION_SEND intent, which is
 * handed to the activity's onShareIntentAvailable. A failed response or an error shows a generic
 * toast. onPause disposes the pending request, so a new request is made on each resume.
 */
package de.pelreza.fragment.share;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.InstrumentWrapperModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserWrapperModel;
import de.pelreza.net.service.api.json.v1.IdentifierService;
import de.pelreza.utils.UrlUtils;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class NewShareLoaderFragment extends AbstractFragment {

    /**
     * The subscription from the latest onResume. It stays null when no request was started.
     */
    private Disposable disposable;

    @Override
    public void onResume() {
        super.onResume();
        final Identifier identifier = ((AbstractRootActivity) getActivity()).getIdentifier();
		Identifier.Type type = null;
		// A null identifier leaves type null, so no request is made.
		if(identifier != null){
            type = identifier.getType();
        }
        if (type != null) {
            // Types not listed here start no request and leave disposable as it was.
            switch (type) {
                case STOCK:
                case INDEX:
                case COMMODITY:
                case PRECIOUS_METAL:
                case DISCOUNT_CERTIFICATE:
                case COMMON_CERTIFICATE:
                case BONUS_CERTIFICATE:
                case BOND:
                case ETC_CERTIFICATE:
                case PLAIN_VANILLA_WARRANT:
                case INDEX_CERTIFICATE:
                case DISCOUNT_WARRANT:
                case GUARANTEE_CERTIFICATE:
                case EXPRESS_CERTIFICATE:
                case KNOCKOUT_CERTIFICATE:
                case OUTPERFORMANCE_CERTIFICATE:
                case SPRINT_CERTIFICATE:
                case REVERSE_CONVERTIBLE_CERTIFICATE:
                case FUND:
                case ETF:
                case FUTURE:
                    // The request sends the type's enum name, the identifier value and its market
                    // code.
                    disposable = ApiServiceBuilder.service(IdentifierService.class)
                            .instrument(identifier.getType().name(), identifier.getValue(), identifier.getCodeMarket())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::handleInstrument, this::handleError);
                    break;
                // News identifiers load an article teaser instead of an instrument.
                case NEWS:
                case F_NEWS:
                    disposable = ApiServiceBuilder.service(IdentifierService.class)
                            .articleTeaser(identifier.getType().name(), identifier.getValue(), identifier.getCodeMarket())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::handleTeaser, this::handleError);
                    break;
            }
		}
    }
    
    @Override
	public void onPause() {
		super.onPause();
		// onResume may have started no request, hence the null check.
		if(disposable != null) {
			disposable.dispose();
		}
	}

    private void handleTeaser(final Response<ArticleTeaserWrapperModel> response) {
        final ArticleTeaserWrapperModel model = response.body();
        // A non-2xx response or an empty body shows the error toast and builds no intent.
        if (!response.isSuccessful() || model == null) {
            handleError(null);
            return;
        }
        // Picks the URL entry of type "WEBSITE" from the teaser's URL list.
        final String url = UrlUtils.getUrlByType(model.getArticleTeaser().getUrlList(), "WEBSITE");
        // Both a URL and a headline are required. If either is empty, nothing is shared and no
        // toast is shown.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(model.getArticleTeaser().getHeadline())) {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND, Uri.parse(url));
            // Intent.setType clears the data URI given to the constructor, so receivers get the
            // URL through EXTRA_TEXT.
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, model.getArticleTeaser().getHeadline());
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);

            ((AbstractRootActivity) getActivity()).onShareIntentAvailable(shareIntent);
        }
    }

    private void handleInstrument(final Response<InstrumentWrapperModel> response) {
        final InstrumentWrapperModel model = response.body();
        if (!response.isSuccessful() || model == null) {
            handleError(null);
            return;
        }
        // The instrument's share URL is taken from its identifier's URL list, not from the
        // instrument itself.
        final String url = UrlUtils.getUrlByType(model.getInstrument().getIdentifier().getUrlList(), "WEBSITE");
        // Both a URL and an instrument name are required, and the name becomes the share subject.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(model.getInstrument().getName())) {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND, Uri.parse(url));
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, model.getInstrument().getName());
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);

            ((AbstractRootActivity) getActivity()).onShareIntentAvailable(shareIntent);
        }
    }

    /**
     * The throwable is ignored, and the response handlers pass null. Every failure shows the same
     * long toast.
     */
    private void handleError(final Throwable error) {
        Toast.makeText(getContext(), R.string.string_generic_error, Toast.LENGTH_LONG).show();
    }
}
