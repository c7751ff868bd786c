/*
 * Binds the bottom-sheet layout from one root view. mapBindings walks the view tree and fills an
 * 11-slot array: slot 0 holds the root LinearLayout, and slots 1 to 10 hold the views listed in
 * the id table. The constructor casts those slots to the ten superclass parameters and marks the
 * binding dirty. The dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reads it under the
 * same lock.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

public class FragmentAddIdentifierBottomSheetBindingImpl extends FragmentAddIdentifierBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot order follows the layout. progress is 1, the headline and favorites texts are 2 to 4,
    // the portfolio group is 5 to 7 and the watchlist group is 8 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.headline_remove, 2);
    sViewsWithIds.put(R.id.favorites_remove, 3);
    sViewsWithIds.put(R.id.favorites_add, 4);
    sViewsWithIds.put(R.id.portfolio, 5);
    sViewsWithIds.put(R.id.portfolio_arrow, 6);
    sViewsWithIds.put(R.id.portfolio_list, 7);
    sViewsWithIds.put(R.id.watchlist, 8);
    sViewsWithIds.put(R.id.watchlist_arrow, 9);
    sViewsWithIds.put(R.id.watchlist_list, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentAddIdentifierBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentAddIdentifierBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Maps slots to parameters, for example favoritesAdd from slot 4 and progress from slot 1. A
    // wrong index here would cast a view to the wrong type.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[7]
        , (ProgressBar) bindings[1]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[9]
        , (RecyclerView) bindings[10]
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
