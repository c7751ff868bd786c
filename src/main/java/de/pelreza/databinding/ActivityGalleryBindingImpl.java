/*
 * Concrete gallery binding. mapBindings walks the inflated tree into a six-slot array whose
 * indexes come from sViewsWithIds, with slot 0 as the root drawer. The private constructor then
 * casts each slot into the parent's fields. There are no variables or observed fields, so
 * invalidateAll and executeBindings only set and clear a dirty flag.
 */
package de.pelreza.databinding;

import android.view.View;

import de.pelreza.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These slot indexes decide the casts below. For example, galleryImageCredit is second in the
    // parent's argument list but is read from bindings[5], because its id maps to 5.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.gallery_text_layout, 3);
    sViewsWithIds.put(R.id.gallery_image_title, 4);
    sViewsWithIds.put(R.id.gallery_image_credit, 5);
  }

  private long mDirtyFlags = -1;

  public ActivityGalleryBindingImpl(
      @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull final View root) {
    // Six slots: the root at 0 plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityGalleryBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[4],
        (android.widget.LinearLayout) bindings[3],
        (de.pelreza.view.image.TouchImageView) bindings[1],
        (androidx.appcompat.widget.Toolbar) bindings[2]
    );
    // Clears the tag that mapBindings used to find the root; setRootTag then stores this binding
    // on the root view.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @androidx.annotation.Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so this only marks the binding as up to date, and
    // hasPendingBindings then returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
