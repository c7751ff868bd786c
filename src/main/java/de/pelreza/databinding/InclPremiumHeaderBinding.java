/*
 * Holds the premium header's image, overlay container and two label views as public final fields,
 * and inflates the layout through the data binding library. The image and label types are the
 * app's own view classes, not the platform ImageView.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.layout.ImageView;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for incl_premium_header.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class InclPremiumHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout overlayContainer;

  @NonNull
  public final LabelView subtext;

  @NonNull
  public final LabelView text;

  /**
   * A subclass must pass image, overlayContainer, subtext and text in that order; _localFieldCount
   * goes straight to the base class.
   */
  protected InclPremiumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      LinearLayout overlayContainer,
      LabelView subtext,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.overlayContainer = overlayContainer;
    this.subtext = subtext;
    this.text = text;
  }

  @NonNull
  public static InclPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InclPremiumHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed on the layout resource id.
    return ViewDataBinding.<InclPremiumHeaderBinding>inflateInternal(inflater, R.layout.incl_premium_header, root, attachToRoot, component);
  }
}
