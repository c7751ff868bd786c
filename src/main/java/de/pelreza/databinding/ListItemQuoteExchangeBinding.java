/*
 * Maps the views of the list_item_quote_exchange layout to typed, final fields so list code can
 * reach each label and container without its own lookups. inflate builds the layout's view tree,
 * attaches it to the parent only when asked, and hands the root to bind. bind looks up every child
 * id in a fixed order and either returns an instance holding all of them or throws for the first
 * id it cannot find. After construction nothing changes: getRoot returns the same ConstraintLayout
 * that bind started from.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class ListItemQuoteExchangeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView abs;

  @NonNull
  public final LabelView ask;

  @NonNull
  public final LabelView bid;

  @NonNull
  public final ConstraintLayout containeQuote;

  @NonNull
  public final ConstraintLayout containerAsk;

  @NonNull
  public final ConstraintLayout containerBid;

  @NonNull
  public final LabelView datetimeAsk;

  @NonNull
  public final LabelView datetimeBid;

  @NonNull
  public final LabelView datetimeQuote;

  @NonNull
  public final LabelView exchange;

  @NonNull
  public final LabelView headlineAsk;

  @NonNull
  public final LabelView headlineBid;

  @NonNull
  public final LabelView headlineQuote;

  @NonNull
  public final LabelView pct;

  @NonNull
  public final LabelView quote;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * each argument.
   */
  private ListItemQuoteExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull LabelView abs,
      @NonNull LabelView ask, @NonNull LabelView bid, @NonNull ConstraintLayout containeQuote,
      @NonNull ConstraintLayout containerAsk, @NonNull ConstraintLayout containerBid,
      @NonNull LabelView datetimeAsk, @NonNull LabelView datetimeBid,
      @NonNull LabelView datetimeQuote, @NonNull LabelView exchange,
      @NonNull LabelView headlineAsk, @NonNull LabelView headlineBid,
      @NonNull LabelView headlineQuote, @NonNull LabelView pct, @NonNull LabelView quote) {
    this.rootView = rootView;
    this.abs = abs;
    this.ask = ask;
    this.bid = bid;
    this.containeQuote = containeQuote;
    this.containerAsk = containerAsk;
    this.containerBid = containerBid;
    this.datetimeAsk = datetimeAsk;
    this.datetimeBid = datetimeBid;
    this.datetimeQuote = datetimeQuote;
    this.exchange = exchange;
    this.headlineAsk = headlineAsk;
    this.headlineBid = headlineBid;
    this.headlineQuote = headlineQuote;
    this.pct = pct;
    this.quote = quote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuoteExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root and not the
    // parent, which is what bind must receive. The parent, when given, still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.list_item_quote_exchange, parent, false);
    // When attachToParent is true but parent is null, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuoteExchangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Before each lookup, id is set to the id being searched. A failed lookup breaks out of this
    // block, and id still names that view for the code after it. The constructor call at the end
    // is reached only if all fifteen lookups succeed.
    missingId: {
      id = R.id.abs;
      // The search runs among the views beneath rootView. A null result means this layout has no
      // view with that id.
      LabelView abs = ViewBindings.findChildViewById(rootView, id);
      if (abs == null) {
        break missingId;
      }

      id = R.id.ask;
      LabelView ask = ViewBindings.findChildViewById(rootView, id);
      if (ask == null) {
        break missingId;
      }

      id = R.id.bid;
      LabelView bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }

      id = R.id.containe_quote;
      ConstraintLayout containeQuote = ViewBindings.findChildViewById(rootView, id);
      if (containeQuote == null) {
        break missingId;
      }

      id = R.id.container_ask;
      ConstraintLayout containerAsk = ViewBindings.findChildViewById(rootView, id);
      if (containerAsk == null) {
        break missingId;
      }

      id = R.id.container_bid;
      ConstraintLayout containerBid = ViewBindings.findChildViewById(rootView, id);
      if (containerBid == null) {
        break missingId;
      }

      id = R.id.datetime_ask;
      LabelView datetimeAsk = ViewBindings.findChildViewById(rootView, id);
      if (datetimeAsk == null) {
        break missingId;
      }

      id = R.id.datetime_bid;
      LabelView datetimeBid = ViewBindings.findChildViewById(rootView, id);
      if (datetimeBid == null) {
        break missingId;
      }

      id = R.id.datetime_quote;
      LabelView datetimeQuote = ViewBindings.findChildViewById(rootView, id);
      if (datetimeQuote == null) {
        break missingId;
      }

      id = R.id.exchange;
      LabelView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.headline_ask;
      LabelView headlineAsk = ViewBindings.findChildViewById(rootView, id);
      if (headlineAsk == null) {
        break missingId;
      }

      id = R.id.headline_bid;
      LabelView headlineBid = ViewBindings.findChildViewById(rootView, id);
      if (headlineBid == null) {
        break missingId;
      }

      id = R.id.headline_quote;
      LabelView headlineQuote = ViewBindings.findChildViewById(rootView, id);
      if (headlineQuote == null) {
        break missingId;
      }

      id = R.id.pct;
      LabelView pct = ViewBindings.findChildViewById(rootView, id);
      if (pct == null) {
        break missingId;
      }

      id = R.id.quote;
      LabelView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root that is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new ListItemQuoteExchangeBinding((ConstraintLayout) rootView, abs, ask, bid,
          containeQuote, containerAsk, containerBid, datetimeAsk, datetimeBid, datetimeQuote,
          exchange, headlineAsk, headlineBid, headlineQuote, pct, quote);
    }
    // Converts the numeric id into its full resource name so the message is readable. If pct is
    // the first view missing, for example, the message ends with pct's resource name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it. A layout variant
    // without one of these ids fails at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
