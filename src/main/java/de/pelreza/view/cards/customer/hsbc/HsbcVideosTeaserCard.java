/*
 * Renders a card with up to three video teaser rows and a button that opens the full video list
 * screen. The cocoon holds the teaser list and hands it to handle when the adapter binds the card.
 * The button listener is wired once in init, while handle clears and refills only the row
 * container, and only when setHashIfDataNotNullAndNew returns true for the passed list.
 */
package de.pelreza.view.cards.customer.hsbc;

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

/**
 * This card shows a selection of latest HSBC videos. To see all latest videos
 * a button on the card leads the view to the correct screen.
 */
public class HsbcVideosTeaserCard extends AbstractCard {

    /**
     * Holds the teasers for one card position; bind casts holder.itemView to this card class, so
     * the view created for CUST_HSBC_VIDEO_TEASER has to be an HsbcVideosTeaserCard or the cast
     * throws ClassCastException.
     */
    public static class HsbcVideosTeaserCardCocoon extends RecyclerViewCocoon {

        private List<VideoTeaser> teasers;

        public HsbcVideosTeaserCardCocoon(int cardID, List<VideoTeaser> teasers) {
            super(cardID);
            this.teasers = teasers;
        }

        @SuppressLint("Assert")
        @Override
        public void bind(CardViewHolder holder) {
            ((HsbcVideosTeaserCard) holder.itemView).handle(teasers);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_HSBC_VIDEO_TEASER;
        }
    }

    public HsbcVideosTeaserCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The root is inflated without attaching so the button can be looked up and wired inside
        // it before addView puts it on the card.
        View mainView = inflater.inflate(R.layout.v2_card_customer_hsbc_video_teaser_main, this, false);

        View buttonAll = ViewUtils.findViewById(mainView, R.id.element_navigation_item_button_more);

        // The listener resolves the target activity from a string resource through IntentUtils and
        // takes the context from the clicked view rather than from init's parameter.
        ViewUtils.makeClickable(buttonAll, new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                Intent intent = IntentUtils.create(clicked.getContext(), R.string.activity_name_video_hsbc_list);
                clicked.getContext().startActivity(intent);
            }
        });

        addView(mainView);
    }

    /**
     * Always returns false; when setHashIfDataNotNullAndNew returns false the rows from the last
     * rebuild stay as they are.
     */
    public boolean handle(List<VideoTeaser> results) {

        if (setHashIfDataNotNullAndNew(results)) {

            LayoutInflater inflater = LayoutInflater.from(getContext());

            ViewGroup contentView = (ViewGroup) ViewUtils.findViewById(this, R.id.element_list_main_content);
            // Clearing first keeps a rebind from stacking new rows under the old ones.
            contentView.removeAllViews();

            if (results != null) {
                addResults(inflater, contentView, results);
            }
        }
        return false;
    }


    private void addResults(final LayoutInflater inflater, final ViewGroup contentView,
                            List<VideoTeaser> results) {

        if (results != null) {
            int i = 0;
            Context context = getContext();
            for (VideoTeaser teaser : results) {

                VideoTeaserListItem listItemDocument = new VideoTeaserListItem(getContext());
                listItemDocument.handleVideoTeaser(teaser);
                contentView.addView(listItemDocument);
                // A separator follows each teaser, the last one included.
                contentView.addView(new ListItemBlockSeparator(context));

                // The test reads i before incrementing: it is 0 and 1 for the first two teasers
                // and 2 for the third, so the loop stops after three rows; five teasers show
                // three, two teasers show both.
                if (i++ == 2) {
                    break;
                }
            }

        }
    }
}
