/*
 * Shows up to three video teasers, with the header image opening another screen through an intent
 * built from a URI path resource. The cocoon keeps the teaser list and passes it to handle on
 * bind. handle clears and refills the videoList container only when setHashIfDataNotNullAndNew
 * returns true. Each teaser row is followed by a separator, the last one included.
 */
package de.pelreza.view.cards.customer.comstage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.model.video.VideoTeaser;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.cards.AbstractCard;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.customer.VideoTeaserListItem;

import java.util.List;

public class ComstageVideosTeaserCard extends AbstractCard {

    public ComstageVideosTeaserCard(@NonNull Context context) {
        super(context);

        init(context);
    }

    //=========================================================================

    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.customer_comstage_card_videos_teaser, this, false);

        // The listener goes on the header image only; taps on the video rows are left to the rows
        // themselves.
        ViewUtils.makeClickable(
                ViewUtils.findViewById(view, R.id.headerImage),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        // The intent is built on each click, from the context of the clicked view.
                        Intent intent = IntentUtils.create(
                                clickedView.getContext(),
                                R.string.intent_uri_path_customer_comstage_videos
                        );
                        clickedView.getContext().startActivity(intent);
                    }
                });

        addView(view);
    }

    //-------------------------------------------------------------

    public boolean handle(List<VideoTeaser> videos) {
        // Rows are rebuilt only when this check passes, so binding the same list again leaves them
        // untouched.
        if (setHashIfDataNotNullAndNew(videos)) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            ViewGroup listContainer = (ViewGroup) ViewUtils.findViewById(this, R.id.videoList);
            // Clearing first keeps the container from holding rows of an earlier list.
            listContainer.removeAllViews();

            if (videos != null) {
                addResults(inflater, listContainer, videos);
            }
        }

        // Returns false on every path.
        return false;
    }

    //-------------------------------------------------------------

    private void addResults(@NonNull LayoutInflater inflater,
                            @NonNull ViewGroup listContainer,
                            List<VideoTeaser> videos) {

        if (videos != null) {

            Context context = getContext();
            // At most three teasers are shown; the rest are ignored.
            int maxNumItems = 3;

            int i = 0;
            for (VideoTeaser videoTeaser : videos) {

                VideoTeaserListItem listItem = new VideoTeaserListItem(getContext());
                listItem.handleVideoTeaser(videoTeaser);

                listContainer.addView(listItem);
                // Every row gets a trailing separator, so two teasers give row, separator, row,
                // separator.
                listContainer.addView(new ListItemBlockSeparator(context));

                i++;
                // The counter is raised before the check, so the loop ends after the third row and
                // its separator.
                if (i >= maxNumItems)
                    break;
            }
        }
    }

    //=========================================================================

    public static class ComstageVideosTeaserCardCocoon extends RecyclerViewCocoon {

        /**
         * List reference given at construction and passed unchanged to handle on every bind.
         */
        private List<VideoTeaser> teasers;

        public ComstageVideosTeaserCardCocoon(int position, List<VideoTeaser> teasers) {
            super(position);

            this.teasers = teasers;
        }

        //-------------------------------------------------------------

        @Override
        @SuppressLint("Assert")
        public void bind(CardViewHolder holder) {
            ((ComstageVideosTeaserCard)holder.itemView).handle(teasers);
        }

        //-------------------------------------------------------------

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            // This type constant differs from the top videos card's, even though both cards build
            // their rows the same way.
            return RecyclerViewCardAdapter.Type.CUST_COMSTAGE_VIDEO_TEASER;
        }
    }
}
