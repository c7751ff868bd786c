/*
 * Supplies the app's activities, fragments and views with their dependencies and builds the view
 * models that Hilt's default factories hand out. Each private factory method calls the
 * TrendsStreamApiModule factories again on every call, and the component keeps nothing but the
 * application, so every request builds its repositories and APIs anew. Hilt's activity or fragment
 * factory asks getHiltInternalFactoryFactory, which pairs the key map from viewModelKeys with a
 * fresh ViewModelC. That builder ignores its inputs and returns the provider map from
 * viewModelProviders. A view model is served only if its class name is a key in both maps.
 */
package de.pelreza;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import de.pelreza.activity.AbstractComposeActivity;
import de.pelreza.activity.AbstractComposeActivity_GeneratedInjector;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.AbstractRootActivity_GeneratedInjector;
import de.pelreza.activity.experts.ExpertDetailActivity;
import de.pelreza.activity.experts.ExpertDetailActivity_GeneratedInjector;
import de.pelreza.activity.experts.ExpertWatchlistActivity;
import de.pelreza.activity.experts.ExpertWatchlistActivity_GeneratedInjector;
import de.pelreza.activity.experts.ExpertsListActivity;
import de.pelreza.activity.experts.ExpertsListActivity_GeneratedInjector;
import de.pelreza.activity.geek.GeekToolsActivity;
import de.pelreza.activity.geek.GeekToolsActivity_GeneratedInjector;
import de.pelreza.activity.main.MainActivity;
import de.pelreza.activity.main.MainActivity_GeneratedInjector;
import de.pelreza.activity.main.MainActivity_MembersInjector;
import de.pelreza.activity.news.summary.NewsSummaryActivity;
import de.pelreza.activity.news.summary.NewsSummaryActivity_GeneratedInjector;
import de.pelreza.activity.trends.TrendsStreamCardDetailActivity;
import de.pelreza.activity.trends.TrendsStreamCardDetailActivity_GeneratedInjector;
import de.pelreza.activity.trends.TrendsStreamKIPreviousActivity;
import de.pelreza.activity.trends.TrendsStreamKIPreviousActivity_GeneratedInjector;
import de.pelreza.compose.components.experts.detail.ExpertsDetailViewModel;
import de.pelreza.compose.components.experts.detail.ExpertsDetailViewModel_HiltModules$KeyModule;
import de.pelreza.compose.components.experts.detail.ExpertsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import de.pelreza.compose.components.experts.find.ExpertsListViewModel;
import de.pelreza.compose.components.experts.find.ExpertsListViewModel_HiltModules$KeyModule;
import de.pelreza.compose.components.experts.find.ExpertsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import de.pelreza.compose.components.news.summary.NewsSummaryViewModel;
import de.pelreza.compose.components.news.summary.NewsSummaryViewModel_HiltModules$KeyModule;
import de.pelreza.compose.components.news.summary.NewsSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import de.pelreza.compose.components.push.PushSettingViewModel;
import de.pelreza.compose.components.push.PushSettingViewModel_HiltModules$KeyModule;
import de.pelreza.compose.components.push.PushSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import de.pelreza.compose.components.trends.TrendsStreamViewModel;
import de.pelreza.compose.components.trends.TrendsStreamViewModel_HiltModules$KeyModule;
import de.pelreza.compose.components.trends.TrendsStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import de.pelreza.compose.components.trends.game.LotteryGameViewModel;
import de.pelreza.compose.components.trends.game.LotteryGameViewModel_HiltModules$KeyModule;
import de.pelreza.compose.components.trends.game.LotteryGameViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import de.pelreza.compose.components.trends.tranding.buzz.BuzzAlarmsViewModel;
import de.pelreza.compose.components.trends.tranding.buzz.BuzzAlarmsViewModel_HiltModules$KeyModule;
import de.pelreza.compose.components.trends.tranding.buzz.BuzzAlarmsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import de.pelreza.compose.components.trends.tranding.buzz.BuzzViewModel;
import de.pelreza.compose.components.trends.tranding.buzz.BuzzViewModel_HiltModules$KeyModule;
import de.pelreza.compose.components.trends.tranding.buzz.BuzzViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import de.pelreza.compose.components.trends.tranding.instrument.TrendingInstrumentViewModel;
import de.pelreza.compose.components.trends.tranding.news.TrendingNewsViewModel;
import de.pelreza.compose.components.trends.tranding.sentiment.SentimentVotesViewModel;
import de.pelreza.compose.components.trends.tranding.stockpulseki.StockpulseKIPreviousViewModel;
import de.pelreza.compose.components.trends.tranding.stockpulseki.StockpulseKIViewModel;
import de.pelreza.compose.components.trends.tranding.top100.FactsetTop100ViewModel;
import de.pelreza.compose.components.trends.tranding.toptrades.TopTradesViewModel;
import de.pelreza.compose.components.trends.tranding.video.VideoCardViewModel;
import de.pelreza.compose.components.trends.tranding.instrument.TrendingInstrumentViewModel_HiltModules$KeyModule;
import de.pelreza.compose.components.trends.tranding.instrument.TrendingInstrumentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import de.pelreza.depinject.TrendsStreamApiModule_ProvideApplicationFactory;
import de.pelreza.depinject.TrendsStreamApiModule_ProvideExpertsApiFactory;
import de.pelreza.depinject.TrendsStreamApiModule_ProvideExploreStreamApiFactory;
import de.pelreza.depinject.TrendsStreamApiModule_ProvideFinanceNewsApiFactory;
import de.pelreza.depinject.TrendsStreamApiModule_ProvideGameServiceApiFactory;
import de.pelreza.depinject.TrendsStreamApiModule_ProvideMostTradedApiFactory;
import de.pelreza.depinject.TrendsStreamApiModule_ProvideRetrofitFactory;
import de.pelreza.depinject.TrendsStreamApiModule_ProvideVoteServiceApiFactory;
import de.pelreza.fragment.community.TrendsStreamFragment;
import de.pelreza.fragment.community.TrendsStreamFragment_GeneratedInjector;
import de.pelreza.compose.components.watchlist.WatchlistViewModel;
import de.pelreza.compose.components.watchlist.info.WatchlistInfoViewModel;
import de.pelreza.compose.components.watchlist.insight.WatchlistInsightViewModel;
import de.pelreza.compose.components.watchlist.news.WatchlistNewsViewModel;
import de.pelreza.compose.components.watchlist.transaction.WatchlistTransactionsViewModel;
import de.pelreza.fragment.watchlist.WatchlistDetailFragment;
import de.pelreza.fragment.watchlist.WatchlistDetailFragment_GeneratedInjector;
import de.pelreza.fragment.watchlist.WatchlistInfoFragment;
import de.pelreza.fragment.watchlist.WatchlistInfoFragment_GeneratedInjector;
import de.pelreza.fragment.watchlist.WatchlistInsightFragment;
import de.pelreza.fragment.watchlist.WatchlistInsightFragment_GeneratedInjector;
import de.pelreza.repository.explore.StreamRepo;
import de.pelreza.repository.game.LotteryGameRepository;
import de.pelreza.view.cards.NewsSummaryCarouselCard;
import de.pelreza.view.cards.NewsSummaryCarouselCard_GeneratedInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The app's Hilt component, written by hand in place of the one Hilt's processor would generate:
 * one unscoped component that serves the application, its activities, fragments and views (none
 * of their bindings is scoped), with the bindings of TrendsStreamApiModule and the view models
 * that have Hilt modules. Built once per application by F100Application.
 */
public final class F100Application_HiltComponents implements GeneratedComponent,
    AbstractComposeActivity_GeneratedInjector, AbstractRootActivity_GeneratedInjector,
    ExpertDetailActivity_GeneratedInjector, ExpertWatchlistActivity_GeneratedInjector,
    ExpertsListActivity_GeneratedInjector, GeekToolsActivity_GeneratedInjector,
    MainActivity_GeneratedInjector, NewsSummaryActivity_GeneratedInjector,
    TrendsStreamCardDetailActivity_GeneratedInjector, TrendsStreamKIPreviousActivity_GeneratedInjector,
    TrendsStreamFragment_GeneratedInjector, WatchlistInsightFragment_GeneratedInjector,
    WatchlistInfoFragment_GeneratedInjector, WatchlistDetailFragment_GeneratedInjector,
    NewsSummaryCarouselCard_GeneratedInjector,
    DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

  /**
   * Each class here is registered by Class.getName() in viewModelKeys, and needs a provider under
   * the same name in viewModelProviders; if a class is a key but has no provider, Hilt's factory
   * fails when that view model is requested.
   */
  private static final Class<?>[] WATCHLIST_VIEW_MODELS = {WatchlistViewModel.class,
      WatchlistInfoViewModel.class, WatchlistInsightViewModel.class, WatchlistNewsViewModel.class,
      WatchlistTransactionsViewModel.class};
  /** The trends cards' view models, whose Hilt modules are not checked in either. */
  private static final Class<?>[] TRENDS_CARD_VIEW_MODELS = {FactsetTop100ViewModel.class, TrendingNewsViewModel.class,
      SentimentVotesViewModel.class, TopTradesViewModel.class, VideoCardViewModel.class, StockpulseKIViewModel.class,
      StockpulseKIPreviousViewModel.class};

  /**
   * The only state of the component: every binding below is built on demand from this and the
   * module factories.
   */
  private final F100Application application;

  /**
   * Stores the application and builds nothing yet; repositories and APIs appear only when a
   * binding method runs.
   */
  F100Application_HiltComponents(F100Application application) {
    this.application = application;
  }

  /**
   * Every binding that needs the application gets it through the module's provideApplication, fed
   * with the stored field, instead of reading the field directly.
   */
  private F100Application f100Application() {
    return TrendsStreamApiModule_ProvideApplicationFactory.provideApplication(application);
  }

  /**
   * Makes a new StreamRepo on each call, so each view model that takes one gets its own.
   * provideRetrofit is called three times, once per API, and each result is handed to that API's
   * module factory.
   */
  private StreamRepo streamRepo() {
    return new StreamRepo(
        TrendsStreamApiModule_ProvideExploreStreamApiFactory.provideExploreStreamApi(TrendsStreamApiModule_ProvideRetrofitFactory.provideRetrofit()),
        TrendsStreamApiModule_ProvideMostTradedApiFactory.provideMostTradedApi(TrendsStreamApiModule_ProvideRetrofitFactory.provideRetrofit()),
        TrendsStreamApiModule_ProvideVoteServiceApiFactory.provideVoteServiceApi(TrendsStreamApiModule_ProvideRetrofitFactory.provideRetrofit()));
  }

  /**
   * Also a new instance per call: MainActivity (injectMainActivity) and each LotteryGameViewModel
   * end up with separate repositories.
   */
  private LotteryGameRepository lotteryGameRepository() {
    return new LotteryGameRepository(f100Application(),
        TrendsStreamApiModule_ProvideGameServiceApiFactory.provideGameServiceApi(TrendsStreamApiModule_ProvideRetrofitFactory.provideRetrofit()));
  }

  /**
   * Builds the map that Hilt's default factory uses to decide whether a requested class is a Hilt
   * view model. There are 21 entries, 9 from Hilt modules and 12 from the two arrays, matching the
   * 21 providers in viewModelProviders.
   */
  private Map<String, Boolean> viewModelKeys() {
    Map<String, Boolean> keys = new HashMap<>();
    // Each line keys the entry by the module's lazyClassKeyName and takes its value from the same
    // view model's KeyModule.provide(); the name must match the key of its provider in
    // viewModelProviders.
    keys.put(TrendsStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, TrendsStreamViewModel_HiltModules$KeyModule.provide());
    keys.put(LotteryGameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, LotteryGameViewModel_HiltModules$KeyModule.provide());
    keys.put(TrendingInstrumentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, TrendingInstrumentViewModel_HiltModules$KeyModule.provide());
    keys.put(BuzzAlarmsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, BuzzAlarmsViewModel_HiltModules$KeyModule.provide());
    keys.put(BuzzViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, BuzzViewModel_HiltModules$KeyModule.provide());
    keys.put(ExpertsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ExpertsDetailViewModel_HiltModules$KeyModule.provide());
    keys.put(ExpertsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ExpertsListViewModel_HiltModules$KeyModule.provide());
    keys.put(NewsSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, NewsSummaryViewModel_HiltModules$KeyModule.provide());
    keys.put(PushSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, PushSettingViewModel_HiltModules$KeyModule.provide());
    // view models of the watchlist screens, whose Hilt modules are not checked in
    for (Class<?> viewModel : WATCHLIST_VIEW_MODELS) {
      // The key is the binary class name, which is what LazyClassKeyMap compares when it is asked
      // with a Class; the value is set to true directly because these classes have no KeyModule.
      keys.put(viewModel.getName(), true);
    }
    // The seven trends card view models are registered the same way; their providers are the last
    // seven entries of viewModelProviders.
    for (Class<?> viewModel : TRENDS_CARD_VIEW_MODELS) {
      keys.put(viewModel.getName(), true);
    }
    return keys;
  }

  /** The view models of the Hilt view model map, each made new on request. */
  private Map<String, Provider<ViewModel>> viewModelProviders() {
    // A new map, with new lambdas, on each call. A lambda builds nothing until Hilt calls get() on
    // it, and each get() builds the view model together with fresh repositories or APIs.
    Map<String, Provider<ViewModel>> providers = new HashMap<>();
    // Like most entries here, this passes a StreamRepo made just for this view model; no
    // repository is shared between two view models.
    providers.put(TrendsStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, () -> new TrendsStreamViewModel(f100Application(), streamRepo()));
    // The lottery view model's repository is built by lotteryGameRepository, which calls the game
    // service API factory with a new provideRetrofit result.
    providers.put(LotteryGameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, () -> new LotteryGameViewModel(f100Application(), lotteryGameRepository()));
    providers.put(TrendingInstrumentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, () -> new TrendingInstrumentViewModel(f100Application(), streamRepo()));
    providers.put(BuzzAlarmsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, () -> new BuzzAlarmsViewModel(f100Application(), streamRepo()));
    providers.put(BuzzViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, () -> new BuzzViewModel(f100Application(), streamRepo()));
    // Both experts view models receive an experts API built from their own provideRetrofit call,
    // not a shared one.
    providers.put(ExpertsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, () -> new ExpertsDetailViewModel(f100Application(),
        TrendsStreamApiModule_ProvideExpertsApiFactory.provideExpertsApi(TrendsStreamApiModule_ProvideRetrofitFactory.provideRetrofit())));
    providers.put(ExpertsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, () -> new ExpertsListViewModel(f100Application(),
        TrendsStreamApiModule_ProvideExpertsApiFactory.provideExpertsApi(TrendsStreamApiModule_ProvideRetrofitFactory.provideRetrofit())));
    providers.put(NewsSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, () -> new NewsSummaryViewModel(f100Application(),
        TrendsStreamApiModule_ProvideFinanceNewsApiFactory.provideFinanceNewsApi(TrendsStreamApiModule_ProvideRetrofitFactory.provideRetrofit())));
    // PushSettingViewModel needs only the application.
    providers.put(PushSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, () -> new PushSettingViewModel(f100Application()));
    // From here on the keys are Class.getName() strings, the same keys viewModelKeys puts in from
    // the two arrays, so the two maps line up.
    providers.put(WatchlistViewModel.class.getName(), () -> new WatchlistViewModel(f100Application(),
        TrendsStreamApiModule_ProvideExpertsApiFactory.provideExpertsApi(TrendsStreamApiModule_ProvideRetrofitFactory.provideRetrofit())));
    // The other four watchlist view models take only the application; WatchlistViewModel above is
    // the one that also gets the experts API.
    providers.put(WatchlistInfoViewModel.class.getName(), () -> new WatchlistInfoViewModel(f100Application()));
    providers.put(WatchlistInsightViewModel.class.getName(), () -> new WatchlistInsightViewModel(f100Application()));
    providers.put(WatchlistNewsViewModel.class.getName(), () -> new WatchlistNewsViewModel(f100Application()));
    providers.put(WatchlistTransactionsViewModel.class.getName(), () -> new WatchlistTransactionsViewModel(f100Application()));
    // The trends card view models all take a StreamRepo, each one a fresh instance from
    // streamRepo().
    providers.put(FactsetTop100ViewModel.class.getName(), () -> new FactsetTop100ViewModel(f100Application(), streamRepo()));
    providers.put(TrendingNewsViewModel.class.getName(), () -> new TrendingNewsViewModel(f100Application(), streamRepo()));
    providers.put(SentimentVotesViewModel.class.getName(), () -> new SentimentVotesViewModel(f100Application(), streamRepo()));
    providers.put(TopTradesViewModel.class.getName(), () -> new TopTradesViewModel(f100Application(), streamRepo()));
    providers.put(VideoCardViewModel.class.getName(), () -> new VideoCardViewModel(f100Application(), streamRepo()));
    providers.put(StockpulseKIViewModel.class.getName(), () -> new StockpulseKIViewModel(f100Application(), streamRepo()));
    providers.put(StockpulseKIPreviousViewModel.class.getName(), () -> new StockpulseKIPreviousViewModel(f100Application(), streamRepo()));
    return providers;
  }

  /** Builds the view model component of one view model: it hands out the view model map. */
  private final class ViewModelC implements ViewModelComponent, ViewModelComponentBuilder, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Hilt's factory calls the builder methods in the order savedStateHandle, viewModelLifecycle,
     * build; this class is both builder and component, so each step returns the same object.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is dropped: no provider in viewModelProviders takes a SavedStateHandle.
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // The lifecycle is dropped as well; nothing built here registers with it.
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // The builder is returned as the component, so one ViewModelC per
      // getViewModelComponentBuilder call serves both roles.
      return this;
    }

    /**
     * Asked by Hilt's factory once the component is built; the factory then looks up the requested
     * class in this map.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // LazyClassKeyMap turns the string keys into a map that answers lookups by Class through the
      // class name, e.g. WatchlistInfoViewModel.class finds the entry put under
      // WatchlistInfoViewModel.class.getName().
      return LazyClassKeyMap.of(viewModelProviders());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // A new empty map per call: none of the providers uses assisted creation.
      return new HashMap<>();
    }
  }

  /**
   * Reached through DefaultViewModelFactories.ActivityEntryPoint and FragmentEntryPoint, which
   * AbstractActivity.getDefaultViewModelProviderFactory relies on via getActivityFactory.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Pairs the key set with a new ViewModelC; the keys decide whether Hilt's factory handles a
    // class at all, and the builder supplies the providers for the classes it does handle.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Wrapped like the provider map so Hilt can ask with a Class while the keys stay strings; a
    // new map is built on each call.
    return LazyClassKeyMap.of(viewModelKeys());
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // ViewModelC is an inner class, so each instance reads viewModelProviders through this
    // component and the application it holds.
    return new ViewModelC();
  }

  /**
   * The only injector here that sets anything.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // The activity receives a new LotteryGameRepository built through lotteryGameRepository,
    // separate from the one any LotteryGameViewModel gets.
    MainActivity_MembersInjector.injectLotteryGameRepository(mainActivity, lotteryGameRepository());
  }

  /**
   * Has nothing to inject; the method is here only to satisfy the injector interface, and the same
   * holds for the empty injectors below.
   */
  @Override
  public void injectAbstractComposeActivity(AbstractComposeActivity abstractComposeActivity) {
  }

  /**
   * Called from AbstractRootActivity.inject, which its injected flag limits to once per activity;
   * nothing is set, so the call has no effect.
   */
  @Override
  public void injectAbstractRootActivity(AbstractRootActivity abstractRootActivity) {
  }

  /**
   * No fields of this activity are injected here.
   */
  @Override
  public void injectExpertDetailActivity(ExpertDetailActivity expertDetailActivity) {
  }

  /**
   * No fields of this activity are injected here.
   */
  @Override
  public void injectExpertWatchlistActivity(ExpertWatchlistActivity expertWatchlistActivity) {
  }

  /**
   * No fields of this activity are injected here.
   */
  @Override
  public void injectExpertsListActivity(ExpertsListActivity expertsListActivity) {
  }

  /**
   * No fields of this activity are injected here.
   */
  @Override
  public void injectGeekToolsActivity(GeekToolsActivity geekToolsActivity) {
  }

  /**
   * The news summary screen's view model comes from the provider map, not from this method.
   */
  @Override
  public void injectNewsSummaryActivity(NewsSummaryActivity newsSummaryActivity) {
  }

  /**
   * No fields of this activity are injected here.
   */
  @Override
  public void injectTrendsStreamCardDetailActivity(TrendsStreamCardDetailActivity trendsStreamCardDetailActivity) {
  }

  /**
   * No fields of this activity are injected here.
   */
  @Override
  public void injectTrendsStreamKIPreviousActivity(TrendsStreamKIPreviousActivity trendsStreamKIPreviousActivity) {
  }

  /**
   * The trends fragment's view models come from the provider map through FragmentEntryPoint;
   * nothing is injected into the fragment itself.
   */
  @Override
  public void injectTrendsStreamFragment(TrendsStreamFragment trendsStreamFragment) {
  }

  /**
   * No fields of this fragment are injected here.
   */
  @Override
  public void injectWatchlistInsightFragment(WatchlistInsightFragment watchlistInsightFragment) {
  }

  /**
   * No fields of this fragment are injected here.
   */
  @Override
  public void injectWatchlistInfoFragment(WatchlistInfoFragment watchlistInfoFragment) {
  }

  /**
   * No fields of this fragment are injected here.
   */
  @Override
  public void injectWatchlistDetailFragment(WatchlistDetailFragment watchlistDetailFragment) {
  }

  /**
   * The carousel card view is served by this application-level component like the activities are,
   * and gets nothing injected either.
   */
  @Override
  public void injectNewsSummaryCarouselCard(NewsSummaryCarouselCard newsSummaryCarouselCard) {
  }
}
