/*
 * Binds an authors list item: a headline label and a RecyclerView for the individual authors. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the authors layout, and the
 * shorter one supplies the default binding component.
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
import de.pelreza.view.text.LabelView;

public abstract class ViewListItemPremiumAuthorsBinding extends ViewDataBinding {

  /**
   * This class sets no adapter or layout manager, so the list shows nothing until the caller
   * attaches both.
   */
  @NonNull
  public final RecyclerView authors;

  @NonNull
  public final LabelView headline;

  protected ViewListItemPremiumAuthorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView authors, LabelView headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authors = authors;
    this.headline = headline;
  }

  @NonNull
  public static ViewListItemPremiumAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the inflated view to root; root may be null, and then no parent
   * layout params are applied.
   */
  @Deprecated
  @NonNull
  public static ViewListItemPremiumAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumAuthorsBinding>inflateInternal(inflater, R.layout.view_list_item_premium_authors, root, attachToRoot, component);
  }
}
