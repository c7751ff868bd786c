/*
 * Holds the recommendations screen's list, overlay and swipe-to-refresh views. It inflates the
 * fragment_recommendations layout through the data binding library, which picks the concrete
 * subclass registered for that layout.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;
import de.pelreza.view.overlay.RecommendationsOverlayView;

public abstract class FragmentRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecommendationsOverlayView overlay;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * The fields are set once here from views the subclass located, so they stay the same for the
   * binding's lifetime.
   */
  protected FragmentRecommendationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, RecommendationsOverlayView overlay,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.overlay = overlay;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded to inflateInternal, which inflates the layout id; the binding it
    // creates is then cast to this type.
    return (FragmentRecommendationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommendations, root, attachToRoot, component);
  }
}
