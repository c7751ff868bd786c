/*
 * Holds typed references to the three views of the view_list_item_screen layout and offers static
 * ways to get its binding. inflate builds the view tree from the layout and returns its binding,
 * while bind wraps a view tree that already exists. The two-argument inflate and the one-argument
 * bind fill in DataBindingUtil's default component and pass on to their deprecated overloads,
 * which call the ViewDataBinding helpers with R.layout.view_list_item_screen.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_screen layout; the views are found by mapBindings in ViewListItemScreenBindingImpl.
 */
public abstract class ViewListItemScreenBinding extends ViewDataBinding {
  /**
   * The subclass passes the view it mapped at slot 3 here, after icon at slot 1 and label at slot
   * 2.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LabelView label;

  protected ViewListItemScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badge,
      ImageView icon,
      LabelView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static ViewListItemScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemScreenBinding>inflateInternal(inflater, R.layout.view_list_item_screen, root, attachToRoot, component);
  }

  public static ViewListItemScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemScreenBinding) bind(component, view, R.layout.view_list_item_screen);
  }
}
