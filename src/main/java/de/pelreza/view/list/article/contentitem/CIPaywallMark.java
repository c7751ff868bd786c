/*
 * Shows a paywall notice inside an article with a headline, text and an optional call-to-action
 * button. The cocoon stores the paywall model and the article's identifier and passes both to
 * handle. The button appears only when the notice text and the button URL are both non-empty.
 * Clicking it builds an intent from the URL, tracks the click against the article's news
 * identifier and starts the intent.
 */
package de.pelreza.view.list.article.contentitem;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemArticleCiPaywallMarkBinding;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.article.ArticlePaywallMarkModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.net.Url;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.IntentUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

/**
 * @see CIPaywallMarkCocoon
 */
public class CIPaywallMark extends AbstractListItem {

    private ViewListItemArticleCiPaywallMarkBinding binding;

    /** ctor */
    public CIPaywallMark(final Context context) {

        super(context);
        init(context);
    }

    private void init(final Context context) {

        binding = ViewListItemArticleCiPaywallMarkBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    /**
     * paywallMark must not be null because its getters are called at once; identifier may be null
     * and only affects the tracked page id.
     */
    public void handle(final ArticlePaywallMarkModel paywallMark, final IdentifierModel identifier) {

        binding.headline.setText(paywallMark.getHeadline());
        binding.text.setText(paywallMark.getText());

        // Both the body text and the button URL must be non-empty; for example, a notice with a
        // URL but empty text shows no button.
        if (!TextUtils.isEmpty(paywallMark.getText()) && !TextUtils.isEmpty(paywallMark.getButtonUrl())) {

            binding.button.setText(paywallMark.getButtonTitle());
            binding.button.setVisibility(VISIBLE);
            binding.button.setOnClickListener(view -> {

                // The intent is built at click time from the URL read from the model.
                final Intent intent = IntentUtils.create(new Url(paywallMark.getButtonUrl()));

                // A null identifier is tracked with an empty entity value instead of skipping the
                // event.
                TealiumDataLayer.Companion.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.ARTICLE)
                        .eventPageElementName(TealiumEventAction.CLICK_CONTENT_TYPE_BUTTON)
                        .eventProperty(intent.getDataString(), false)
                        .pageId(new Identifier(Identifier.Type.NEWS, identifier != null ? identifier.getEntityValue() : ""))
                        .track();

                getContext().startActivity(intent);
            });
        } else {

            // Hiding is needed on recycled rows, where an earlier notice may have left the button
            // visible.
            binding.button.setVisibility(GONE);
        }
    }

    /**
     * @see CIPaywallMark
     */
    public static class CIPaywallMarkCocoon extends AbstractListItem.RecyclerViewCocoon {

        /**
         * Kept for this position and passed with identifier to handle on each bind.
         */
        private final ArticlePaywallMarkModel paywallMark;

        /**
         * May be null; only used for the tracked page id.
         */
        private final IdentifierModel identifier;

        public CIPaywallMarkCocoon(final int position, final ArticlePaywallMarkModel paywallMark, final IdentifierModel identifier) {

            super(position);
            this.paywallMark = paywallMark;
            this.identifier = identifier;
        }

        @Override
        public void bind(final ListViewHolder vh) {

            ((CIPaywallMark) vh.itemView).handle(paywallMark, identifier);
        }

        @Override
        public ListItemType getType() {

            return ListItemType.ARTICLE_CI_PAYWALL_MARK;
        }
    }
}
