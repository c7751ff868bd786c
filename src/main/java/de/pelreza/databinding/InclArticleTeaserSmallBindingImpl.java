/*
 * Concrete binding for the small article teaser layout. A static table gives the ten teaser views
 * ids in slots 1 to 10, and mapBindings fills an 11-slot array with them plus the root
 * LinearLayout in slot 0. The private constructor hands slots 1 to 10 to the superclass in order,
 * then tags the root and schedules the first rebind. No data is bound, so rebinds only clear the
 * dirty mask held under the instance lock.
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

public class InclArticleTeaserSmallBindingImpl extends InclArticleTeaserSmallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers run from 1 to 10 because slot 0 is the root. Adding a view means a new slot and
    // a higher count in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_choices, 1);
    sViewsWithIds.put(R.id.article_container, 2);
    sViewsWithIds.put(R.id.footer, 3);
    sViewsWithIds.put(R.id.headline, 4);
    sViewsWithIds.put(R.id.image, 5);
    sViewsWithIds.put(R.id.kicker, 6);
    sViewsWithIds.put(R.id.kicker_container, 7);
    sViewsWithIds.put(R.id.personalized, 8);
    sViewsWithIds.put(R.id.play_icon, 9);
    sViewsWithIds.put(R.id.source_date, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public InclArticleTeaserSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 = root slot 0 plus the ten id slots; a view with slot 11 or above would not fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private InclArticleTeaserSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order matches the superclass parameter order: slot 1 (ad choices) first, through
    // slot 10 (source date). The 0 means no observed local fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[7]
        , (View) bindings[8]
        , (View) bindings[9]
        , (TextView) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag after mapping, before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero mask stays set until executeBindings runs; hasPendingBindings reports it.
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
    // No variables are declared, so each id is accepted without storing a value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions, so the rebind only resets the mask.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
