/*
 * Declares the binding type for the inbox layout, which exposes a message list and a text view for
 * the empty case. Callers get an instance through inflate, which passes the layout resource to
 * ViewDataBinding; that builds the view tree and the concrete subclass, which fills both final
 * fields through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

/**
 * Data binding for fragment_inbox.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentInboxBinding extends ViewDataBinding {
  /**
   * Final, like recyclerView; both keep pointing at the same views for the whole life of the
   * binding.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the two views the subclass found by id, plus 0 local fields because the layout observes
   * nothing.
   */
  protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
  }
}
