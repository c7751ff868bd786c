/*
 * Exposes the six views of the gallery screen as final fields: the drawer, the toolbar, a zoomable
 * image, and the title and credit texts with their layout. Its static bind methods attach a
 * binding to a view already inflated from R.layout.activity_gallery.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import de.pelreza.R;
import de.pelreza.view.image.TouchImageView;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView galleryImageCredit;

  @NonNull
  public final TextView galleryImageTitle;

  @NonNull
  public final LinearLayout galleryTextLayout;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses supply each view already cast. The arguments follow the alphabetical order of the
   * fields, not the order of the slots in the bindings array.
   */
  protected ActivityGalleryBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView galleryImageCredit, @NonNull TextView galleryImageTitle,
      @NonNull LinearLayout galleryTextLayout, @NonNull TouchImageView image,
      @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.galleryImageCredit = galleryImageCredit;
    this.galleryImageTitle = galleryImageTitle;
    this.galleryTextLayout = galleryTextLayout;
    this.image = image;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View view) {
    // Delegates to the two-argument form, passing the component that DataBindingUtil holds as its
    // default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view,
                                            @Nullable Object bindingComponent) {
    // The cast depends on the layout id resolving to a binding of this type.
    return (ActivityGalleryBinding) bind(bindingComponent, view, R.layout.activity_gallery);
  }
}
