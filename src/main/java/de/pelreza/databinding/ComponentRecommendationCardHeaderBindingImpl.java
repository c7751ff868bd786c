/*
 * Binds the recommendation card header from a single root view. mapBindings fills a 7-slot array
 * from the id table, and the constructor passes six views up in the superclass's parameter order
 * while keeping the root LinearLayout itself. One dirty flag records pending work: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings resets it to 0 without touching any view,
 * and hasPendingBindings returns true while it is non-zero.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class ComponentRecommendationCardHeaderBindingImpl extends ComponentRecommendationCardHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the view ids to slots 1 to 6 in layout order. Slot 0 is the root, which gives the count
    // of 7 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.new_indicator, 1);
    sViewsWithIds.put(R.id.instrument_name, 2);
    sViewsWithIds.put(R.id.instrument_wkn, 3);
    sViewsWithIds.put(R.id.recommendation_type_icon, 4);
    sViewsWithIds.put(R.id.alert, 5);
    sViewsWithIds.put(R.id.menu, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ComponentRecommendationCardHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ComponentRecommendationCardHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders the slots to match the parameters: alert is slot 5, menu is slot 6, newIndicator is
    // slot 1 and recommendationTypeIcon is slot 4.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to it.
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
