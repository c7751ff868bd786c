/*
 * Declares the view references for the view_card_watchlist_item_add_2_input layout and the static
 * factories that inflate it. inflate hands the layout id to ViewDataBinding.inflateInternal. A
 * concrete subclass locates each view and passes it into the protected constructor, so every field
 * is assigned once and never changes afterwards.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewCardWatchlistItemAdd2InputBinding extends ViewDataBinding {
  @NonNull
  public final Spinner add2Exchange;

  @NonNull
  public final LabelView add2Headline;

  @NonNull
  public final LabelView buttonAdd2;

  @NonNull
  public final LabelView buttonCancel;

  @NonNull
  public final RelativeLayout limitsExpand;

  @NonNull
  public final ImageView limitsExpandIcon;

  /**
   * Binding of the included limits form; that form's own views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final InclDepotItemLimitsFormBinding limitsForm;

  /**
   * Takes views that a subclass has already located; _localFieldCount is forwarded to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ViewCardWatchlistItemAdd2InputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner add2Exchange, LabelView add2Headline, LabelView buttonAdd2,
      LabelView buttonCancel, RelativeLayout limitsExpand, ImageView limitsExpandIcon,
      InclDepotItemLimitsFormBinding limitsForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add2Exchange = add2Exchange;
    this.add2Headline = add2Headline;
    this.buttonAdd2 = buttonAdd2;
    this.buttonCancel = buttonCancel;
    this.limitsExpand = limitsExpand;
    this.limitsExpandIcon = limitsExpandIcon;
    this.limitsForm = limitsForm;
  }

  /**
   * Convenience overload that passes the default binding component held by DataBindingUtil, which
   * may be null.
   */
  @NonNull
  public static ViewCardWatchlistItemAdd2InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardWatchlistItemAdd2InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardWatchlistItemAdd2InputBinding>inflateInternal(inflater, R.layout.view_card_watchlist_item_add_2_input, root, attachToRoot, component);
  }
}
