/*
 * Holds a typed reference to the date-time and source label and offers inflate and bind factories
 * for its layout. Short overloads fetch the default binding component and delegate to long ones
 * that give the layout id to the library. The library returns a concrete subclass that supplies
 * the label through the constructor.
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
 * Data binding for the view_list_item_article_ci_datetime_source layout; the views are found by mapBindings in ViewListItemArticleCiDatetimeSourceBindingImpl.
 */
public abstract class ViewListItemArticleCiDatetimeSourceBinding extends ViewDataBinding {
  @NonNull
  public final LabelView datetimeSource;

  /**
   * The local field count feeds the base class's observable bookkeeping. The label is stored as
   * passed, so the non-null marker holds only if it was found.
   */
  protected ViewListItemArticleCiDatetimeSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView datetimeSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datetimeSource = datetimeSource;
  }

  @NonNull
  public static ViewListItemArticleCiDatetimeSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiDatetimeSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the library adds the inflated layout to root before binding.
    return ViewDataBinding.<ViewListItemArticleCiDatetimeSourceBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_datetime_source, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiDatetimeSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiDatetimeSourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemArticleCiDatetimeSourceBinding) bind(component, view, R.layout.view_list_item_article_ci_datetime_source);
  }
}
