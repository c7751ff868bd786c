/*
 * Concrete binding for the depot item limits form: it finds the layout's views by id, hands them
 * to the base class and tracks whether a rebind is due. With no variables or expressions,
 * executeBindings only clears the dirty flag and setVariable changes nothing.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class InclDepotItemLimitsFormBindingImpl extends InclDepotItemLimitsFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take 1
    // to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.upper_label, 1);
    sViewsWithIds.put(R.id.upper, 2);
    sViewsWithIds.put(R.id.img_clear_upper, 3);
    sViewsWithIds.put(R.id.lower_label, 4);
    sViewsWithIds.put(R.id.lower, 5);
    sViewsWithIds.put(R.id.img_clear_lower, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll runs, and any nonzero value means a
   * rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public InclDepotItemLimitsFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root in slot 0 plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private InclDepotItemLimitsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base constructor's parameter order, not the id map: imgClearLower comes
    // first and gets bindings[6], the slot mapped to img_clear_lower.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (EditText) bindings[5]
        , (TextView) bindings[4]
        , (EditText) bindings[2]
        , (TextView) bindings[1]
        );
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
