/*
 * Renders a button from an article and, on tap, opens the target built from the button model. When
 * a premium product is given, the tap also sends a Tealium interaction event and adds the product
 * id to the intent before starting it. The RecyclerView cocoon stores the premium product, the
 * button and the article identifier, and passes all three to handle on bind.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.databinding.ViewListItemArticleCiButtonBinding;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.article.ArticleButtonModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.resources.Constants;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * Displays a button content item of an article.
 */
public class CIButtonListItem extends AbstractListItem implements Constants {
    private ViewListItemArticleCiButtonBinding binding;

    public CIButtonListItem(final Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        binding = ViewListItemArticleCiButtonBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    /**
     * button must be non-null, as its text is read at once; premiumProduct and identifier may be
     * null.
     */
    public void handle(final LocalPremiumConfiguration premiumProduct, final ArticleButtonModel button, final IdentifierModel identifier) {
        binding.button.setText(button.getText());
        ViewUtils.makeClickable(binding.button, R.drawable.selector_click_bbk, view -> {
            // The intent is built on each tap, not at bind time, from the button model this row
            // captured.
            Intent intent = ApiModelUtils.createUrlIntent(getContext(), button);
            // A null intent means the tap does nothing: no tracking and no activity start.
            if (intent != null) {
                if (premiumProduct != null) {
                    // Tracking fires only for premium buttons. It records the intent's data string
                    // with the article's NEWS identifier, and a null identifier gives an empty
                    // entity value.
                    TealiumDataLayer
                            .Companion
                            .buildEvent(InteractionMode.INTERACTIVE)
                            .eventCategory(TealiumEventCategory.ARTICLE)
                            .eventPageElementName(TealiumEventAction.CLICK_CONTENT_TYPE_BUTTON)
                            .eventProperty(intent.getDataString(), false)
                            .pageId(new Identifier(Identifier.Type.NEWS, identifier != null ? identifier.getEntityValue() : ""))
                            .track();
                    //pass premium product id
                    intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_ID_PREMIUM_PRODUCT_ID", premiumProduct.getProductId());
                }

                // The activity starts only if IntentUtils reports it available. A tap on a target
                // with no available handler stops here, after any premium tracking has already
                // been sent.
                if (IntentUtils.isAvailable(view.getContext(), intent)) {
                    view.getContext().startActivity(intent);
                }
            }
        });
    }

    public static class CIButtonRecyclerListItemCocoon extends RecyclerViewCocoon {

        private final ArticleButtonModel button;
        private final LocalPremiumConfiguration premiumProduct;
        private final IdentifierModel identifier;

        public CIButtonRecyclerListItemCocoon(final int position,
                final LocalPremiumConfiguration premiumProduct,
                final ArticleButtonModel button,
                final IdentifierModel identifier) {
            super(position);
            this.button = button;
            this.premiumProduct = premiumProduct;
            this.identifier = identifier;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.ARTICLE_CI_BUTTON;
        }

        @Override
        public void bind(final ListViewHolder viewHolder) {
            ((CIButtonListItem) viewHolder.itemView).handle(premiumProduct, button, identifier);
        }
    }
}
