/*
 * Implements the binding for a detail screen of fourteen TextViews and one button inside a
 * ScrollView root, with no variables or expressions. The constructor maps sixteen slots, the root
 * plus fifteen ids, and casts each slot in the order the base constructor expects, which differs
 * from slot order. After that, the only state is a dirty flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings resets.
 */
package de.pelreza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public class FragmentNetworkJournalDetailBindingImpl extends FragmentNetworkJournalDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids come in label and value pairs, for example url_text_view at slot 1 and url_value at slot
    // 2. The button takes the last slot, 15.
    sViewsWithIds.put(R.id.url_text_view, 1);
    sViewsWithIds.put(R.id.url_value, 2);
    sViewsWithIds.put(R.id.method_text_view, 3);
    sViewsWithIds.put(R.id.method_value, 4);
    sViewsWithIds.put(R.id.status_text_view, 5);
    sViewsWithIds.put(R.id.status_value, 6);
    sViewsWithIds.put(R.id.timeout_text_view, 7);
    sViewsWithIds.put(R.id.timeout_value, 8);
    sViewsWithIds.put(R.id.headers_text_view, 9);
    sViewsWithIds.put(R.id.headers_value, 10);
    sViewsWithIds.put(R.id.request_body_text_view, 11);
    sViewsWithIds.put(R.id.request_body_value, 12);
    sViewsWithIds.put(R.id.response_body_text_view, 13);
    sViewsWithIds.put(R.id.response_body_value, 14);
    sViewsWithIds.put(R.id.copy_all_button, 15);
  }

  @NonNull
  private final ScrollView mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentNetworkJournalDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root slot plus fifteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentNetworkJournalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order. The button from
    // slot 15 comes first, then the headers pair at 9 and 10, and the url pair at 1 and 2 comes
    // last. Swapping two TextView arguments still compiles, so a wrong order shows the wrong view
    // without any error.
    super(bindingComponent, root, 0
        , (Button) bindings[15]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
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
