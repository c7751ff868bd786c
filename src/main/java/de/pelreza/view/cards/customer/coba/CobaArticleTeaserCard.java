/*
 * Shows a card with up to three article teasers, each as its own list row followed by a separator,
 * under a title that opens the news page when clicked. The constructor inflates the fixed frame
 * once. The nested cocoon carries a teaser list and, when bound, passes it to handle. handle
 * refills the inner linear layout only when setHashIfDataNotNullAndNew reports the data as
 * assigned.
 */
package de.pelreza.view.cards.customer.coba;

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

public class CobaArticleTeaserCard extends AbstractCard {

    public CobaArticleTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root with attachToRoot false lets the inflater build layout params for
        // this card, while the explicit addView below does the attaching.
        View parent = LayoutInflater.from(context).inflate(R.layout.customer_coba_card_article_teaser, this, false);
        ViewUtils.makeClickable(ViewUtils.findViewById(parent, R.id.title), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = IntentUtils.create(view.getContext(), R.string.url_customer_coba_news);
                view.getContext().startActivity(intent);
            }
        });

        addView(parent);
    }

    /**
     * @return marked as handled
     */
    public boolean handle(List<ArticleTeaser> teasers) {
        // When the data is not assigned, the rows already shown stay as they are; either way the
        // method returns false.
        boolean assigned = setHashIfDataNotNullAndNew(teasers);
        if (assigned) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            final ViewGroup linearLayout = (ViewGroup) ViewUtils.findViewById(this, R.id.linear_layout);
            // Old rows are cleared first so that a rebind with a new list replaces them instead of
            // appending.
            linearLayout.removeAllViews();

            if (teasers != null) {
                addResults(inflater, linearLayout, teasers);
            }
        }
        return false;
    }

    private void addResults(LayoutInflater inflater, ViewGroup linearLayout, List<ArticleTeaser> teasers) {
        if (teasers != null) {
            Context context = getContext();
            int counter = 0;
            // Each teaser adds two children, a row and then a separator, so the last row also gets
            // one; five teasers give three rows and six children.
            for (final ArticleTeaser teaser : teasers) {
                ArticleTeaserListItem view = new ArticleTeaserListItem(getContext());
                view.handleArticleTeaser(teaser);
                linearLayout.addView(view);
                linearLayout.addView(new ListItemBlockSeparator(context));

                counter++;
                if (counter >= 3) {
                    break;
                }
            }
        }
    }

    public static class CobaArticleTeaserCardCocoon extends RecyclerViewCocoon {

        private List<ArticleTeaser> teasers;

        public CobaArticleTeaserCardCocoon(int hashCode, List<ArticleTeaser> teasers) {
            super(hashCode);
            this.teasers = teasers;
        }

        /**
         * The cast needs holder.itemView to be a CobaArticleTeaserCard; the teasers held here are
         * handed over unchanged.
         */
        @SuppressLint("Assert")
        @Override
        public void bind(AbstractCard.CardViewHolder holder) {
            ((CobaArticleTeaserCard) holder.itemView).handle(teasers);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COBA_ARTICLE_TEASER;
        }


    }


}
