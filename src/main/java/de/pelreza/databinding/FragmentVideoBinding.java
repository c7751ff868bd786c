/*
 * Exposes the video screen's recycler view, an ExoPlayer StyledPlayerView and a FrameLayout, with
 * static factories that inflate the layout through the data binding library.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import de.pelreza.R;

/**
 * Data binding for fragment_video.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final StyledPlayerView player;

  @NonNull
  public final FrameLayout playerContainer;

  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView content,
      StyledPlayerView player,
      FrameLayout playerContainer) {
    // Fields are set once from the views the subclass found; the argument order content, player,
    // playerContainer is the reverse of their slots 3, 2, 1 in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.player = player;
    this.playerContainer = playerContainer;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Looks the layout up by its resource id and hands the component on to the binding.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }
}
