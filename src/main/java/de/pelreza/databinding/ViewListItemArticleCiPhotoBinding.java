/*
 * Gives typed entry points for the view_list_item_article_ci_photo layout and holds its credit
 * LabelView and photo ImageView. The short inflate and bind overloads add DataBindingUtil's
 * default component and delegate to the deprecated ones. Those pass the layout id to
 * ViewDataBinding and cast the binding it returns. Which mapped slot fills each field is settled
 * in the subclass.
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
 * Data binding for the view_list_item_article_ci_photo layout; the views are found by mapBindings in ViewListItemArticleCiPhotoBindingImpl.
 */
public abstract class ViewListItemArticleCiPhotoBinding extends ViewDataBinding {
  /**
   * Filled from slot 2, the view with id credit.
   */
  @NonNull
  public final LabelView credit;

  /**
   * Filled from slot 1, the view with id photo.
   */
  @NonNull
  public final ImageView photo;

  /**
   * credit comes before photo here, the reverse of their slot order, so the subclass passes slot 2
   * first.
   */
  protected ViewListItemArticleCiPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView credit,
      ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.credit = credit;
    this.photo = photo;
  }

  @NonNull
  public static ViewListItemArticleCiPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the photo layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ViewListItemArticleCiPhotoBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_photo, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiPhotoBinding bind(@NonNull View view) {
    // Adds the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from the photo layout.
    return (ViewListItemArticleCiPhotoBinding) bind(component, view, R.layout.view_list_item_article_ci_photo);
  }
}
