/*
 * Renders a card with up to three article teaser rows and a button leading to the screen named by
 * activity_name_study_hvb. The cocoon stores the teaser list and passes it to handle when the
 * adapter binds this card. init wires the button once; handle clears and refills only the row
 * container, and only when setHashIfDataNotNullAndNew returns true, so equal data bound again
 * keeps the current rows.
 */
package de.pelreza.view.cards.customer.hvb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.article.ArticleTeaserListItem;

import java.util.List;

public class HvbArticleTeaserCard extends AbstractCard {

    /**
     * Holds the article teasers for one card position; bind casts holder.itemView to this card
     * class, so the view for CUST_HVB_ARTICLE_TEASER must be an HvbArticleTeaserCard or a
     * ClassCastException follows.
     */
    public static class HvbArticleTeaserCardCocoon extends RecyclerViewCocoon {

        private List<ArticleTeaser> teasers;

        public HvbArticleTeaserCardCocoon(int cardID, List<ArticleTeaser> teasers) {
            super(cardID);
            this.teasers = teasers;
        }

        @SuppressLint("Assert")
        @Override
        public void bind(CardViewHolder holder) {
            ((HvbArticleTeaserCard) holder.itemView).handle(teasers);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HVB_ARTICLE_TEASER;
        }
    }

    public HvbArticleTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without attaching so the more button can be found and wired inside the root
        // before addView places it on the card.
        View mainView = inflater.inflate(R.layout.v2_card_customer_hvb_article_teaser_main, this, false);

        View buttonAll = ViewUtils.findViewById(mainView, R.id.element_navigation_item_button_more);

        ViewUtils.makeClickable(buttonAll, new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // The intent is built from a string resource by IntentUtils and started with the
                // clicked view's context.
                Intent intent = IntentUtils.create(clicked.getContext(), R.string.activity_name_study_hvb);
                clicked.getContext().startActivity(intent);
            }
        });

        addView(mainView);
    }

    /**
     * Always returns false, whether the rows were rebuilt or left untouched.
     */
    public boolean handle(List<ArticleTeaser> results) {

        if (setHashIfDataNotNullAndNew(results)) {

            LayoutInflater inflater = LayoutInflater.from(getContext());

            ViewGroup contentView = (ViewGroup) ViewUtils.findViewById(this, R.id.element_list_main_content);
            // Removing the old rows first stops a rebind from appending to them.
            contentView.removeAllViews();

            if (results != null) {
                addResults(inflater, contentView, results);
            }
        }
        return false;
    }


    private void addResults(final LayoutInflater inflater, final ViewGroup contentView,
                            List<ArticleTeaser> results) {

        if (results != null) {
            int i = 0;
            Context context = getContext();
            for (ArticleTeaser teaser : results) {

                ArticleTeaserListItem listItemDocument = new ArticleTeaserListItem(getContext());
                listItemDocument.handleArticleTeaser(teaser);
                contentView.addView(listItemDocument);
                // Each teaser row is followed by a separator, including the last row.
                contentView.addView(new ListItemBlockSeparator(context));

                // i is compared before it is incremented, so it reads 0, 1 and 2 for the first
                // three rows and the loop ends after the third; a list of six teasers shows three,
                // an empty list shows none.
                if (i++ == 2) {
                    break;
                }
            }

        }
    }
}
