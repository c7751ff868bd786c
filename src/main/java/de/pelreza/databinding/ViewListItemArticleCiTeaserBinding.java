/*
 * Holds the five views of view_list_item_article_ci_teaser that carry ids: an ImageView photo and
 * LabelViews for credit, kicker, headline and source date. The constructor takes them in
 * alphabetical field order, which differs from the slot order the Impl gets from mapBindings, so
 * the Impl reorders them when calling it. The inflate and bind overloads create or attach a
 * binding for this layout through ViewDataBinding.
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
 * Data binding for the view_list_item_article_ci_teaser layout; the views are found by mapBindings in ViewListItemArticleCiTeaserBindingImpl.
 */
public abstract class ViewListItemArticleCiTeaserBinding extends ViewDataBinding {
  @NonNull
  public final LabelView credit;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final LabelView kicker;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LabelView sourceDate;

  /**
   * The argument order is credit, headline, kicker, photo, sourceDate, and the Impl must pass its
   * slots in this order.
   */
  protected ViewListItemArticleCiTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView credit,
      LabelView headline,
      LabelView kicker,
      ImageView photo,
      LabelView sourceDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.credit = credit;
    this.headline = headline;
    this.kicker = kicker;
    this.photo = photo;
    this.sourceDate = sourceDate;
  }

  @NonNull
  public static ViewListItemArticleCiTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it.
    return ViewDataBinding.<ViewListItemArticleCiTeaserBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_teaser, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiTeaserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ViewListItemArticleCiTeaserBinding) bind(component, view, R.layout.view_list_item_article_ci_teaser);
  }
}
