/*
 * Abstract binding for an ad item layout that exposes three FrameLayout containers and the binding
 * of a nested native-ad layout. All four are set once in the constructor. The concrete subclass
 * decides which mapped view fills each field. Callers create instances through inflate, with
 * either the default component or an explicit one.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for view_item_ads_compound.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ViewItemAdsCompoundBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout compoundContainer;

  @NonNull
  public final FrameLayout nativeAdContainer;

  /**
   * This is a ViewBinding of its own layout rather than a view; the subclass builds it from the
   * nested view it maps.
   */
  @NonNull
  public final ViewItemAdsNativeContentBinding nativeAdContent;

  @NonNull
  public final FrameLayout publisherAdContainer;

  protected ViewItemAdsCompoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout compoundContainer,
      FrameLayout nativeAdContainer,
      ViewItemAdsNativeContentBinding nativeAdContent,
      FrameLayout publisherAdContainer) {
    // The local field count comes from the subclass, which passes zero because it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.compoundContainer = compoundContainer;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdContent = nativeAdContent;
    this.publisherAdContainer = publisherAdContainer;
  }

  @NonNull
  public static ViewItemAdsCompoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAdsCompoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemAdsCompoundBinding>inflateInternal(inflater, R.layout.view_item_ads_compound, root, attachToRoot, component);
  }
}
