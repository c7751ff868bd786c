/*
 * Holds typed references to the customer presentation label, image and title label of the
 * view_list_item_specials_header layout and offers static ways to get its binding. inflate creates
 * the views from the layout, and bind attaches to views already built from it. The short overloads
 * add the default binding component and delegate to the deprecated overloads, which pass
 * R.layout.view_list_item_specials_header to the ViewDataBinding helpers.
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
 * Data binding for the view_list_item_specials_header layout; the views are found by mapBindings in ViewListItemSpecialsHeaderBindingImpl.
 */
public abstract class ViewListItemSpecialsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LabelView customerPresentation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LabelView title;

  /**
   * Stores the three views in the fields as given; the local field count goes unchanged to
   * ViewDataBinding.
   */
  protected ViewListItemSpecialsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView customerPresentation,
      ImageView image,
      LabelView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerPresentation = customerPresentation;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ViewListItemSpecialsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSpecialsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new views are not
    // added to it.
    return ViewDataBinding.<ViewListItemSpecialsHeaderBinding>inflateInternal(inflater, R.layout.view_list_item_specials_header, root, attachToRoot, component);
  }

  public static ViewListItemSpecialsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSpecialsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemSpecialsHeaderBinding) bind(component, view, R.layout.view_list_item_specials_header);
  }
}
