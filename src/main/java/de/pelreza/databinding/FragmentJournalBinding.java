/*
 * Declares the binding type for the journal layout, which exposes a tab strip and a view pager.
 * Callers get it through inflate: ViewDataBinding inflates the layout resource, builds the
 * concrete subclass, and that subclass fills both final fields through the protected constructor
 * so the caller can link tabs and pager.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.pelreza.R;

/**
 * Data binding for fragment_journal.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentJournalBinding extends ViewDataBinding {
  /**
   * Final, as is tabs, so both keep naming the same views for the binding's whole life.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * Gets the pager and tabs the subclass found by id and 0 local fields, since nothing is
   * observed.
   */
  protected FragmentJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized against it.
    return ViewDataBinding.<FragmentJournalBinding>inflateInternal(inflater, R.layout.fragment_journal, root, attachToRoot, component);
  }
}
