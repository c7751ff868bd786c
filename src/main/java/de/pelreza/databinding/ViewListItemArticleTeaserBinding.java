/*
 * Holds the five views of view_list_item_article_teaser that carry ids, an ImageView image and the
 * LabelViews abstrct, headline, kicker and sourceDate, and offers the inflate and bind factories
 * for that layout. The constructor stores each view once in a final field. Each factory reaches
 * ViewDataBinding with R.layout.view_list_item_article_teaser.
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
 * Data binding for the view_list_item_article_teaser layout; the views are found by mapBindings in ViewListItemArticleTeaserBindingImpl.
 */
public abstract class ViewListItemArticleTeaserBinding extends ViewDataBinding {
  @NonNull
  public final LabelView abstrct;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LabelView kicker;

  @NonNull
  public final LabelView sourceDate;

  /**
   * Arguments come in the order abstrct, headline, image, kicker, sourceDate, and a subclass must
   * pass its views in that order.
   */
  protected ViewListItemArticleTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView abstrct,
      LabelView headline,
      ImageView image,
      LabelView kicker,
      LabelView sourceDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstrct = abstrct;
    this.headline = headline;
    this.image = image;
    this.kicker = kicker;
    this.sourceDate = sourceDate;
  }

  @NonNull
  public static ViewListItemArticleTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true, the views are added to
    // root.
    return ViewDataBinding.<ViewListItemArticleTeaserBinding>inflateInternal(inflater, R.layout.view_list_item_article_teaser, root, attachToRoot, component);
  }

  public static ViewListItemArticleTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleTeaserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ViewListItemArticleTeaserBinding) bind(component, view, R.layout.view_list_item_article_teaser);
  }
}
