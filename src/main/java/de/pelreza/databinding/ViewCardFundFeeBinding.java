/*
 * Gives typed access to the view_card_fund_fee layout and its container LinearLayout. inflate
 * builds the views and the binding in one step, and bind attaches a binding to a view that already
 * exists. Both resolve the concrete class through ViewDataBinding by the layout id.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_card_fund_fee layout; the views are found by mapBindings in ViewCardFundFeeBindingImpl.
 */
public abstract class ViewCardFundFeeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Receives the observable field count and the container that the subclass found while mapping
   * views. The final field keeps that container for as long as the binding lives.
   */
  protected ViewCardFundFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ViewCardFundFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardFundFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated views are added to root. The layout id picks the
    // binding class that is returned.
    return ViewDataBinding.<ViewCardFundFeeBinding>inflateInternal(inflater, R.layout.view_card_fund_fee, root, attachToRoot, component);
  }

  public static ViewCardFundFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardFundFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_card_fund_fee for this cast to succeed, because the lookup uses
    // that layout id.
    return (ViewCardFundFeeBinding) bind(component, view, R.layout.view_card_fund_fee);
  }
}
