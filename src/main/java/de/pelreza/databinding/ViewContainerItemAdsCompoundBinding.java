/*
 * Declares the binding for view_container_item_ads_compound: containers for compound, native and
 * publisher ads, a nested binding for the native ad content, and a debug block with three value
 * TextViews. The static inflate methods inflate the layout and return the binding the data binding
 * library creates for it. All fields are final and set once in the constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for view_container_item_ads_compound.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ViewContainerItemAdsCompoundBinding extends ViewDataBinding {
  /**
   * Found by id ad_debug_container; the subclass takes it from slot 5.
   */
  @NonNull
  public final LinearLayout adDebugContainer;

  /**
   * Found by id adsizes_value, slot 7 in the subclass.
   */
  @NonNull
  public final TextView adsizesValue;

  /**
   * Found by id bfrefid_value, slot 8 in the subclass.
   */
  @NonNull
  public final TextView bfrefidValue;

  /**
   * Found by id compound_container, slot 3 in the subclass.
   */
  @NonNull
  public final FrameLayout compoundContainer;

  /**
   * Found by id inventory_value, slot 6 in the subclass.
   */
  @NonNull
  public final TextView inventoryValue;

  /**
   * Holds the included native ad content. It has no id entry in the subclass, so it is found by
   * tag in slot 1.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  /**
   * Binding for the included view_card_native_add_content layout, not a View; the subclass
   * forwards invalidation, lifecycle owner and rebinding to it.
   */
  @NonNull
  public final ViewCardNativeAddContentBinding nativeAdContent;

  /**
   * Found by id publisher_ad_container, slot 4 in the subclass.
   */
  @NonNull
  public final FrameLayout publisherAdContainer;

  /**
   * The subclass passes 1 as _localFieldCount, unlike the other bindings in this package, which
   * pass 0.
   */
  protected ViewContainerItemAdsCompoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adDebugContainer,
      TextView adsizesValue,
      TextView bfrefidValue,
      FrameLayout compoundContainer,
      TextView inventoryValue,
      FrameLayout nativeAdContainer,
      ViewCardNativeAddContentBinding nativeAdContent,
      FrameLayout publisherAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adDebugContainer = adDebugContainer;
    this.adsizesValue = adsizesValue;
    this.bfrefidValue = bfrefidValue;
    this.compoundContainer = compoundContainer;
    this.inventoryValue = inventoryValue;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdContent = nativeAdContent;
    this.publisherAdContainer = publisherAdContainer;
  }

  @NonNull
  public static ViewContainerItemAdsCompoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContainerItemAdsCompoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; a non-null root also gives it layout
    // params.
    return ViewDataBinding.<ViewContainerItemAdsCompoundBinding>inflateInternal(inflater, R.layout.view_container_item_ads_compound, root, attachToRoot, component);
  }
}
