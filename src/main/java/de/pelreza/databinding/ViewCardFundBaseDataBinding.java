/*
 * Gives typed access to the view_card_fund_base_data layout, which exposes one view, the container
 * LinearLayout. Callers either inflate the layout through inflate, which creates the views and the
 * binding together, or wrap a view that is already inflated with bind. Both paths go through
 * ViewDataBinding, which picks the concrete binding by the layout id.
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
 * Data binding for the view_card_fund_base_data layout; the views are found by mapBindings in ViewCardFundBaseDataBindingImpl.
 */
public abstract class ViewCardFundBaseDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Subclasses pass how many observable fields they track and the container they located in the
   * inflated views. The container is final, so it stays the same view for the binding's lifetime.
   */
  protected ViewCardFundBaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Delegates with DataBindingUtil's default component, so callers do not have to supply one.
   */
  @NonNull
  public static ViewCardFundBaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardFundBaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal builds, and attachToRoot decides
    // whether the new views are added to root.
    return ViewDataBinding.<ViewCardFundBaseDataBinding>inflateInternal(inflater, R.layout.view_card_fund_base_data, root, attachToRoot, component);
  }

  public static ViewCardFundBaseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from view_card_fund_base_data, because the binding is
   * looked up by that layout id.
   */
  @Deprecated
  public static ViewCardFundBaseDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCardFundBaseDataBinding) bind(component, view, R.layout.view_card_fund_base_data);
  }
}
