/*
 * Abstract data binding for the small article teaser include. It exposes ten child views: the
 * headline, kicker and source date texts, the image and ad-choices icons, and several container or
 * marker views typed as plain View. The concrete subclass assigns them from mapped slots, and
 * callers obtain an instance through inflate.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for incl_article_teaser_small.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class InclArticleTeaserSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adChoices;

  /**
   * These fields are typed as plain View, so callers can only use the View API on them without a
   * cast.
   */
  @NonNull
  public final View articleContainer;

  @NonNull
  public final View footer;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView kicker;

  @NonNull
  public final View kickerContainer;

  @NonNull
  public final View personalized;

  @NonNull
  public final View playIcon;

  @NonNull
  public final TextView sourceDate;

  /**
   * The subclass must pass the views in exactly this order; each argument is stored unchanged in
   * the field of the same name.
   */
  protected InclArticleTeaserSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adChoices,
      View articleContainer,
      View footer,
      TextView headline,
      ImageView image,
      TextView kicker,
      View kickerContainer,
      View personalized,
      View playIcon,
      TextView sourceDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adChoices = adChoices;
    this.articleContainer = articleContainer;
    this.footer = footer;
    this.headline = headline;
    this.image = image;
    this.kicker = kicker;
    this.kickerContainer = kickerContainer;
    this.personalized = personalized;
    this.playIcon = playIcon;
    this.sourceDate = sourceDate;
  }

  @NonNull
  public static InclArticleTeaserSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InclArticleTeaserSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the teaser layout and returns its binding, attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<InclArticleTeaserSmallBinding>inflateInternal(inflater, R.layout.incl_article_teaser_small, root, attachToRoot, component);
  }
}
