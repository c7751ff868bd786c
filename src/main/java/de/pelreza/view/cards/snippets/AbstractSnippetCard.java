/*
 * Base for snippet cards that adds one shared helper, which reports a button press on a snippet to
 * the snippet service.
 */
package de.pelreza.view.cards.snippets;

import android.content.Context;

import de.pelreza.models.webapi.model.v1.snippets.SnippetModel;
import de.pelreza.net.service.api.json.v1.SnippetService;
import de.pelreza.resources.Configuration;
import de.pelreza.utils.retrofit.ApiServiceBuilder;
import de.pelreza.utils.shredder.SnippetTrackAction;
import de.pelreza.view.cards.AbstractCard;

import io.reactivex.schedulers.Schedulers;

public abstract class AbstractSnippetCard extends AbstractCard {
	public AbstractSnippetCard(Context context) {
		super(context);
	}

	/**
	 * Sends the snippet id, campaign id, the action's enum name and the device UUID. The request
	 * runs on the RxJava io scheduler and both handlers are empty, so the response is discarded
	 * and a failed request never reaches the caller.
	 */
	protected void trackSnippetButtonPress(SnippetModel snippetModel, SnippetTrackAction action) {
		ApiServiceBuilder
				.service(SnippetService.class)
				.trackSnippet(
						snippetModel.getId(),
						snippetModel.getIdCampaign(),
						action.name(),
						Configuration.getUUId())
				.subscribeOn(Schedulers.io())
				.subscribe(result -> {}, throwable -> {});
	}
}
