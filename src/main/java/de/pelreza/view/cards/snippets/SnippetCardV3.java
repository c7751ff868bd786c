/*
 * Renders a snippet card with a label, headline, body text, a call-to-action button and an
 * optional image. handleSnippet fills the binding, and a button press sends a CLICK_CTA Tealium
 * event and an ACCEPTED snippet request before opening the target URL. Each rebind also sends a
 * SEEN event. The nested cocoon passes its snippet to the card on bind.
 */
package de.pelreza.view.cards.snippets;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardSnippetCtaV3Binding;
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.UrlUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.shredder.SnippetTrackAction;
import de.pelreza.view.cards.AbstractCard;

public class SnippetCardV3 extends AbstractSnippetCard {
	private ViewCardSnippetCtaV3Binding binding;

	/**
	 * The binding field is read here but assigned in init, which the constructor calls, so it is
	 * set before any call from outside. Every path returns false, and a false result from
	 * setHashIfDataNotNullAndNew skips all view updates and tracking.
	 */
	public boolean handleSnippet(SnippetModel snippetModel) {

		if (!setHashIfDataNotNullAndNew(snippetModel)) {
			return false;
		}

		TextViewUtils.setTextAndVisibility(this.binding.snippetContent.advertismentLabel,
				snippetModel.getAdvertismentLabel());

		TextViewUtils.setTextAndVisibility(this.binding.snippetContent.headline,
				snippetModel.getHeadline());

		binding.snippetContent.text.setText(snippetModel.getText());

		// Only the button text is set here; this method never touches the button's visibility.
		binding.snippetContent.buttonCta.setText(snippetModel.getButtonCta().getLabel());

		// The click tracks CLICK_CTA with the target URL as its label, then sends ACCEPTED. It
		// starts an activity only when UrlUtils returns a non-null intent.
		ViewUtils.makeClickable(this.binding.snippetContent.buttonCta, R.drawable.btn_cta_selector, view -> {
			TealiumDataLayer.Companion
					.buildEvent(InteractionMode.INTERACTIVE)
					.eventCategory(TealiumEventCategory.SNIPPET)
					.eventPageElementName(TealiumEventAction.CLICK_CTA)
					.eventAction(InteractionMode.INTERACTIVE, false)
					.snippet(snippetModel)
					.eventLabel(snippetModel.getButtonCta().getTargetUrl())
					.track();

			trackSnippetButtonPress(snippetModel, SnippetTrackAction.ACCEPTED);
			Intent intent = UrlUtils.getIntentIfAvailable(
					view.getContext(),
					snippetModel.getButtonCta().getTargetUrl());
			if (intent != null) {
				view.getContext().startActivity(intent);
			}
		});

		// Visibility is set in both branches, so an earlier snippet's photo cannot remain on a
		// reused card.
		if (snippetModel.getPhotoModel() != null) {
			this.binding.snippetContent.image.setVisibility(View.VISIBLE);
			ImageViewUtils.loadOrGone(this.binding.snippetContent.image, snippetModel.getPhotoModel());
		} else {
			binding.snippetContent.image.setVisibility(View.GONE);
		}


		// The SEEN event fires once for each rebind that passes the check at the top, after the
		// views are filled.
		TealiumDataLayer.Companion
				.buildEvent(InteractionMode.NON_INTERACTIVE)
				.eventCategory(TealiumEventCategory.SNIPPET)
				.eventPageElementName(TealiumEventAction.SEEN)
				.snippet(snippetModel)
				.track();

		restoreCard();


		return false;
	}

	public SnippetCardV3(Context context) {
		super(context);
		init(context);
	}

	private void init(Context ctx) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		ViewCardSnippetCtaV3Binding itemBinding = ViewCardSnippetCtaV3Binding.inflate(inflater, this, false);
		this.binding = itemBinding;
		addView(itemBinding.getRoot());
	}

	/**
	 * Holds one snippet for the adapter. bind casts itemView to SnippetCardV3, so a holder with
	 * any other view class throws ClassCastException.
	 */
	public static class SnippetCardV3Cocoon extends AbstractCard.RecyclerViewCocoon {

		private final SnippetModel snippet;

		public SnippetCardV3Cocoon(int sequenceNumber, SnippetModel snippet) {
			super(sequenceNumber);
			this.snippet = snippet;
		}

		@Override
		public void bind(AbstractCard.CardViewHolder holder) {
			((SnippetCardV3) holder.itemView).handleSnippet(snippet);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.SNIPPET_V3;
		}
	}
}
