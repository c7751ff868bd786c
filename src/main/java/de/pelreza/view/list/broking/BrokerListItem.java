/*
 * Renders one broker row with its logo and two buttons, one to open a depot and one to start
 * trading. The cocoon keeps the broker and page identifier and passes them to handle on each bind,
 * whether the view is new or recycled. Each button tracks a BROKING event labelled with the broker
 * code and page id, then tries Android, mobile and website URLs in that order. Before launching, a
 * non-empty broker code is stored as the last used broker.
 */
package de.pelreza.view.list.broking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import de.pelreza.R;
import de.pelreza.enums.UrlType;
import de.pelreza.model.Identifier;
import de.pelreza.model.broker.Broker;
import de.pelreza.resources.Configuration;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class BrokerListItem extends AbstractListItem {
  public BrokerListItem(final Context context) {
    super(context);
    init(context);
  }

  private void init(final Context context) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    final View listItemView = inflater.inflate(R.layout.view_list_item_broker, this, false);
    addView(listItemView);
  }

  public boolean handle(final Broker broker, final Identifier identifier) {
    final ImageView logo = ImageView.class.cast(findViewById(R.id.logo));
    // The bitmap is cleared first so a recycled row never keeps the previous broker's logo while
    // the new one loads or when broker is null.
    logo.setImageBitmap(null);

    // With a null broker only the logo is cleared; the buttons keep whatever listeners an earlier
    // bind gave them.
    if (null != broker) {
      ImageViewUtils.load(logo, broker.getLogo());

      View openDepot = ViewUtils.findViewById(this, R.id.btn_open_depot);
      ViewUtils.makeClickable(openDepot, v -> {
        final Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
        tracking.action(EventCategory.BROKING, EventAction.CLICK_OPEN_DEPOT);
        tracking.eventLabel(broker.getCode());
        tracking.pageId(identifier);
        tracking.track();

        // Fallback chain: for example, a broker with no Android depot URL but a mobile one gets
        // the mobile intent, and the website is tried only if both are null.
        Intent intent = broker.getDepotUrlIntent(getContext(), UrlType.ANDROID);
        if (intent == null) {
          intent = broker.getDepotUrlIntent(getContext(), UrlType.MOBILE);
        }
        if (intent == null) {
          intent = broker.getDepotUrlIntent(getContext(), UrlType.WEBSITE);
        }

        // If none of the three URL types yields an intent, the click is tracked but nothing opens
        // and the last used broker stays unchanged.
        if (intent != null) {
          // The last used broker is saved only when an intent will actually start, so failed
          // clicks do not overwrite it.
          if (StringUtils.isFilled(broker.getCode())) {
            Configuration.setLastUsedBroker(broker.getCode());
          }
          getContext().startActivity(intent);
        }
      });

      View startTrading = ViewUtils.findViewById(this, R.id.btn_start_trading);
      ViewUtils.makeClickable(startTrading, v -> {
        final Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
        tracking.action(EventCategory.BROKING, EventAction.CLICK_BROKING);
        tracking.eventLabel(broker.getCode());
        tracking.pageId(identifier);
        tracking.track();

        // Same ANDROID, MOBILE, WEBSITE fallback as the depot button, but using the broker's trade
        // URLs.
        Intent intent = broker.getTradeUrlIntent(getContext(), UrlType.ANDROID);
        if (intent == null) {
          intent = broker.getTradeUrlIntent(getContext(), UrlType.MOBILE);
        }
        if (intent == null) {
          intent = broker.getTradeUrlIntent(getContext(), UrlType.WEBSITE);
        }

        if (intent != null) {
          if (StringUtils.isFilled(broker.getCode())) {
            Configuration.setLastUsedBroker(broker.getCode());
          }
          getContext().startActivity(intent);
        }
      });
    }

    // Always returns false.
    return false;
  }

  public static class BrokerListItemCocoon extends ListItemCocoon {
    private Broker broker;

    private Identifier identifier;

    /**
     * Broker and identifier are captured here and rebound on each createListItem call, so the view
     * itself holds no long-lived model state.
     */
    public BrokerListItemCocoon(int position, final Broker broker, final Identifier identifier) {
      super(position);
      this.broker = broker;
      this.identifier = identifier;
    }

    @Override
    public ListItemType getType() {
      return ListItemType.BROKER;
    }

    @Override
    public View createListItem(final Context context, final View view, final int position) {
      final BrokerListItem brokerListItem;
      if (null != view) {
        brokerListItem = (BrokerListItem) view;
      } else {
        brokerListItem = new BrokerListItem(context);
      }

      brokerListItem.handle(broker, identifier);
      return brokerListItem;
    }
  }
}
