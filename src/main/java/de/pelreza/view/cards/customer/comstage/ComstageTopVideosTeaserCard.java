/*
 * Shows up to three video teasers in the videoList container. The cocoon keeps the teaser list and
 * passes it to handle on bind. handle clears and refills the container only when
 * setHashIfDataNotNullAndNew returns true. Each row is followed by a separator. The card sets no
 * click handler of its own.
 */
package de.pelreza.view.cards.customer.comstage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.video.VideoTeaser;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.customer.VideoTeaserListItem;

import java.util.List;

public class ComstageTopVideosTeaserCard extends AbstractCard {

    public ComstageTopVideosTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    //=========================================================================

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.customer_comstage_card_top_videos_teaser, this, false);
        addView(view);
    }

    //-------------------------------------------------------------

    public boolean handle(List<VideoTeaser> videos) {
        // The rebuild runs only when this check passes, so rebinding the same list keeps the
        // current rows.
        if (setHashIfDataNotNullAndNew(videos)) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            ViewGroup listContainer = (ViewGroup) ViewUtils.findViewById(this, R.id.videoList);
            // Previous rows and separators are removed before new ones are added.
            listContainer.removeAllViews();

            if (videos != null) {
                addResults(inflater, listContainer, videos);
            }
        }

        // Returns false whether or not rows were rebuilt.
        return false;
    }

    //-------------------------------------------------------------

    private void addResults(@NonNull LayoutInflater inflater,
                            @NonNull ViewGroup listContainer,
                            List<VideoTeaser> videos) {

        if (videos != null) {

            Context context = getContext();
            // Caps the list at three teasers; longer lists are cut.
            int maxNumItems = 3;

            int i = 0;
            for (VideoTeaser videoTeaser : videos) {

                VideoTeaserListItem listItem = new VideoTeaserListItem(getContext());
                // Each row fills itself from one teaser.
                listItem.handleVideoTeaser(videoTeaser);

                listContainer.addView(listItem);
                // A separator follows every row, the last one included, so three teasers give six
                // children.
                listContainer.addView(new ListItemBlockSeparator(context));

                i++;
                // The break comes right after the third row and its separator.
                if (i >= maxNumItems)
                    break;
            }
        }
    }

    //=========================================================================

    public static class ComstageTopVideosTeaserCardCocoon extends RecyclerViewCocoon {

        /**
         * List reference passed to handle on each bind.
         */
        private List<VideoTeaser> teasers;

        public ComstageTopVideosTeaserCardCocoon(int position, List<VideoTeaser> teasers) {
            super(position);

            this.teasers = teasers;
        }

        //-------------------------------------------------------------

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {
            ((ComstageTopVideosTeaserCard)holder.itemView).handle(teasers);
        }

        //-------------------------------------------------------------

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.CUST_COMSTAGE_TOP_VIDEO_TEASER;
        }
    }
}
