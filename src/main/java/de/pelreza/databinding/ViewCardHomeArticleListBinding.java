/*
 * Gives typed access to the view_card_home_article_list layout. It exposes eleven views: article
 * container, image and play icon, a kicker label inside its own container, a personalized marker,
 * headline, and a footer with source image, source date and menu button. inflate builds the views
 * and the binding at once, and bind wraps views that already exist. The concrete class is chosen
 * through ViewDataBinding by the layout id.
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
 * Data binding for the view_card_home_article_list layout; the views are found by mapBindings in ViewCardHomeArticleListBindingImpl.
 */
public abstract class ViewCardHomeArticleListBinding extends ViewDataBinding {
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

  @NonNull
  public final LabelView kicker;

  @NonNull
  public final LinearLayout kickerContainer;

  @NonNull
  public final ImageView personalized;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LabelView sourceDate;

  @NonNull
  public final ImageView sourceImage;

  /**
   * Views are passed in alphabetical order of the field names. All eleven are kept in final fields
   * for the binding's lifetime.
   */
  protected ViewCardHomeArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout articleContainer,
      ImageView btnMenu,
      LinearLayout footer,
      LabelView headline,
      ImageView image,
      LabelView kicker,
      LinearLayout kickerContainer,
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
    this.kicker = kicker;
    this.kickerContainer = kickerContainer;
    this.personalized = personalized;
    this.playIcon = playIcon;
    this.sourceDate = sourceDate;
    this.sourceImage = sourceImage;
  }

  @NonNull
  public static ViewCardHomeArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardHomeArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated views to root only when attachToRoot is set. The layout id picks the
    // binding that is returned.
    return ViewDataBinding.<ViewCardHomeArticleListBinding>inflateInternal(inflater, R.layout.view_card_home_article_list, root, attachToRoot, component);
  }

  public static ViewCardHomeArticleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardHomeArticleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_card_home_article_list, or the lookup by layout
    // id yields a different binding.
    return (ViewCardHomeArticleListBinding) bind(component, view, R.layout.view_card_home_article_list);
  }
}
