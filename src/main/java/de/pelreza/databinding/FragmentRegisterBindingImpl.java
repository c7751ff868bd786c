/*
 * Binds the register form layout by walking its inflated view tree once. The walk places the root
 * and nine id-bearing children into a ten-slot array, and the children, cast to their widget
 * types, go to the superclass constructor. No values are bound into the views: construction sets a
 * single dirty flag, and the rebind pass only clears it, so hasPendingBindings turns false after
 * the first pass.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.pelreza.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
    // the root, so the numbers run 1 to 9 and the array size passed below is 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email_container, 1);
    sViewsWithIds.put(R.id.email, 2);
    sViewsWithIds.put(R.id.password_container, 3);
    sViewsWithIds.put(R.id.password, 4);
    sViewsWithIds.put(R.id.newsletter, 5);
    sViewsWithIds.put(R.id.tos, 6);
    sViewsWithIds.put(R.id.tos_label, 7);
    sViewsWithIds.put(R.id.button_register, 8);
    sViewsWithIds.put(R.id.button_cancel, 9);
  }

  @NonNull
  private final ScrollView mboundView0;

  /**
   * -1 marks every bit dirty; the constructor's call to invalidateAll then narrows it to the
   * single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter list, not slot order: button_cancel sits in slot 9
    // yet is passed first, and a slot holding a different widget type would fail its cast with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[9]
        , (Button) bindings[8]
        , (TextInputEditText) bindings[2]
        , (TextInputLayout) bindings[1]
        , (CheckBox) bindings[5]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (CheckBox) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (ScrollView) bindings[0];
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
