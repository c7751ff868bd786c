/*
 * Shows a video teaser row with date, headline and teaser photo. The cocoon holds the teaser and
 * binds it into a new or recycled row via handleVideoTeaser. Tapping the row sends a
 * VIDEO/CLICK_VIDEO_TEASER event labelled with the headline and carrying the teaser as target,
 * then starts the teaser's URL intent when there is one.
 */
package de.pelreza.view.list.customer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.video.VideoTeaser;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.view.layout.ImageView;
import de.pelreza.view.list.AbstractListItem;

public class VideoTeaserListItem extends AbstractListItem {
  public VideoTeaserListItem(Context context) {
    super(context);
    init(context);
  }

  private void init(final Context context) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    final View listItemView = inflater.inflate(R.layout.view_list_item_video_teaser, this, false);
    addView(listItemView);
  }

  /**
   * With a null teaser nothing is rebound, so a recycled row keeps its earlier content and click
   * listener. Always returns false.
   */
  public boolean handleVideoTeaser(final VideoTeaser videoTeaser) {
    if (null != videoTeaser) {
      TextViewUtils.setText(this, R.id.date_time, videoTeaser.getDateTime(), R.string.string_hyphen);
      TextViewUtils.setText(this, R.id.headline, videoTeaser.getHeadline(), R.string.string_hyphen);
      ImageViewUtils.load(ImageView.class.cast(findViewById(R.id.logo)), videoTeaser.getTeaserPhoto());
      // The listener is replaced on each bind, so the click always refers to the teaser most
      // recently bound.
      super.setOnClickListener(view -> {
        final Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
        tracking.action(EventCategory.VIDEO, EventAction.CLICK_VIDEO_TEASER);
        tracking.eventLabel(videoTeaser.getHeadline());
        tracking.targetVideo(videoTeaser);
        tracking.track();

        // Tracking happens before the intent lookup, so a tap is counted even when no intent is
        // available and nothing opens.
        final Intent intent = videoTeaser.getUrlIntent(view.getContext());
        if (null != intent) {
          view.getContext().startActivity(intent);
        }
      });
    }

    return false;
  }

  public static class VideoTeaserListItemCocoon extends ListItemCocoon {
    private VideoTeaser teaser;

    public VideoTeaserListItemCocoon(int position, final VideoTeaser videoTeaser) {
      super(position);
      this.teaser = videoTeaser;
    }

    @Override
    public ListItemType getType() {
      return ListItemType.VIDEO_TEASER_ITEM;
    }

    @Override
    public View createListItem(Context context, View view, int position) {
      final VideoTeaserListItem videoTeaserListItem;
      if (null != view) {
        // The cast assumes only views created for VIDEO_TEASER_ITEM are passed back for reuse.
        videoTeaserListItem = (VideoTeaserListItem) view;
      } else {
        videoTeaserListItem = new VideoTeaserListItem(context);
      }

      videoTeaserListItem.handleVideoTeaser(teaser);
      return videoTeaserListItem;
    }
  }
}
