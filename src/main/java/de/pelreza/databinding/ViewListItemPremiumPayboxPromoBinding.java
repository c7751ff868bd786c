/*
 * Exposes the view_list_item_premium_paybox_promo layout as typed fields: a headline LabelView, a
 * text LabelView, a separator View and the binding of an included promo badge layout. The
 * constructor stores each of them once. The inflate methods build the subclass from the layout
 * resource through the data binding runtime.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewListItemPremiumPayboxPromoBinding extends ViewDataBinding {
  @NonNull
  public final LabelView headline;

  /**
   * The included layout is represented by its own binding object rather than a view; the subclass
   * registers it as a child so that its rebinds follow this binding's.
   */
  @Nullable
  public final InclPromoBadgeBinding inclPromoBadge;

  @NonNull
  public final View separator;

  @NonNull
  public final LabelView text;

  protected ViewListItemPremiumPayboxPromoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView headline, InclPromoBadgeBinding inclPromoBadge, View separator,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
    this.inclPromoBadge = inclPromoBadge;
    this.separator = separator;
    this.text = text;
  }

  @NonNull
  public static ViewListItemPremiumPayboxPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumPayboxPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumPayboxPromoBinding>inflateInternal(inflater, R.layout.view_list_item_premium_paybox_promo, root, attachToRoot, component);
  }
}
