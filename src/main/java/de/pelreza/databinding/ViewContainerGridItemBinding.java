/*
 * Abstract data-binding base for a grid item container layout, exposing ten views as public final
 * fields that the constructor sets once. The views cover a data area, an edit area and an info
 * area inside a FrameLayout. Both inflate overloads end in inflateInternal with this layout's id.
 * The three-argument form supplies DataBindingUtil's default component, and the deprecated form
 * takes the component from the caller.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewContainerGridItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView editLine1;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  /**
   * The first three arguments go to ViewDataBinding. Each remaining view is stored in the field of
   * the same name, so argument order must match the parameter list.
   */
  protected ViewContainerGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout dataContainer, ConstraintLayout editContainer,
      ImageView editIcon, TextView editLine1, TextView info, ConstraintLayout infoContainer,
      TextView line1, TextView line2, TextView line3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dataContainer = dataContainer;
    this.editContainer = editContainer;
    this.editIcon = editIcon;
    this.editLine1 = editLine1;
    this.info = info;
    this.infoContainer = infoContainer;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  @NonNull
  public static ViewContainerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, which the deprecated overload passes through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContainerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_container_grid_item into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ViewContainerGridItemBinding>inflateInternal(inflater, R.layout.view_container_grid_item, root, attachToRoot, component);
  }
}
