/*
 * Holds the title and message labels of an error list item and offers factories that inflate its
 * layout. The three-argument inflate fills in DataBindingUtil's default component and passes
 * control to the four-argument form, which asks ViewDataBinding to inflate the layout and return
 * the binding.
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

public abstract class ViewListItemPremiumErrorBinding extends ViewDataBinding {

  @NonNull
  public final LabelView message;

  @NonNull
  public final LabelView title;

  /**
   * Note that the parameter order is message first, then title.
   */
  protected ViewListItemPremiumErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView message, LabelView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static ViewListItemPremiumErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemPremiumErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding attached to the newly inflated error layout.
    return ViewDataBinding.<ViewListItemPremiumErrorBinding>inflateInternal(inflater, R.layout.view_list_item_premium_error, root, attachToRoot, component);
  }
}
