/*
 * Declares the binding for view_card_depot_article_teaser. It holds the menu button, the card
 * content container, three LabelViews and the nested binding of the news feedback container. The
 * inflate and bind factories each end in the ViewDataBinding helpers with the layout id, and the
 * object they return is cast to this type. The two-argument forms use DataBindingUtil's default
 * component; the forms that take a component are deprecated but still work.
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
 * Data binding for the view_card_depot_article_teaser layout; the views are found by mapBindings in ViewCardDepotArticleTeaserBindingImpl.
 */
public abstract class ViewCardDepotArticleTeaserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final LabelView footer;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final LabelView kicker;

  /**
   * Holds a binding built on the news_feedback_container view, not the view itself, so its child
   * views are reached through it.
   */
  @NonNull
  public final NewsFeedbackContainerBinding newsFeedbackContainer;

  protected ViewCardDepotArticleTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMenu,
      LinearLayout cardContent,
      LabelView footer,
      LabelView headline,
      LabelView kicker,
      NewsFeedbackContainerBinding newsFeedbackContainer) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.cardContent = cardContent;
    this.footer = footer;
    this.headline = headline;
    this.kicker = kicker;
    this.newsFeedbackContainer = newsFeedbackContainer;
  }

  @NonNull
  public static ViewCardDepotArticleTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardDepotArticleTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardDepotArticleTeaserBinding>inflateInternal(inflater, R.layout.view_card_depot_article_teaser, root, attachToRoot, component);
  }

  public static ViewCardDepotArticleTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardDepotArticleTeaserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCardDepotArticleTeaserBinding) bind(component, view, R.layout.view_card_depot_article_teaser);
  }
}
