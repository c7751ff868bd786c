/*
 * Binds a customer document teaser with its title, description and teaser photo, and sets the
 * click actions depending on whether the document has a subscription. Without a subscription the
 * whole row opens the document URL and the button bar is hidden. With one, the row click is
 * removed, a download button opens the URL and a subscribe button either opens an in-app
 * subscription screen or an external URL. Each action that proceeds is reported through track,
 * which sends an event only when the document has both a customer and a tracking code.
 */
package de.pelreza.view.list.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.activity.customer.CustDocSubscriptionActivity;
import de.pelreza.enums.Customer;
import de.pelreza.model.customer.CustomerDocument;
import de.pelreza.model.subscription.Subscription;
import de.pelreza.model.tracking.TrackingInfo;
import de.pelreza.resources.Constants;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.layout.ImageView;
import de.pelreza.view.list.AbstractListItem;

public class DocumentTeaserListItem extends AbstractListItem implements Constants {
  public DocumentTeaserListItem(Context context) {
    super(context);
    init(context);
  }

  /**
   * Protected so a subclass can inflate a different layout; it runs from this constructor before
   * any subclass constructor body.
   */
  protected void init(final Context context) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    final View listItemView = inflater.inflate(R.layout.view_list_item_document_teaser, this, false);
    addView(listItemView);
  }

  /**
   * A null document changes nothing on the view. Always returns false.
   */
  public boolean handle(final CustomerDocument customerDocument) {
    if (null != customerDocument) {
      TextViewUtils.setText(this, R.id.title, customerDocument.getTitle(), R.string.string_hyphen);
      TextViewUtils.setText(this, R.id.description, customerDocument.getDescription(), R.string.string_hyphen);
      ImageViewUtils.load(ImageView.class.cast(findViewById(R.id.logo)), customerDocument.getTeaserPhoto());

      final Subscription subscription = customerDocument.getSubscription();
      // Visibility of the button bar is set in both branches so a recycled row always matches the
      // current document's subscription state.
      if (subscription == null) {
        ViewUtils.findViewById(this, R.id.layout_buttons).setVisibility(View.GONE);
        super.setOnClickListener(view -> {
          final Intent intent = customerDocument.getUrlIntent(view.getContext());
          // The click is tracked only when a URL intent exists, so failed opens are not counted.
          if (null != intent) {
            track(customerDocument, EventAction.CLICK_DOCUMENT);
            view.getContext().startActivity(intent);
          }
        });
      } else {
        ViewUtils.findViewById(this, R.id.layout_buttons).setVisibility(View.VISIBLE);
        // Clearing the row listener keeps a recycled row from opening a document on a plain tap
        // once the buttons take over.
        super.setOnClickListener(null);
        ViewUtils.makeClickable(this, R.id.button_download, R.drawable.selector_click_default, view -> {
          final Intent intent = customerDocument.getUrlIntent(view.getContext());
          if (null != intent) {
            track(customerDocument, EventAction.CLICK_DOCUMENT_DOWNLOAD);
            view.getContext().startActivity(intent);
          }
        });

        // With a null type, or a type not listed in the switch, the subscribe button is not wired
        // by this bind.
        final Subscription.Type type = subscription.getType();
        if (type != null) {
          switch (type) {
            case INTERNAL: {
              ViewUtils.makeClickable(this, R.id.button_subscribe, R.drawable.selector_click_default, view -> {
                track(customerDocument, EventAction.CLICK_DOCUMENT_SUBSCRIBE);
                final Intent intent = new Intent(view.getContext(), CustDocSubscriptionActivity.class);
                // The whole document object is placed in the extra, and the subscription screen
                // reads it under this key.
                intent.putExtra("de.pelreza.key.extra.CUSTOMER_DOCUMENT", customerDocument);
                view.getContext().startActivity(intent);
              });

              break;
            }
            case EXTERNAL: {
              ViewUtils.makeClickable(this, R.id.button_subscribe, R.drawable.selector_click_default, view -> {
                // The URL is read at click time; when it is null the click does nothing and
                // nothing is tracked.
                final String url = subscription.getUrl();
                if (null != url) {
                  track(customerDocument, EventAction.CLICK_DOCUMENT_SUBSCRIBE);
                  final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                  view.getContext().startActivity(intent);
                }
              });

              break;
            }
            default: {
              break;
            }
          }
        }
      }
    }

    return false;
  }

  /**
   * Sends an interactive event whose category comes from the document's customer and whose label
   * is the tracking code, and does nothing if the document, action, customer or code is null.
   */
  private static void track(final CustomerDocument doc, final EventAction action) {
    if ((doc != null) && (action != null)) {
      final Customer customer = doc.getCustomer();
      final TrackingInfo trackingInfo = doc.getTrackingInfo();
      final String code = trackingInfo != null ? trackingInfo.getCode() : null;

      if ((customer != null) && (code != null)) {
        final Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
        tracking.action(customer.getEventCategory(), action);
        tracking.eventLabel(code);
        tracking.track();
      }
    }
  }
}
