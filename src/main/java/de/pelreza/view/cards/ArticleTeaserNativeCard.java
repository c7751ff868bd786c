/*
 * Renders a native article teaser through view binding and keeps its read state in line with
 * reading history. The nested cocoon stores the teaser and the card position. On bind it lets its
 * parent run first and then calls the card's private bind, which stores the teaser's identifier
 * and reads the current read state. That bind also fills the texts and image, sets a click that
 * opens the article, and adjusts spacing for the card position. While attached, the card listens
 * to history changes and compares each one against the stored identifier.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardTeaserArticleNativeBinding;
import de.pelreza.model.Identifier;
import de.pelreza.model.event.HistoryEntryChange;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.resources.Configuration;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.sqlite.ModelUtils;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.models.ApiModelUtils;

import io.reactivex.disposables.Disposable;

public class ArticleTeaserNativeCard extends AbstractCard {

	public static class ArticleTeaserNativeCardCocoon extends RecyclerViewCocoon {

		private final ArticleTeaserModel teaser;

		public ArticleTeaserNativeCardCocoon(int position, ArticleTeaserModel teaser, CardPosition cardPosition) {
			super(position, cardPosition);
			this.teaser = teaser;
		}

		@Override
		public void bind(CardViewHolder holder) {
			// The parent's bind runs before the card is filled; the cardPosition used below is a
			// field inherited from RecyclerViewCocoon.
			super.bind(holder);
			final ArticleTeaserNativeCard card = (ArticleTeaserNativeCard) holder.itemView;
			card.bind(teaser, cardPosition);
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.ARTICLE_TEASER_NATIVE;
		}

	}

	/**
	 * Raw API identifier of the bound teaser; it is wrapped with Identifier.create each time a
	 * history lookup or comparison needs it.
	 */
	private IdentifierModel identifier;

	private Disposable disposable;

	private ViewCardTeaserArticleNativeBinding binding;

	public ArticleTeaserNativeCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		setCardBackgroundResource(0);
		setShadow(false);
		binding = ViewCardTeaserArticleNativeBinding.inflate(LayoutInflater.from(getContext()), this, false);
		addView(binding.getRoot());
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		disposable = HistoryHelper.getInstance().getObservable().subscribe(this::onHistoryEntryEvent);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (disposable != null) {
			disposable.dispose();
		}
	}

	/**
	 * A change with no local entry re-reads this teaser's read state from history. A change with a
	 * local entry marks the card read only when its type and value match this identifier, and
	 * never marks it unread.
	 */
	public void onHistoryEntryEvent(HistoryEntryChange historyEntryChange) {
		if (identifier != null) {
			if (historyEntryChange.getLocalHistoryEntry() == null) {
				setRead(HistoryHelper.getInstance().historyEntryExistsAndIsReadByIdentifier(Identifier.create(identifier, null)));
			} else {
				if (ModelUtils.localIdentifierEqualsRemoteIdentifier(historyEntryChange.getLocalHistoryEntry().getIdentifierType(), historyEntryChange.getLocalHistoryEntry().getIdentifierValue(), Identifier.create(identifier, null))) {
					setRead(true);
				}
			}
		}
	}

	private void bind(ArticleTeaserModel teaserModel, CardPosition cardPosition) {
		identifier = teaserModel.getIdentifier();

		// Reading the state here lets a recycled card show the right read state at once, without
		// waiting for the next history event.
		setRead(HistoryHelper.getInstance().historyEntryExistsAndIsReadByIdentifier(Identifier.create(identifier, null)));

		final String sourceDate = StringUtils.concat(
				getResources().getString(R.string.string_bullet_sep),
				null,
				teaserModel.getSourceName(),
				teaserModel.getDatetime()
		);

		TextViewUtils.setText(binding.teaser.sourceDate, sourceDate, R.string.string_empty);

		// A customer presentation label wins over the kicker; if neither has text the kicker
		// container is hidden.
		if (teaserModel.getCustomerPresentation() != null && !TextUtils.isEmpty(teaserModel.getCustomerPresentation().getLabel())) {
			binding.teaser.kicker.setText(teaserModel.getCustomerPresentation().getLabel());
			binding.teaser.kickerContainer.setVisibility(VISIBLE);
		} else if (StringUtils.isFilled(teaserModel.getKicker())) {
			TextViewUtils.setText(binding.teaser.kicker, teaserModel.getKicker(), R.string.string_empty);
			binding.teaser.kickerContainer.setVisibility(VISIBLE);
		} else {
			binding.teaser.kickerContainer.setVisibility(GONE);
		}

		TextViewUtils.setText(binding.teaser.headline, teaserModel.getHeadline(), R.string.string_empty);

		// loadOrGone takes the photo model directly; this bind supplies no fallback URL of its
		// own.
		ImageViewUtils.loadOrGone(binding.teaser.image, teaserModel.getTeaserPhoto());

		if (teaserModel.isPersonalized() && Configuration.isPersonalizationHintEnabled()) {
			binding.teaser.personalized.setVisibility(VISIBLE);
		} else {
			binding.teaser.personalized.setVisibility(GONE);
		}

		// The lambda captures this call's teaserModel, so a rebind installs a new listener for the
		// new teaser.
		binding.card.setOnClickListener(v -> ApiModelUtils.openIntent(getContext(), teaserModel));

		// Spacing of the card and its separator depends on where the card sits in its block, with
		// R.dimen.DIST_1x as the distance passed along.
		setPositionSpecificLayout(binding.card, binding.separator, cardPosition, R.dimen.DIST_1x);
	}

}
