/*
 * Holds the headline label of a premium headline list item and provides factories that inflate its
 * layout. The three-argument inflate supplies the default binding component and delegates to the
 * four-argument one, which calls ViewDataBinding.inflateInternal.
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

public abstract class ViewListItemPremiumHeadlineBinding extends ViewDataBinding {

  /**
   * The app's LabelView, not a platform TextView.
   */
  @NonNull
  public final LabelView headline;

  protected ViewListItemPremiumHeadlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
  }

  @NonNull
  public static ViewListItemPremiumHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemPremiumHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated headline layout; attaching depends on attachToRoot.
    return ViewDataBinding.<ViewListItemPremiumHeadlineBinding>inflateInternal(inflater, R.layout.view_list_item_premium_headline, root, attachToRoot, component);
  }
}
