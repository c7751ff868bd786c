/*
 * Renders a snippet as a card with an advertisement label, a headline, body text, optional
 * call-to-action and dismiss buttons, and an optional image. handleSnippet fills the inflated
 * binding from a SnippetModel. It wires each button click to a Tealium event plus the snippet
 * tracking request, and it sends a SEEN event whenever it actually rebinds. The nested cocoon
 * holds one snippet and hands it to the card when a RecyclerView holder is bound.
 */
package de.pelreza.view.cards.snippets;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardSnippetCtaClassicBinding;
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

public class SnippetCardClassic extends AbstractSnippetCard {
	private ViewCardSnippetCtaClassicBinding binding;

	public SnippetCardClassic(Context context) {
		super(context);
		init(context);
	}

	private void init(Context ctx) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		// Inflates with attachToParent false and then adds the root explicitly, so the binding
		// root becomes a child of this card exactly once.
		ViewCardSnippetCtaClassicBinding itemBinding = ViewCardSnippetCtaClassicBinding.inflate(inflater, this, false);
		this.binding = itemBinding;
		addView(itemBinding.getRoot());
	}

	/**
	 * Every path returns false. When setHashIfDataNotNullAndNew returns false, nothing below runs:
	 * the views keep their previous content and no SEEN event is tracked.
	 */
	public boolean handleSnippet(SnippetModel snippetModel) {

		if (!setHashIfDataNotNullAndNew(snippetModel)) {
			return false;
		}

		TextViewUtils.setTextOrSetGone(this.binding.snippetContent.advertismentLabel,
				snippetModel.getAdvertismentLabel());

		TextViewUtils.setTextOrSetGone(this.binding.snippetContent.headline,
				snippetModel.getHeadline());

		TextViewUtils.setText(this.binding.snippetContent.text,
				snippetModel.getText(),
				R.string.string_nbsp);

		// Each button branch sets its visibility explicitly in both cases, because a RecyclerView
		// reuses card views and would otherwise keep the state left by an earlier snippet.
		if (snippetModel.getButtonCta() != null) {
			this.binding.snippetContent.buttonCta.setVisibility(View.VISIBLE);
			TextViewUtils.setText(this.binding.snippetContent.buttonCta,
					snippetModel.getButtonCta().getLabel(),
					R.string.string_nbsp);

			// A press sends the CLICK_CTA Tealium event labelled with the target URL, then the
			// ACCEPTED snippet request. It opens the URL only when UrlUtils returns an intent;
			// with a null intent the press only tracks.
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
				Intent intent = UrlUtils.getIntentIfAvailable(view.getContext(), snippetModel.getButtonCta().getTargetUrl());
				if (intent != null) {
					view.getContext().startActivity(intent);
				}
			});
		}
		else {
			this.binding.snippetContent.buttonCta.setVisibility(View.GONE);
		}

		if (snippetModel.getButtonDismiss() != null) {
			this.binding.snippetContent.buttonDismiss.setVisibility(View.VISIBLE);
			TextViewUtils.setText(this.binding.snippetContent.buttonDismiss,
					snippetModel.getButtonDismiss().getLabel(),
					R.string.string_nbsp);

			// Both tracking calls run before dismissCard, so the DISMISSED request is sent
			// regardless of what dismissing does to the card.
			ViewUtils.makeClickable(this.binding.snippetContent.buttonDismiss, view -> {
				TealiumDataLayer.Companion
						.buildEvent(InteractionMode.INTERACTIVE)
						.eventCategory(TealiumEventCategory.SNIPPET)
						.eventPageElementName(TealiumEventAction.CLICK_DISMISS)
						.snippet(snippetModel)
						.track();

				trackSnippetButtonPress(snippetModel, SnippetTrackAction.DISMISSED);
				dismissCard();
			});
		}
		else {
			this.binding.snippetContent.buttonDismiss.setVisibility(View.GONE);
		}

		// The image slot is reset in both branches so that a photo from a previously bound snippet
		// cannot remain visible.
		if (snippetModel.getPhotoModel() != null) {
			this.binding.snippetContent.image.setVisibility(View.VISIBLE);
			ImageViewUtils.loadOrGone(this.binding.snippetContent.image, snippetModel.getPhotoModel());
		} else {
			binding.snippetContent.image.setVisibility(View.GONE);
		}

		// This non-interactive SEEN event fires once per successful rebind, after all views are
		// filled.
		TealiumDataLayer.Companion
				.buildEvent(InteractionMode.NON_INTERACTIVE)
				.eventCategory(TealiumEventCategory.SNIPPET)
				.eventPageElementName(TealiumEventAction.SEEN)
				.snippet(snippetModel)
				.track();

		// restoreCard is reached only on the rebinding path, never when the early return is taken.
		restoreCard();


		return false;
	}

	/**
	 * Pairs a sequence number with one snippet for the card adapter. bind casts itemView to
	 * SnippetCardClassic, so binding it to a holder with any other view class throws
	 * ClassCastException.
	 */
	public static class SnippetCardCocoon extends AbstractCard.RecyclerViewCocoon {

		private final SnippetModel snippet;

		public SnippetCardCocoon(int sequenceNumber, SnippetModel snippet) {
			super(sequenceNumber);
			this.snippet = snippet;
		}

		@Override
		public void bind(AbstractCard.CardViewHolder holder) {
			((SnippetCardClassic) holder.itemView).handleSnippet(snippet);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.SNIPPET_CLASSIC;
		}
	}
}
