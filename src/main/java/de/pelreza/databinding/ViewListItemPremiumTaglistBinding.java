/*
 * Exposes the RecyclerView of the view_list_item_premium_taglist layout as a final field. Static
 * factories either inflate the layout through ViewDataBinding.inflateInternal or bind an already
 * inflated view through ViewDataBinding.bind. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the RecyclerView by id and
 * supplies it to the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_premium_taglist layout; the views are found by mapBindings in ViewListItemPremiumTaglistBindingImpl.
 */
public abstract class ViewListItemPremiumTaglistBinding extends ViewDataBinding {
  /**
   * Neither an adapter nor a layout manager is set here; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView tagList;

  protected ViewListItemPremiumTaglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagList = tagList;
  }

  @NonNull
  public static ViewListItemPremiumTaglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumTaglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumTaglistBinding>inflateInternal(inflater, R.layout.view_list_item_premium_taglist, root, attachToRoot, component);
  }

  public static ViewListItemPremiumTaglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumTaglistBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this type for callers.
    return (ViewListItemPremiumTaglistBinding) bind(component, view, R.layout.view_list_item_premium_taglist);
  }
}
