package de.pelreza.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of all activities. It is also their Hilt base: the component is the application's
 * (see F100Application_HiltComponents), fields are injected by {@link #inject()} once the context
 * is available, and view models come from Hilt's factory.
 */
public abstract class AbstractActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  public AbstractActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  /**
   * Injects the fields of this activity; the Hilt_* bases of the activities with injected fields
   * override it.
   */
  protected void inject() {
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return (GeneratedComponentManager<?>) getApplicationContext();
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
