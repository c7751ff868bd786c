/*
 * Binds the ask/bid card layout. inflate creates the view tree and passes it to bind, which finds
 * ten required child views by id and hands them to the private constructor, so a returned instance
 * never holds a missing view. The constructor only stores references, and getRoot returns the
 * outer LinearLayout, so callers display getRoot() and then fill the public LabelView and
 * container fields. If any child is absent, bind throws instead of returning a partly filled
 * binding.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public final class ViewCardInstrumentAskBidBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which also meets the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView ask;

  @NonNull
  public final LabelView bid;

  @NonNull
  public final LabelView datetimeAsk;

  @NonNull
  public final LabelView datetimeBid;

  @NonNull
  public final LabelView volumeAsk;

  @NonNull
  public final LinearLayout volumeAskContainer;

  @NonNull
  public final LabelView volumeAskUnit;

  @NonNull
  public final LabelView volumeBid;

  @NonNull
  public final LinearLayout volumeBidContainer;

  @NonNull
  public final LabelView volumeBidUnit;

  private ViewCardInstrumentAskBidBinding(@NonNull LinearLayout rootView, @NonNull LabelView ask,
      @NonNull LabelView bid, @NonNull LabelView datetimeAsk, @NonNull LabelView datetimeBid,
      @NonNull LabelView volumeAsk, @NonNull LinearLayout volumeAskContainer,
      @NonNull LabelView volumeAskUnit, @NonNull LabelView volumeBid,
      @NonNull LinearLayout volumeBidContainer, @NonNull LabelView volumeBidUnit) {
    this.rootView = rootView;
    this.ask = ask;
    this.bid = bid;
    this.datetimeAsk = datetimeAsk;
    this.datetimeBid = datetimeBid;
    this.volumeAsk = volumeAsk;
    this.volumeAskContainer = volumeAskContainer;
    this.volumeAskUnit = volumeAskUnit;
    this.volumeBid = volumeBid;
    this.volumeBidContainer = volumeBidContainer;
    this.volumeBidUnit = volumeBidUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardInstrumentAskBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's root parameters can be resolved against it, but
    // attaching is left to the next step. When attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.view_card_instrument_ask_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in the same lookups, and bind throws if the layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ViewCardInstrumentAskBidBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order and the first null leaves the block at once, so only the
    // first missing id is reported even when several are absent. For example, if both bid and
    // volume_bid are missing, the message names bid.
    missingId: {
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

      id = R.id.volume_ask;
      LabelView volumeAsk = ViewBindings.findChildViewById(rootView, id);
      if (volumeAsk == null) {
        break missingId;
      }

      id = R.id.volume_ask_container;
      LinearLayout volumeAskContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeAskContainer == null) {
        break missingId;
      }

      id = R.id.volume_ask_unit;
      LabelView volumeAskUnit = ViewBindings.findChildViewById(rootView, id);
      if (volumeAskUnit == null) {
        break missingId;
      }

      id = R.id.volume_bid;
      LabelView volumeBid = ViewBindings.findChildViewById(rootView, id);
      if (volumeBid == null) {
        break missingId;
      }

      id = R.id.volume_bid_container;
      LinearLayout volumeBidContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeBidContainer == null) {
        break missingId;
      }

      id = R.id.volume_bid_unit;
      LabelView volumeBidUnit = ViewBindings.findChildViewById(rootView, id);
      if (volumeBidUnit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast needs the passed root itself to be a
      // LinearLayout; otherwise a ClassCastException is thrown here rather than the missing-view
      // error.
      return new ViewCardInstrumentAskBidBinding((LinearLayout) rootView, ask, bid, datetimeAsk,
          datetimeBid, volumeAsk, volumeAskContainer, volumeAskUnit, volumeBid, volumeBidContainer,
          volumeBidUnit);
    }
    // The resource name has the form "package:id/entry", for example
    // "de.pelreza:id/volume_bid_unit".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
