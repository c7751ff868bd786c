/*
 * Card base for article teasers. It installs a click handler that first tracks an article-teaser
 * click, when a variation is given, and then opens the teaser. The nested cocoon holds one teaser
 * model and its variation for a list position.
 */
package de.pelreza.view.cards;

import android.content.Context;

import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.tracking.ga.Variation;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.models.ApiModelUtils;

public abstract class AbstractArticleTeaserCard extends AbstractCard {

    public AbstractArticleTeaserCard(Context context) {
        super(context);
    }

    /**
     * The lambda captures teaser, position and variation. A null variation skips only the
     * tracking; the teaser is opened either way. The call goes to AbstractCard.setOnClickListener,
     * so the listener lands on the card's touch layer together with its pressed foreground.
     */
    protected void setTeaserClickListener(ArticleTeaserModel teaser, int position, Variation variation) {
        super.setOnClickListener(view -> {
            if (variation != null) {
                TealiumDataLayer.Companion.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.ARTICLE)
                        .eventPageElementName(TealiumEventAction.CLICK_TEASER_ARTICLE)
                        .targetArticle(teaser)
                        .position(position)
                        .track();
            }

            ApiModelUtils.openIntent(getContext(), teaser);
        });
    }

    public abstract static class AbstractArticleTeaserCardCocoon extends RecyclerViewCocoon {

        /**
         * No constructor sets this, so it stays null unless a subclass assigns it.
         */
        protected ArticleTeaser teaser = null;
        protected ArticleTeaserModel teaserModel = null;
        /**
         * The ATi1 default is always overwritten by the constructor, even when null is passed.
         */
        private Variation variation = Variation.ATi1;

        public AbstractArticleTeaserCardCocoon(int position, ArticleTeaserModel teaserModel, Variation variation) {
            super(position);
            this.teaserModel = teaserModel;
            this.variation = variation;
        }

        /**
         * Package-private and final, so only cards in this package read the variation, and
         * subclasses cannot change how it is returned.
         */
        final Variation getVariation() {
            return variation;
        }
    }

}
