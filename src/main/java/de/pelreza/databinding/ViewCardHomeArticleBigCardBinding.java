/*
 * Gives typed access to the view_card_home_article_big_card layout: an article container, a
 * headline, a main image with a play icon and a personalized marker, and a footer with a source
 * image, a source date and a menu button. It also exposes the binding of the included teaser
 * header layout rather than that layout's root view. Callers obtain the binding either by
 * inflating the layout or by binding existing views. Both paths select the concrete class through
 * ViewDataBinding by the layout id.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_home_article_big_card layout; the views are found by mapBindings in ViewCardHomeArticleBigCardBindingImpl.
 */
public abstract class ViewCardHomeArticleBigCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout articleContainer;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final ImageView image;

  /**
   * Holds the binding object of the included header layout rather than a view. Rebinds, pending
   * checks and the lifecycle owner are passed on to it from the implementing class.
   */
  @NonNull
  public final InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding inclViewCardTeaserArticleInternalHeaderWithoutMenu;

  @NonNull
  public final ImageView personalized;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LabelView sourceDate;

  @NonNull
  public final ImageView sourceImage;

  /**
   * The parameters arrive in alphabetical order of the field names, not in the order the views
   * appear in the layout. Each one is stored in a final field, so callers must pass every view
   * matching its declared type.
   */
  protected ViewCardHomeArticleBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout articleContainer,
      ImageView btnMenu,
      LinearLayout footer,
      LabelView headline,
      ImageView image,
      InclViewCardTeaserArticleInternalHeaderWithoutMenuBinding inclViewCardTeaserArticleInternalHeaderWithoutMenu,
      ImageView personalized,
      ImageView playIcon,
      LabelView sourceDate,
      ImageView sourceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleContainer = articleContainer;
    this.btnMenu = btnMenu;
    this.footer = footer;
    this.headline = headline;
    this.image = image;
    this.inclViewCardTeaserArticleInternalHeaderWithoutMenu = inclViewCardTeaserArticleInternalHeaderWithoutMenu;
    this.personalized = personalized;
    this.playIcon = playIcon;
    this.sourceDate = sourceDate;
    this.sourceImage = sourceImage;
  }

  @NonNull
  public static ViewCardHomeArticleBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardHomeArticleBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, and attachToRoot decides whether the card's views are
    // added to root.
    return ViewDataBinding.<ViewCardHomeArticleBigCardBinding>inflateInternal(inflater, R.layout.view_card_home_article_big_card, root, attachToRoot, component);
  }

  public static ViewCardHomeArticleBigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardHomeArticleBigCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from view_card_home_article_big_card, since that layout id
    // drives the lookup.
    return (ViewCardHomeArticleBigCardBinding) bind(component, view, R.layout.view_card_home_article_big_card);
  }
}
