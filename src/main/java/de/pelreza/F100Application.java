/*
 * The application class. It exposes the running instance, a lazily created configuration and
 * preloaded main-overview data through static accessors. onCreate initialises Firebase and the
 * tracking and push SDKs in a fixed order. getData opens the requery entity store on first use and
 * migrates legacy data into it. The Hilt holder methods delegate to a component manager that
 * builds the hand-written component.
 */
package de.pelreza;

import android.app.Application;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.pelreza.fragment.main.MainOverviewViewModel;
import de.pelreza.resources.Configuration;
import de.pelreza.sqlite.MigrationHelper;
import de.pelreza.sqlite.model.Models;
import de.pelreza.tracking.PreinstallTrackingWrapper;
import de.pelreza.utils.TrackingControl;
import de.pelreza.utils.agma.AgmaManager;
import de.pelreza.utils.cleverpush.CleverPushManager;
import de.pelreza.utils.firebase.CrashlyticsLogs;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;

/**
 * The application: a Hilt application whose component {@link F100Application_HiltComponents} is
 * written by hand, the requery store of the local entities, the app configuration and the SDK
 * set-up at start.
 */
public class F100Application extends Application implements GeneratedComponentManagerHolder {

  private static F100Application instance;
  private static Configuration configuration;
  /**
   * Null until setMainOverviewPreloadData is called, so readers must handle its absence.
   */
  private static MainOverviewViewModel.MainOverviewData mainOverviewPreloadData;

  /**
   * The supplier runs only when the component is first requested. F100Application_HiltComponents
   * is then created with this application.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(() -> new F100Application_HiltComponents(this));

  private ReactiveEntityStore<Object> data;

  public static F100Application getInstance() {
    return instance;
  }

  public static Configuration getConfiguration() {
    // Created on the first call and reused after that.
    if (configuration == null) {
      configuration = new Configuration();
    }
    return configuration;
  }

  public static MainOverviewViewModel.MainOverviewData getMainOverviewPreloadData() {
    return mainOverviewPreloadData;
  }

  public static void setMainOverviewPreloadData(MainOverviewViewModel.MainOverviewData data) {
    mainOverviewPreloadData = data;
  }

  @Override
  public void onCreate() {
    // The instance is set before any other start-up work, so code run during initialisation can
    // already reach getInstance.
    instance = this;
    super.onCreate();
    // Firebase is initialised before the tracking and SDK set-up that follows.
    FirebaseApp.initializeApp(this);
    // The configuration is created at start, so later static calls return this same object.
    getConfiguration();
    TrackingControl.INSTANCE.initTracking();
    TrackingControl.INSTANCE.initCriteo(this);
    new PreinstallTrackingWrapper().init();
    AgmaManager.INSTANCE.init(this);
    CleverPushManager.initCleverPush(this);
  }

  /**
   * The requery store of {@link Models#DEFAULT} on the app's SQLite database; legacy favourite
   * databases are moved into it when it is first opened.
   */
  public synchronized ReactiveEntityStore<Object> getData() {
    // The synchronized null check opens the store once per process. The legacy migration therefore
    // also runs only on that first open.
    if (data == null) {
      // The database is opened with schema version 1 of the default model.
      DatabaseSource source = new DatabaseSource(this, Models.DEFAULT, 1);
      data = ReactiveSupport.toReactiveStore(new EntityDataStore<>(source.getConfiguration()));
      // Migration finishes before the store is returned, so callers see legacy favourites already
      // moved.
      new MigrationHelper(this).migrateLegacy(data);
    }
    return data;
  }

  /**
   * The message is only written to Logcat. Crashlytics receives just the throwable.
   */
  public void logNonFatal(String message, Throwable throwable) {
    Log.e("F100", message, throwable);
    CrashlyticsLogs.INSTANCE.logNonFatalException(throwable);
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return componentManager;
  }

  @Override
  public Object generatedComponent() {
    // The first call builds the component through the supplier, and later calls return the same
    // one.
    return componentManager.generatedComponent();
  }
}
