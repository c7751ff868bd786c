/*
 * Renders an internal article teaser in a card whose layout comes from each subclass, and keeps
 * the card's read state in step with reading history. The adapter's cocoon objects hold a teaser
 * model and a position. On bind they cast the recycled item view to this card and call bind, which
 * fills text, image, menu and click handling, or clears everything when the teaser has no
 * identifier. While attached to a window the card subscribes to the history observable, and each
 * history change is checked against the identifier saved by the last bind, so bind must run before
 * events can mark the card read. Nested subclasses only choose a layout and a multi-card type;
 * nested cocoons choose the adapter type.
 */
package de.pelreza.view.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.enums.MultiCardType;
import de.pelreza.model.Identifier;
import de.pelreza.model.event.HistoryEntryChange;
import de.pelreza.models.webapi.model.v1.CustomerPresentationModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.resources.Configuration;
import de.pelreza.sqlite.HistoryHelper;
import de.pelreza.sqlite.ModelUtils;
import de.pelreza.tracking.ga.Variation;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.models.ApiModelUtils;

import io.reactivex.disposables.Disposable;

public abstract class ArticleTeaserInternalCard extends AbstractArticleTeaserCard {

	/**
	 * Identifier of the currently bound teaser; it is null before any bind and after unset, and
	 * while it is null history events are ignored.
	 */
	private Identifier identifier = null;

	/**
	 * Subscription to history changes, created on attach and disposed on detach.
	 */
	private Disposable disposable;

	public ArticleTeaserInternalCard(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// The layout id comes from an abstract method called during construction, so subclass
		// implementations must return a constant and must not rely on their own fields, which are
		// not yet initialised at that point.
		addView(LayoutInflater.from(context).inflate(getLayoutResId(), this, false));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Disposing any earlier subscription first keeps a second attach from leaving two
		// subscriptions that would both update this card.
		clearSubscription();
		disposable = HistoryHelper.getInstance().getObservable().subscribe(this::onHistoryEntryEvent);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops history events from reaching a card that is no longer attached to a window.
		clearSubscription();
	}

	private void clearSubscription() {
		if (disposable != null) {
			disposable.dispose();
		}
	}

	/**
	 * Fills the card from a teaser model; position and articleVariation are only passed on to the
	 * click listener. A teaser without an identifier is treated as empty and the view is reset by
	 * unset, so a recycled view does not keep showing a previous teaser.
	 */
	public void bind(ArticleTeaserModel teaserModel, int position, Variation articleVariation) {
		if (teaserModel.getIdentifier() != null) {
			identifier = Identifier.create(teaserModel.getIdentifier(), null);

			// The source name and datetime go to StringUtils.concat together with the bullet
			// separator resource, and the empty-string resource is the fallback passed to setText.
			TextViewUtils.setText(
				this,
				R.id.source_date,
				StringUtils.concat(
					getResources().getString(R.string.string_bullet_sep),
					null,
					teaserModel.getSourceName(),
					teaserModel.getDatetime()
				),
				R.string.string_empty
			);
			final CustomerPresentationModel customerPresentationModel = teaserModel.getCustomerPresentation();
			// A customer presentation label takes priority over the teaser's own kicker; setGone
			// receives true for the kicker container when a label or kicker is shown and false
			// when there is nothing to show.
			if (customerPresentationModel != null && StringUtils.isFilled(teaserModel.getCustomerPresentation().getLabel())) {
				TextViewUtils.setText(this, R.id.kicker, teaserModel.getCustomerPresentation().getLabel());
				ViewUtils.setGone(this, R.id.kicker_container, true);
				// Requests a new layout pass so the kicker is measured again with its changed
				// text.
				findViewById(R.id.kicker).requestLayout();
			} else if (StringUtils.isFilled(teaserModel.getKicker())) {
				TextViewUtils.setText(this, R.id.kicker, teaserModel.getKicker(), R.string.string_empty);
				ViewUtils.setGone(this, R.id.kicker_container, true);
				findViewById(R.id.kicker).requestLayout();
			} else {
				// No label and no kicker
				ViewUtils.setGone(this, R.id.kicker_container, false);
			}
			TextViewUtils.setText(this, R.id.headline, teaserModel.getHeadline(), R.string.string_empty);
			TextViewUtils.setText(this, R.id.abstrct, teaserModel.getTeaserAbstract(), R.string.string_empty);

			final ImageView imageView = (ImageView) ViewUtils.findViewById(this, R.id.image);

			// resolvePhotoUrl gets the target ImageView together with the teaser photo; when it
			// yields null the fallback photo URL resource is used, so a load is started in every
			// bind that reaches this point.
			String imgUrl = ApiModelUtils.resolvePhotoUrl(imageView, teaserModel.getTeaserPhoto());
			if (imgUrl == null) {
				imgUrl = getContext().getString(R.string.fallback_article_photo_url);
			}

			ImageViewUtils.load(imageView, imgUrl);

			final View btn_menu = ViewUtils.findViewById(this, R.id.btn_menu);
			// The menu is attached with the identifier stored at the start of this bind.
			MenuUtils.attachIdentifierMenu(getContext(), btn_menu, identifier);

			// The personalized marker depends on both the model flag and the global configuration
			// switch; if either is false, false is passed.
			ViewUtils.setGone(this, R.id.personalized, teaserModel.isPersonalized() && Configuration.isPersonalizationHintEnabled());

			// Click handling is delegated to the parent class, which receives the model, adapter
			// position and variation.
			super.setTeaserClickListener(teaserModel, position, articleVariation);
		} else {
			unset();
		}
	}

	/**
	 * Layout inflated into the card at construction; each nested subclass returns one of two
	 * internal teaser layouts.
	 */
	protected abstract int getLayoutResId();

	/**
	 * Resets a recycled view for a teaser without an identifier: texts are set to the empty
	 * string, the image bitmap is dropped, the read state is cleared and the click listener is
	 * removed. Clearing identifier also makes onHistoryEntryEvent a no-op until the next bind with
	 * an identifier.
	 */
	private void unset() {
		TextViewUtils.setText(this, R.id.kicker, R.string.string_empty);
		TextViewUtils.setText(this, R.id.headline, R.string.string_empty);
		TextViewUtils.setText(this, R.id.abstrct, R.string.string_empty);
		ViewUtils.setGone(this, R.id.kicker, true);
		ViewUtils.setGone(this, R.id.imageView, true);
		ViewUtils.setGone(this, R.id.btn_share, false);
		ViewUtils.setGone(this, R.id.btn_fav, false);
		((ImageView) findViewById(R.id.image)).setImageBitmap(null);
		identifier = null;
		setRead(false);
		super.setOnClickListener(null);
	}

	/**
	 * A change without a local entry causes a fresh history lookup for this identifier, which can
	 * set the card to read or unread. A change with a local entry only ever marks the card read,
	 * and only if the entry's type and value match the bound identifier; a non-matching entry
	 * leaves the state unchanged.
	 */
	public void onHistoryEntryEvent(HistoryEntryChange historyEntryChange) {
		if (identifier != null) {
			if (historyEntryChange.getLocalHistoryEntry() == null) {
				setRead(HistoryHelper.getInstance().historyEntryExistsAndIsReadByIdentifier(identifier));
			} else {
				if (ModelUtils.localIdentifierEqualsRemoteIdentifier(historyEntryChange.getLocalHistoryEntry().getIdentifierType(), historyEntryChange.getLocalHistoryEntry().getIdentifierValue(), identifier)) {
					setRead(true);
				}
			}
		}
	}

	// *****************************************************************************************************************
	// *** Classes: Main
	// *****************************************************************************************************************

	public static class ArticleTeaserInternalSingleCard extends ArticleTeaserInternalCard {

		public ArticleTeaserInternalSingleCard(Context context) {
			super(context);
		}

		/**
		 * The single, top, middle and bottom cards share the small layout and differ only in the
		 * multi-card type they report.
		 */
		@Override
		public MultiCardType getMultiCardType() {
			return MultiCardType.SINGLE;
		}

		@Override
		protected int getLayoutResId() {
			return R.layout.view_card_teaser_article_internal_small;
		}

	}

	public static class ArticleTeaserInternalLargeCard extends ArticleTeaserInternalCard {

		public ArticleTeaserInternalLargeCard(Context context) {
			super(context);
		}

		/**
		 * The large card uses the large layout and does not override getMultiCardType, so it
		 * reports whatever the parent class returns.
		 */
		@Override
		protected int getLayoutResId() {
			return R.layout.view_card_teaser_article_internal_large;
		}

	}

	// *****************************************************************************************************************
	// *** Classes: Top
	// *****************************************************************************************************************

	public static class ArticleTeaserInternalTopCard extends ArticleTeaserInternalCard {

		public ArticleTeaserInternalTopCard(Context context) {
			super(context);
		}

		@Override
		public MultiCardType getMultiCardType() {
			return MultiCardType.TOP;
		}

		@Override
		protected int getLayoutResId() {
			return R.layout.view_card_teaser_article_internal_small;
		}

	}

	// *****************************************************************************************************************
	// *** Classes: Middle
	// *****************************************************************************************************************

	public static class ArticleTeaserInternalMiddleCard extends ArticleTeaserInternalCard {

		public ArticleTeaserInternalMiddleCard(Context context) {
			super(context);
		}

		@Override
		public MultiCardType getMultiCardType() {
			return MultiCardType.MIDDLE;
		}

		@Override
		protected int getLayoutResId() {
			return R.layout.view_card_teaser_article_internal_small;
		}

	}

	// *****************************************************************************************************************
	// *** Classes: Bottom
	// *****************************************************************************************************************

	public static class ArticleTeaserInternalBottomCard extends ArticleTeaserInternalCard {

		public ArticleTeaserInternalBottomCard(Context context) {
			super(context);
		}

		@Override
		public MultiCardType getMultiCardType() {
			return MultiCardType.BOTTOM;
		}

		@Override
		protected int getLayoutResId() {
			return R.layout.view_card_teaser_article_internal_small;
		}

	}

	// *****************************************************************************************************************
	// *** Cocoon: Single
	// *****************************************************************************************************************

	public static class ArticleTeaserInternalSingleCardCocoon extends AbstractArticleTeaserCardCocoon {

		/**
		 * Each of the four internal cocoons passes Variation.ATi8 to its parent, so every internal
		 * adapter type binds with the same variation.
		 */
		public ArticleTeaserInternalSingleCardCocoon(int position, ArticleTeaserModel teaserModel) {
			super(position, teaserModel, Variation.ATi8);
		}

		@Override
		public void bind(CardViewHolder holder) {
			// The cast assumes the adapter created an ArticleTeaserInternalCard for this cocoon's
			// type; any other item view would throw ClassCastException.
			final ArticleTeaserInternalCard card = (ArticleTeaserInternalCard) holder.itemView;
			card.bind(teaserModel, position, getVariation());
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			// The adapter type decides which card view the holder carries; the single, top, middle
			// and bottom cocoons differ only in this value.
			return RecyclerViewCardAdapter.Type.ARTICLE_TEASER_INTERNAL_SINGLE;
		}

	}

	// *****************************************************************************************************************
	// *** Cocoon: Top
	// *****************************************************************************************************************

	public static class ArticleTeaserInternalTopCardCocoon extends AbstractArticleTeaserCardCocoon {

		public ArticleTeaserInternalTopCardCocoon(int position, ArticleTeaserModel teaserModel) {
			super(position, teaserModel, Variation.ATi8);
		}

		@Override
		public void bind(CardViewHolder holder) {
			final ArticleTeaserInternalCard card = (ArticleTeaserInternalCard) holder.itemView;
			card.bind(teaserModel, position, getVariation());
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.ARTICLE_TEASER_INTERNAL_TOP;
		}

	}

	// *****************************************************************************************************************
	// *** Cocoon: Middle
	// *****************************************************************************************************************

	public static class ArticleTeaserInternalMiddleCardCocoon extends AbstractArticleTeaserCardCocoon {

		public ArticleTeaserInternalMiddleCardCocoon(int position, ArticleTeaserModel teaserModel) {
			super(position, teaserModel, Variation.ATi8);
		}

		@Override
		public void bind(CardViewHolder holder) {
			final ArticleTeaserInternalCard card = (ArticleTeaserInternalCard) holder.itemView;
			card.bind(teaserModel, position, getVariation());
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.ARTICLE_TEASER_INTERNAL_MIDDLE;
		}

	}

	// *****************************************************************************************************************
	// *** Cocoon: Bottom
	// *****************************************************************************************************************

	public static class ArticleTeaserInternalBottomCardCocoon extends AbstractArticleTeaserCardCocoon {

		public ArticleTeaserInternalBottomCardCocoon(int position, ArticleTeaserModel teaserModel) {
			super(position, teaserModel, Variation.ATi8);
		}

		@Override
		public void bind(CardViewHolder holder) {
			final ArticleTeaserInternalCard card = (ArticleTeaserInternalCard) holder.itemView;
			card.bind(teaserModel, position, getVariation());
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.ARTICLE_TEASER_INTERNAL_BOTTOM;
		}

	}

}
