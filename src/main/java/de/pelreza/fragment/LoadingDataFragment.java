package de.pelreza.fragment;

import android.os.Bundle;

/**
 * Base of the fragments without a view that load data for their activity: it registers its data
 * when the activity is created and unregisters it again (see AbstractFragment), and it is kept
 * across configuration changes so that a load in progress is not started twice.
 */
public abstract class LoadingDataFragment extends AbstractFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(true);
  }
}
