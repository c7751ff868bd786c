/*
 * Shows up to three video teasers, each as a row followed by a separator, under a title that opens
 * the video page when clicked. The frame is built once in the constructor. The nested cocoon holds
 * the teaser list and, on binding, passes it to handle. handle rebuilds the inner linear layout
 * only when setHashIfDataNotNullAndNew returns true.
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
import de.pelreza.model.video.VideoTeaser;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.customer.VideoTeaserListItem;

import java.util.List;

public class CobaVideosTeaserCard extends AbstractCard {

    public CobaVideosTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Using this as root without attaching gives the inflated view suitable layout params;
        // addView attaches it after the title listener is set.
        View parent = LayoutInflater.from(context).inflate(R.layout.customer_coba_card_videos_teaser, this, false);
        ViewUtils.makeClickable(ViewUtils.findViewById(parent, R.id.title), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from the string resource and started from the clicked view's
                // context.
                Intent intent = IntentUtils.create(view.getContext(), R.string.url_customer_coba_videos);
                view.getContext().startActivity(intent);
            }
        });

        addView(parent);
    }

    /**
     * @return marked as handled
     */
    public boolean handle(List<VideoTeaser> teasers) {
        boolean assigned = setHashIfDataNotNullAndNew(teasers);
        // If the data is not assigned, the current rows stay in place; the method returns false
        // either way.
        if (assigned) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            final ViewGroup linearLayout = (ViewGroup) ViewUtils.findViewById(this, R.id.linear_layout);
            // Clearing first means a new list replaces the old rows instead of adding to them.
            linearLayout.removeAllViews();

            if (teasers != null) {
                addResults(inflater, linearLayout, teasers);
            }
        }
        return false;
    }

    private void addResults(LayoutInflater inflater, ViewGroup linearLayout, List<VideoTeaser> teasers) {
        if (teasers != null) {
            Context context = getContext();
            int counter = 0;
            for (final VideoTeaser teaser : teasers) {
                VideoTeaserListItem view = new VideoTeaserListItem(getContext());
                view.handleVideoTeaser(teaser);
                linearLayout.addView(view);
                // Each teaser adds a row and a separator, so two teasers give four children ending
                // in a separator, and ten teasers are cut to three rows and six children.
                linearLayout.addView(new ListItemBlockSeparator(context));

                counter++;
                if (counter >= 3) {
                    break;
                }
            }
        }
    }

    public static class CobaVideosTeaserCardCocoon extends RecyclerViewCocoon {

        private List<VideoTeaser> teasers;

        public CobaVideosTeaserCardCocoon(int hashCode, List<VideoTeaser> teasers) {
            super(hashCode);
            this.teasers = teasers;
        }

        /**
         * The cast needs holder.itemView to be this card type; the stored teasers pass through
         * unchanged.
         */
        @SuppressLint("Assert")
        @Override
        public void bind(AbstractCard.CardViewHolder holder) {
            ((CobaVideosTeaserCard) holder.itemView).handle(teasers);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COBA_VIDEO_TEASER;
        }


    }


}
