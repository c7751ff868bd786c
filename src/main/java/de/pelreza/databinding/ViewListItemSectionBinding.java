/*
 * Exposes the section label of the view_list_item_section layout and offers static ways to get its
 * binding. inflate builds new views from the layout, and bind wraps a view tree already inflated
 * from it. The short overloads use DataBindingUtil's default component and delegate to the
 * deprecated overloads, which give R.layout.view_list_item_section to the ViewDataBinding helpers.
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
 * Data binding for the view_list_item_section layout; the views are found by mapBindings in ViewListItemSectionBindingImpl.
 */
public abstract class ViewListItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final LabelView section;

  /**
   * The subclass passes the LabelView mapped at slot 1 and a local field count of 0.
   */
  protected ViewListItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView section) {
    super(_bindingComponent, _root, _localFieldCount);
    this.section = section;
  }

  @NonNull
  public static ViewListItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemSectionBinding>inflateInternal(inflater, R.layout.view_list_item_section, root, attachToRoot, component);
  }

  public static ViewListItemSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemSectionBinding) bind(component, view, R.layout.view_list_item_section);
  }
}
