/*
 * Shows the article teaser tied to a current recommendation inside its own card frame. It displays
 * a large teaser image, kicker, headline and a source-and-date line. The cocoon stores the teaser
 * and card position, and bind applies position-specific spacing as its last step. Tapping the card
 * opens the article.
 */
package de.pelreza.view.cards.recommendations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardRecommendationCurrentBinding;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.cards.AbstractCard;

public class RecommendationCurrentCard extends AbstractCard {

	private ViewCardRecommendationCurrentBinding binding;

	public RecommendationCurrentCard(Context context) {
		super(context);
		init();
	}

	private void init() {
		useOwnCardLayout();
		binding = ViewCardRecommendationCurrentBinding.inflate(LayoutInflater.from(getContext()), this, false);
		addView(binding.getRoot());
	}

	private void bind(ArticleTeaserModel articleTeaser, CardPosition cardPosition) {
		// The large image is loaded, or hidden when the teaser has no photo, as the helper's name
		// says.
		ImageViewUtils.loadOrGone(binding.teaserImage, articleTeaser.getTeaserPhoto());

		// The teaser include is checked for null, so a layout without it still gets the image,
		// click handling and spacing.
		if (binding.teaser != null) {
			final String sourceDate = StringUtils.concat(
					getResources().getString(R.string.string_bullet_sep),
					null,
					articleTeaser.getSourceName(),
					articleTeaser.getDatetime()
			);
			binding.teaser.kicker.setText(articleTeaser.getKicker());
			binding.teaser.headline.setText(articleTeaser.getHeadline());
			binding.teaser.sourceDate.setText(sourceDate);
			// The include's own image is hidden because the photo is already shown in teaserImage.
			binding.teaser.image.setVisibility(View.GONE);
		}

		binding.card.setOnClickListener((v) -> ApiModelUtils.openIntent(getContext(), articleTeaser));

		// The card passes null for the separator, so only the card's spacing follows its position.
		setPositionSpecificLayout(binding.card, null, cardPosition, R.dimen.DIST_1x);
	}

	public static class RecommendationCurrentCardCocoon extends RecyclerViewCocoon {

		private final ArticleTeaserModel articleTeaser;

		public RecommendationCurrentCardCocoon(int position, ArticleTeaserModel articleTeaser, CardPosition cardPosition) {
			super(position, cardPosition);
			this.articleTeaser = articleTeaser;
		}

		@Override
		public RecyclerViewCardAdapter.Type getType() {
			return RecyclerViewCardAdapter.Type.RECOMMENDATION_CURRENT;
		}


		@Override
		public void bind(CardViewHolder holder) {
			((RecommendationCurrentCard) holder.itemView).bind(articleTeaser, cardPosition);
		}

	}

}
