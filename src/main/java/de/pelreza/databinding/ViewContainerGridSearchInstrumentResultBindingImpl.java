/*
 * Binds the instrument search result layout: a LinearLayout root that includes
 * incl_list_item_instrument, whose binding sits in slot 1. The parent forwards invalidation,
 * pending checks and rebind passes to that child, so the two stay in step. The parent itself binds
 * no values and only clears its own dirty flag.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ViewContainerGridSearchInstrumentResultBindingImpl extends ViewContainerGridSearchInstrumentResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: the root in 0 and the included layout's binding in 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The include sits directly under slot 0, the root; its binding goes into slot 1 and is built
    // from R.layout.incl_list_item_instrument.
    sIncludes.setIncludes(0
        , new String[] {"incl_list_item_instrument"}
        , new int[] {1}
        , new int[] {R.layout.incl_list_item_instrument});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ViewContainerGridSearchInstrumentResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewContainerGridSearchInstrumentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, since nothing is observed here.
    super(bindingComponent, root, 0
        , (InclListItemInstrumentBinding) bindings[1]
        );
    // Links the child to this binding, so a rebind the child asks for is routed through this one.
    setContainedBinding(this.instrument);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The child is invalidated too; without this a full invalidate would leave the included views
    // unrefreshed.
    instrument.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if either this binding or the included one still has work.
    if (instrument.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts any id and keeps nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no field change dirties this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, after this binding's flag is cleared.
    executeBindingsOn(instrument);
  }
}
