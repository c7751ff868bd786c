/*
 * Binds the ad compound layout: a LinearLayout root, a native ad container that includes
 * view_card_native_add_content, and id-mapped views for the other ad containers and debug values.
 * The constructor maps nine slots and links the included binding. After that, invalidation,
 * pending checks, the lifecycle owner and rebind passes are all forwarded to that child, while
 * this binding binds no values itself.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.pelreza.R;

public class ViewContainerItemAdsCompoundBindingImpl extends ViewContainerItemAdsCompoundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: root 0, native ad container 1, included binding 2, and ids in 3 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include sits inside slot 1, the native ad container, and its binding is placed in slot
    // 2.
    sIncludes.setIncludes(1,
        new String[] {"view_card_native_add_content"},
        new int[] {2},
        new int[] {R.layout.view_card_native_add_content});
    // Slot map: compound_container 3, publisher_ad_container 4, ad_debug_container 5,
    // inventory_value 6, adsizes_value 7, bfrefid_value 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compound_container, 3);
    sViewsWithIds.put(R.id.publisher_ad_container, 4);
    sViewsWithIds.put(R.id.ad_debug_container, 5);
    sViewsWithIds.put(R.id.inventory_value, 6);
    sViewsWithIds.put(R.id.adsizes_value, 7);
    sViewsWithIds.put(R.id.bfrefid_value, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ViewContainerItemAdsCompoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewContainerItemAdsCompoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count; the views follow the base constructor's order, not slot
    // order, with slot 5 (ad_debug_container) first and slot 4 (publisher_ad_container) last.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[1]
        , (ViewCardNativeAddContentBinding) bindings[2]
        , (FrameLayout) bindings[4]
        );
    // Links the child so a rebind it requests is routed through this binding.
    setContainedBinding(this.nativeAdContent);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The native ad container was found by tag, like the root, so its tag is cleared too.
    this.nativeAdContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2 here; any nonzero value makes hasPendingBindings true until executeBindings
        // resets it to 0.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the included binding as well, so its views refresh in the next pass.
    nativeAdContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if either this binding or the native ad content still has work.
    if (nativeAdContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding uses the same lifecycle owner as this one.
    nativeAdContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so even with one local field declared, no change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings within this pass, after this flag is cleared.
    executeBindingsOn(nativeAdContent);
  }
}
