/*
 * Loads the data for the main overview screen. An announcement and a teaser list are fetched in
 * parallel on background threads, combined into one MainOverviewData and handed to subclass hooks
 * on the main thread. A subclass calls load(), then receives either handleData with the combined
 * result or handleError with the failure. The announcement is optional and falls back to null,
 * while the teaser list is required, so its failure fails the whole load. Running subscriptions
 * share one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package de.pelreza.activity;

import androidx.lifecycle.ViewModel;

import de.pelreza.F100Application;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.application.AnnouncementModel;
import de.pelreza.models.webapi.model.v1.application.AnnouncementWrapperModel;
import de.pelreza.models.webapi.model.v2.main.MainTeaserListWrapperModel;
import de.pelreza.net.service.api.v1.ApplicationService;
import de.pelreza.net.service.api.v2.MainService;
import de.pelreza.resources.Configuration;
import de.pelreza.utils.AuthUtils;
import de.pelreza.utils.RemoteConfig;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public abstract class AbstractMainOverviewViewModel extends ViewModel {

    /**
     * Result passed to handleData. The announcement may be null, but teasers is never null there,
     * because a null list fails the load before it is built.
     */
    public static class MainOverviewData {

        public AnnouncementModel announcement;
        public List<WebapiModel> teasers;

        MainOverviewData(final AnnouncementModel announcement, final List<WebapiModel> teasers) {
            this.announcement = announcement;
            this.teasers = teasers;
        }
    }

    /**
     * Holds every subscription started by load(). Disposing it in onCleared stops delivery of
     * pending results, so no callback reaches a cleared ViewModel.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();

        disposables.dispose();
    }

    /**
     * Each call starts a new pair of requests and adds it to disposables. Earlier calls are not
     * cancelled, so each call ends in its own handleData or handleError.
     */
    public void load() {
        disposables.add(
                getMainOverviewData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleData, this::handleError)
        );
    }

    /**
     * Empty hooks for subclasses to override. Because of observeOn, both are called on the main
     * thread.
     */
    protected void handleData(MainOverviewData mainOverviewData) {}

    protected void handleError(Throwable throwable) {}

    Single<MainOverviewData> getMainOverviewData(){
        // Each source subscribes on io, so both requests run in parallel. A missing announcement
        // yields a null announcement, and an error in the teaser list goes to handleError.
        return Single.zip(
                getAnnouncement().map(Collections::singletonList).onErrorReturnItem(Collections.emptyList()),
                getTeaserList(),
                (announcements, teasers) -> new MainOverviewData(announcements.isEmpty() ? null : announcements.get(0), teasers)
        );
    }

    private Single<AnnouncementModel> getAnnouncement() {
        return Single
                .fromCallable(() -> {
                    final Response<AnnouncementWrapperModel> response = ApiServiceBuilder.service(ApplicationService.class)
                            .announcement(Configuration.getClientInfo())
                            .blockingGet();
                    final AnnouncementWrapperModel model = response.body();
                    // Null when the request fails or has no body. RxJava 2 treats a null from
                    // fromCallable as an error, which the zip turns into a null announcement.
                    return response.isSuccessful() && model != null ? model.getAnnouncement() : null;
                })
                .subscribeOn(Schedulers.io());
    }

    private Single<List<WebapiModel>> getTeaserList() {
        return Single
                .fromCallable(() -> {
                    // When personalization is on, the auth token and the UUID are sent; otherwise
                    // both arguments are null.
                    final boolean isPersonalizedOverviewActivatedOrOverridden = RemoteConfig.INSTANCE.isPersonalizedOverviewActivatedOrOverridden();
                    final Response<MainTeaserListWrapperModel> response = ApiServiceBuilder.service(MainService.class)
                            .teaserList(isPersonalizedOverviewActivatedOrOverridden ? AuthUtils.getAuthToken(F100Application.getInstance()) : null,
                                    isPersonalizedOverviewActivatedOrOverridden ? Configuration.getUUId() : null)
                            .blockingGet();
                    final MainTeaserListWrapperModel model = response.body();
                    // A failed response or a missing body yields null. fromCallable turns that
                    // null into an error, which reaches handleError through the zip.
                    return response.isSuccessful() && model != null ? model.getTeaserList() : null;
                })
                .subscribeOn(Schedulers.io());
    }
}
