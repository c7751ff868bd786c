/*
 * Builds a broker comparison row whose button opens a comparison app URL. The cocoon creates the
 * row or reuses a recycled one, then calls handle to wire the click. A click first sends a
 * BROKING/CLICK_COMPARISON tracking event and then launches the URL intent only when UrlUtils
 * finds one.
 */
package de.pelreza.view.list.broking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.UrlUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;

public class BrokerComparisonListItem extends AbstractListItem {
  public BrokerComparisonListItem(final Context context) {
    super(context);
    init(context);
  }

  private void init(final Context context) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    final View listItemView = inflater.inflate(R.layout.view_list_item_broker_comparison, this, false);
    addView(listItemView);
  }

  /**
   * Binds nothing from data; it only registers the click handler, so calling it again on a
   * recycled row just re-registers the same behaviour. Always returns false.
   */
  public boolean handle() {
    ViewUtils.makeClickable(this, R.id.broker_comparison_layout, R.drawable.selector_orange_button, view -> {
      final Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
      tracking.action(EventCategory.BROKING, EventAction.CLICK_COMPARISON);
      tracking.track();

      final Context context = getContext();
      // The target URL comes from a string resource rather than from any model object.
      final String brokerApp = context.getResources().getString(R.string.broker_comparison_app_url);
      final Intent intent = UrlUtils.getIntentIfAvailable(context, brokerApp);
      // getIntentIfAvailable may yield null, in which case the click is tracked but nothing is
      // launched.
      if (intent != null) {
        context.startActivity(intent);
      }
    });

    return false;
  }

  public static class BrokerComparisonListItemCocoon extends ListItemCocoon {
    public BrokerComparisonListItemCocoon(final int position) {
      super(position);
    }

    @Override
    public ListItemType getType() {
      return ListItemType.BROKER_COMPARISON;
    }

    @Override
    public View createListItem(final Context context, final View view, final int position) {
      final BrokerComparisonListItem brokerComparisonListItem;
      if (null != view) {
        // The cast assumes the caller only hands back views created for the BROKER_COMPARISON
        // type.
        brokerComparisonListItem = (BrokerComparisonListItem) view;
      } else {
        brokerComparisonListItem = new BrokerComparisonListItem(context);
      }

      brokerComparisonListItem.handle();
      return brokerComparisonListItem;
    }
  }
}
