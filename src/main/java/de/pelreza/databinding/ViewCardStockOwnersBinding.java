/*
 * Declares the typed handle for view_card_stock_owners, which exposes a pie chart and a container
 * LinearLayout, plus the static factories. The inflate overloads go through inflateInternal and
 * the bind overloads through the library's bind, both with the layout id, so the binding class
 * mapped to that layout is returned. The shorter forms add the default component.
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

import com.github.mikephil.charting.charts.PieChart;

import de.pelreza.R;

/**
 * Data binding for the view_card_stock_owners layout; the views are found by mapBindings in ViewCardStockOwnersBindingImpl.
 */
public abstract class ViewCardStockOwnersBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chartOwners;

  @NonNull
  public final LinearLayout containerOwners;

  /**
   * Takes the chart before the container, the same order in which the subclass maps them into
   * slots 1 and 2.
   */
  protected ViewCardStockOwnersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart chartOwners,
      LinearLayout containerOwners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartOwners = chartOwners;
    this.containerOwners = containerOwners;
  }

  @NonNull
  public static ViewCardStockOwnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardStockOwnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardStockOwnersBinding>inflateInternal(inflater, R.layout.view_card_stock_owners, root, attachToRoot, component);
  }

  public static ViewCardStockOwnersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardStockOwnersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_card_stock_owners.
    return (ViewCardStockOwnersBinding) bind(component, view, R.layout.view_card_stock_owners);
  }
}
