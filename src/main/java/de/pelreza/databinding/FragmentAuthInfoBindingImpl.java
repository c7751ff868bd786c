/*
 * Concrete auth-info binding that maps seven view slots, one of them an included card binding, and
 * keeps its own pending state in step with that child. invalidateAll, hasPendingBindings and
 * executeBindings each act on both this binding's flag word and the nested card. As a result, a
 * rebind of the parent also rebinds the card.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

public class FragmentAuthInfoBindingImpl extends FragmentAuthInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in total. setIncludes attaches the included layout to slot 1, the inner
    // LinearLayout, and its binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1
        , new String[] {"view_card_auth0_login_info"}
        , new int[] {2}
        , new int[] {R.layout.view_card_auth0_login_info});
    sViewsWithIds = new SparseIntArray();
    // The remaining views with IDs take slots 3 to 6. They follow the ScrollView root at 0, the
    // LinearLayout at 1 and the included card at 2.
    sViewsWithIds.put(R.id.required_container, 3);
    sViewsWithIds.put(R.id.auth_info_header, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.button_login, 6);
  }
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1L;

  public FragmentAuthInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAuthInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ViewCardAuth0LoginInfoBinding) bindings[2]
        , (TextView) bindings[4]
        , (Button) bindings[6]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[3]
        );
    // Registers the card as a child binding, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.auth0LoginInfoCard);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 rather than 0x1, and any nonzero value counts as pending. The card is
        // invalidated too, so both rebind on the next pass.
        mDirtyFlags = 0x2L;
    }
    auth0LoginInfoCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding is clean, a dirty card still means work is pending.
    if (auth0LoginInfoCard.hasPendingBindings()) {
        return true;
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
    // The flags are cleared first, and then the card runs its own pending bindings.
    executeBindingsOn(auth0LoginInfoCard);
  }
}
