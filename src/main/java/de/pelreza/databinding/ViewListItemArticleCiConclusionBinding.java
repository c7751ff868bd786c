/*
 * Holds typed references to the conclusion item's button, headline, image, image container and
 * text, and provides inflate and bind factories for its layout. Each short overload looks up the
 * default binding component and delegates to its long form, which hands the layout id to the
 * library. The library returns a concrete subclass, and that subclass supplies these views through
 * the constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_article_ci_conclusion layout; the views are found by mapBindings in ViewListItemArticleCiConclusionBindingImpl.
 */
public abstract class ViewListItemArticleCiConclusionBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPdfBox;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LabelView text;

  /**
   * The field count goes to the base class for listener bookkeeping. The five views are stored as
   * given, so their non-null markers are true only when each one was found.
   */
  protected ViewListItemArticleCiConclusionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPdfBox,
      LabelView headline,
      ImageView image,
      FrameLayout imageContainer,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPdfBox = buttonPdfBox;
    this.headline = headline;
    this.image = image;
    this.imageContainer = imageContainer;
    this.text = text;
  }

  @NonNull
  public static ViewListItemArticleCiConclusionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiConclusionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemArticleCiConclusionBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_conclusion, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiConclusionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiConclusionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here, not anything on the view, selects which binding is built, so the
    // view should be the root of this layout.
    return (ViewListItemArticleCiConclusionBinding) bind(component, view, R.layout.view_list_item_article_ci_conclusion);
  }
}
