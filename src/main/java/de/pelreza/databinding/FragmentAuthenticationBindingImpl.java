/*
 * Concrete sign-in binding that maps twelve view slots, the ScrollView root plus eleven views with
 * IDs, and passes those eleven to the parent constructor. The layout binds no variables, so its
 * only state is a flag word. The constructor calls invalidateAll to mark a pass as pending, and
 * executeBindings just clears it.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.pelreza.R;

public class FragmentAuthenticationBindingImpl extends FragmentAuthenticationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11 follow the ID order below. Slot 0 is the root ScrollView, which gives the
    // count of 12 passed to mapBindings.
    sViewsWithIds.put(R.id.required_container, 1);
    sViewsWithIds.put(R.id.email_container, 2);
    sViewsWithIds.put(R.id.email, 3);
    sViewsWithIds.put(R.id.password_container, 4);
    sViewsWithIds.put(R.id.password, 5);
    sViewsWithIds.put(R.id.new_password, 6);
    sViewsWithIds.put(R.id.error_message, 7);
    sViewsWithIds.put(R.id.button_login, 8);
    sViewsWithIds.put(R.id.text_register, 9);
    sViewsWithIds.put(R.id.guideline, 10);
    sViewsWithIds.put(R.id.button_register, 11);
  }
  @NonNull
  private final ScrollView mboundView0;

  /**
   * Starts with every bit set, so the instance reads as pending even before invalidateAll replaces
   * the value with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentAuthenticationBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, buttonLogin
    // comes from slot 8 and buttonRegister from slot 11, matching the IDs put at those slots
    // above.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (TextView) bindings[11]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[2]
        , (TextView) bindings[7]
        , (Guideline) bindings[10]
        , (TextView) bindings[6]
        , (TextInputEditText) bindings[5]
        , (TextInputLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the tag that mapBindings used to find the root layout; setRootTag then links the root
    // view back to this binding.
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
    // Reads the flags under the same lock that invalidateAll and executeBindings use when writing
    // them; a nonzero value means a pass is still owed.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
