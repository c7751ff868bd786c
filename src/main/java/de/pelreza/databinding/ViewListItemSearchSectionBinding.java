/*
 * Exposes the single title text view of the view_list_item_search_section layout and offers static
 * ways to get its binding. inflate builds new views from the layout, and bind wraps an existing
 * tree. The short overloads use the default binding component and delegate to the deprecated
 * overloads, which pass R.layout.view_list_item_search_section to the ViewDataBinding helpers.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_search_section layout; the views are found by mapBindings in ViewListItemSearchSectionBindingImpl.
 */
public abstract class ViewListItemSearchSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The subclass hands in the view mapped at slot 1 and a local field count of 0, since nothing in
   * this layout is observed.
   */
  protected ViewListItemSearchSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ViewListItemSearchSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSearchSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemSearchSectionBinding>inflateInternal(inflater, R.layout.view_list_item_search_section, root, attachToRoot, component);
  }

  public static ViewListItemSearchSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSearchSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemSearchSectionBinding) bind(component, view, R.layout.view_list_item_search_section);
  }
}
