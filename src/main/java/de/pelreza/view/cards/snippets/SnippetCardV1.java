/*
 * Renders a snippet whose call-to-action is not a separate button. Instead, the action's label is
 * appended to the body text in blue, and the whole card is the click target. handleSnippet fills
 * the binding and wires the card click to Tealium and snippet tracking before opening the target
 * URL. It then sends a SEEN event. The nested cocoon passes its snippet to the card on bind.
 */
package de.pelreza.view.cards.snippets;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardSnippetCtaV1Binding;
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

public class SnippetCardV1 extends AbstractSnippetCard {
	private ViewCardSnippetCtaV1Binding binding;

	public SnippetCardV1(Context context) {
		super(context);
		init(context);
	}

	private void init(Context ctx) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		ViewCardSnippetCtaV1Binding itemBinding = ViewCardSnippetCtaV1Binding.inflate(inflater, this, false);
		this.binding = itemBinding;
		addView(itemBinding.getRoot());
	}

	/**
	 * Every path returns false. If setHashIfDataNotNullAndNew returns false, the views, the click
	 * listener and tracking are all left untouched.
	 */
	public boolean handleSnippet(SnippetModel snippetModel) {

		if (!setHashIfDataNotNullAndNew(snippetModel)) {
			return false;
		}

		TextViewUtils.setTextAndVisibility(this.binding.snippetContent.advertismentLabel,
				snippetModel.getAdvertismentLabel());

		TextViewUtils.setTextAndVisibility(this.binding.snippetContent.headline,
				snippetModel.getHeadline());

		if (snippetModel.getButtonCta() != null) {
			// The span covers exactly the label after the joining space. For example, text "Sale"
			// (length 4) and label "Go" (length 2) give "Sale Go", so the span runs from 4+1=5 to
			// 4+2+1=7, which colours only "Go".
			SpannableString str = new SpannableString(snippetModel.getText() + " " + snippetModel.getButtonCta().getLabel());
			str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
							R.color.blue_regular)),
					snippetModel.getText().length() + 1,
					snippetModel.getText().length() + snippetModel.getButtonCta().getLabel().length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			binding.snippetContent.text.setText(str);
		} else {
			binding.snippetContent.text.setText(snippetModel.getText());
		}

		// The listener is set on every bind, even without a call-to-action, so a reused card's
		// listener from an earlier snippet is always replaced; the null check below then makes
		// such a click do nothing.
		ViewUtils.makeClickable(this, R.drawable.card_touch_selector, view -> {
			// Snippets without a call to action have no target to open
			if (snippetModel.getButtonCta() == null) {
				return;
			}
			TealiumDataLayer.Companion
					.buildEvent(InteractionMode.INTERACTIVE)
					.eventCategory(TealiumEventCategory.SNIPPET)
					.eventPageElementName(TealiumEventAction.CLICK_CTA)
					.eventAction(InteractionMode.INTERACTIVE, false)
					.snippet(snippetModel)
					.eventLabel(snippetModel.getButtonCta().getTargetUrl())
					.track();

			// The ACCEPTED request goes out before the intent lookup, so it is sent even when no
			// app can open the URL and nothing starts.
			trackSnippetButtonPress(snippetModel, SnippetTrackAction.ACCEPTED);
			Intent intent = UrlUtils.getIntentIfAvailable(
					view.getContext(),
					snippetModel.getButtonCta().getTargetUrl());
			if (intent != null) {
				view.getContext().startActivity(intent);
			}
		});

		// The image slot is reset in both branches so that a reused card does not keep an earlier
		// snippet's photo.
		if (snippetModel.getPhotoModel() != null) {
			this.binding.snippetContent.image.setVisibility(View.VISIBLE);
			ImageViewUtils.loadOrGone(this.binding.snippetContent.image, snippetModel.getPhotoModel());
		} else {
			binding.snippetContent.image.setVisibility(View.GONE);
		}


		// The SEEN event fires only after a successful rebind, never on the early-return path.
		TealiumDataLayer.Companion
				.buildEvent(InteractionMode.NON_INTERACTIVE)
				.eventCategory(TealiumEventCategory.SNIPPET)
				.eventPageElementName(TealiumEventAction.SEEN)
				.snippet(snippetModel)
				.track();

		restoreCard();


		return false;
	}

	/**
	 * Holds one snippet for the adapter. bind casts itemView to SnippetCardV1, so the holder's
	 * view must be that class or a ClassCastException is thrown.
	 */
	public static class SnippetCardV1Cocoon extends AbstractCard.RecyclerViewCocoon {

		private final SnippetModel snippet;

		public SnippetCardV1Cocoon(int sequenceNumber, SnippetModel snippet) {
			super(sequenceNumber);
			this.snippet = snippet;
		}

		@Override
		public void bind(AbstractCard.CardViewHolder holder) {
			((SnippetCardV1) holder.itemView).handleSnippet(snippet);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.SNIPPET_V1;
		}
	}
}
