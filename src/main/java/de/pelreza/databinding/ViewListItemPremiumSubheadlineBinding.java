/*
 * Base type for the subheadline layout binding. It exposes one LabelView and the static inflate
 * and bind methods, which create a binding through the data binding library from the layout id,
 * using the default component when none is given.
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

/**
 * Data binding for the view_list_item_premium_subheadline layout; the views are found by mapBindings in ViewListItemPremiumSubheadlineBindingImpl.
 */
public abstract class ViewListItemPremiumSubheadlineBinding extends ViewDataBinding {
  /**
   * Set in the constructor from the view that the subclass finds at the subheadline id.
   */
  @NonNull
  public final LabelView subheadline;

  protected ViewListItemPremiumSubheadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView subheadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subheadline = subheadline;
  }

  @NonNull
  public static ViewListItemPremiumSubheadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumSubheadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true and root is non-null, the
    // inflated view is added to root.
    return ViewDataBinding.<ViewListItemPremiumSubheadlineBinding>inflateInternal(inflater, R.layout.view_list_item_premium_subheadline, root, attachToRoot, component);
  }

  public static ViewListItemPremiumSubheadlineBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumSubheadlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemPremiumSubheadlineBinding) bind(component, view, R.layout.view_list_item_premium_subheadline);
  }
}
