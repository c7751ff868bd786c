/*
 * Binds the customer review layout. The constructor maps each view with an id to a slot, hands the
 * five views to the superclass and then marks the binding dirty. A single dirty flag tracks
 * pending work: invalidateAll sets it and requests a rebind, executeBindings clears it and
 * hasPendingBindings reports it. No view values are written during binding, because
 * executeBindings only resets the flag.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ComponentCustomerReviewBindingImpl extends ComponentCustomerReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives each view id its slot number. Slot 0 is the root, so the array built by mapBindings
    // has 6 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.author, 2);
    sViewsWithIds.put(R.id.date, 3);
    sViewsWithIds.put(R.id.rating, 4);
    sViewsWithIds.put(R.id.text, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1 with all bits set, so the binding counts as pending before invalidateAll narrows
   * the flag to 1.
   */
  private long mDirtyFlags = -1L;

  public ComponentCustomerReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
  }

  private ComponentCustomerReviewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slots follow the id table, not the parameter order: author comes from slot 2 and avatar from
    // slot 1.
    super(bindingComponent, roots[0], 0
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (RatingBar) bindings[4]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags every root view in the array with this binding, although only roots[0] became the
    // binding's root above.
    setRootTag(roots);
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
