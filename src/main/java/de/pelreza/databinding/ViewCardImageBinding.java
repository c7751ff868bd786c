/*
 * Gives typed access to the view_card_image layout, whose one exposed view is an ImageView.
 * inflate creates the views and the binding together, and bind attaches to existing views. Both
 * resolve the binding class by the layout id.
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

/**
 * Data binding for the view_card_image layout; the views are found by mapBindings in ViewCardImageBindingImpl.
 */
public abstract class ViewCardImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Receives the observable field count and the image view located by the subclass. The view is
   * stored in a final field.
   */
  protected ViewCardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ViewCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views join root, and the layout id decides the binding
    // class.
    return ViewDataBinding.<ViewCardImageBinding>inflateInternal(inflater, R.layout.view_card_image, root, attachToRoot, component);
  }

  public static ViewCardImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from view_card_image yield a binding of this type, because the lookup
    // uses that layout id.
    return (ViewCardImageBinding) bind(component, view, R.layout.view_card_image);
  }
}
