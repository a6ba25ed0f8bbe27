/*
 * Collects analytics events, wraps them with session data and sends them in batches through
 * BrariviaApi. A single static session is shared by all instances. getSession creates it, renews
 * it after 30 minutes of inactivity or blanks its identity, and returns a copy that each event
 * builder attaches. Every event passes through track, which adds a weight to a running total. The
 * queue is flushed on the first event and then whenever the total reaches 10. A failed send puts
 * the batch back and forces the next event to flush. The public trackXxx methods only assemble
 * event-specific info and pick a weight, where 10 sends at once and 3 or 1 waits for more events.
 */
package com.brarivia.brarivia;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.brarivia.brarivia.model.Domain;
import com.brarivia.brarivia.model.SearchQuery;
import com.brarivia.brarivia.model.holidanalytics.Holidalytic;
import com.brarivia.brarivia.model.holidanalytics.HolidalyticApartmentInfo;
import com.brarivia.brarivia.model.holidanalytics.HolidalyticClickoutInfo;
import com.brarivia.brarivia.model.holidanalytics.HolidalyticFilters;
import com.brarivia.brarivia.model.holidanalytics.HolidalyticSearchResult;
import com.brarivia.brarivia.model.holidanalytics.HolidalyticSession;
import com.brarivia.brarivia.model.holidanalytics.HolidalyticShareApartment;
import com.brarivia.brarivia.model.holidanalytics.HolidalyticShell;
import com.brarivia.brarivia.model.search.Offer;
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata;

import api.BrariviaApi;
import app.analytics.LinkAndTravelUtils;
import app.deeplink.SearchUriBuilder;
import abtest.ABTestConfig;
import config.FeatureConfig;
import config.FeatureFlag;
import config.FeatureRegistry;
import kotlin.jvm.functions.Function1;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HolidalyticEventTracker {
    /**
     * Set once the A/B test config has loaded; it is never cleared.
     */
    private static        boolean abTestReady;
    private boolean sourceFlag;
    private String sourceName;
    private Function1<Holidalytic, Void> onEventListener;

    /**
     * Shared by all instances; getSession and setDeepLink create it lazily.
     */
    private static HolidalyticSession   currentSession;
    /**
     * Sum of the weights of queued events since the last flush; reaching 10 triggers a send.
     */
    private        int                  pendingWeight;
    private        ArrayDeque<HolidalyticShell> pendingShells  = new ArrayDeque<>();
    /**
     * False only until the first flush; afterwards only the weight threshold triggers sending.
     */
    private        boolean              flushScheduled = false;

    private Context           context;
    private BrariviaApi         eventApi;
    private FeatureConfig     featureFlags;
    private Domain            domain;
    private Currency          currency;
    private SearchUriBuilder  urlBuilder;

    HolidalyticEventTracker(
          Context context,
          BrariviaApi eventApi,
          FeatureConfig featureFlags,
          Domain domain,
          Currency currency
    ) {
        this.context = context;
        this.eventApi = eventApi;
        this.featureFlags = featureFlags;
        this.domain = domain;
        this.currency = currency;
        urlBuilder = new SearchUriBuilder(domain);
    }

    /**
     * An inactive session has no start time, activity time or unique id, only the current A/B test
     * names.
     */
    private static HolidalyticSession createSession(Context context, boolean active) {
        AnalyticsTracker.shouldShowAppReview(context);
        HolidalyticSession session = new HolidalyticSession();
        if (active) {
            session.startedAt = session.lastActivityAt = new Date().getTime();
            session.uniqueId = UUID.randomUUID().toString();
        }
        session.abTest = ABTestConfig.Companion.getInstance().getActiveTestNames();
        return session;
    }

    /**
     * With updateActivity true, a gap above 1800000 ms (30 minutes) replaces the session. For
     * example, activity at 10:00 followed by an event at 10:31 starts a new session with a new
     * unique id, while an event at 10:20 only moves lastActivityAt. With updateActivity false, the
     * shared session's identity fields are cleared in place.
     */
    public static HolidalyticSession getSession(Context context, boolean updateActivity) {
        if (currentSession == null) {
            currentSession = createSession(context, updateActivity);
        } else if (updateActivity){
            Date now = new Date();
            if (currentSession.lastActivityAt == null
                    || (now.getTime() - currentSession.lastActivityAt) > 1800000) {
                currentSession = createSession(context, updateActivity);
            } else  {
                currentSession.lastActivityAt = now.getTime();
            }
        } else {
            currentSession.lastActivityAt = null;
            currentSession.uniqueId = null;
            currentSession.startedAt = null;
        }
        // Return a copy of the current session
        return new HolidalyticSession(currentSession);
    }

    private static void onFlushComplete() {}

    /**
     * Re-queues the failed batch and sets the weight to 10, so the next tracked event sends these
     * events together with it.
     */
    private void onFlushError(List<HolidalyticShell> batch, Throwable t) {
        Log.e("TravelAnalytics", "Error sending analytics", t);
        pendingShells.addAll(batch);
        pendingWeight = 10;
    }

    /**
     * Records the deep link on the shared session, creating one if none exists yet, and passes the
     * link's tracking parameters on as user properties.
     */
    public static void setDeepLink(Context context, Uri uri, boolean updateSession) {
        if (currentSession == null) {
            currentSession = HolidalyticEventTracker.createSession(context, updateSession);
        }
        currentSession.deepLink = uri.toString();
        AnalyticsTracker.setUserProperties(LinkAndTravelUtils.extractTrackingParams(uri));
    }

    public static void updateAbTest() {
        // Called once the AB test config has loaded, which marks it ready; test names are refreshed
        // only when a session exists.
        abTestReady = true;
        if (currentSession != null && abTestReady) {
            currentSession.abTest = ABTestConfig.Companion.getInstance().getActiveTestNames();
        }
    }

    /**
     * Does nothing while analytics are disabled. Otherwise the listener sees the event before it
     * is queued. push puts each event at the head of the deque, so a batch lists events newest
     * first. For example, three weight-3 events give 3, 6 and 9, and a fourth brings the total to
     * 12 and flushes.
     */
    private void track(Holidalytic event, int addedWeight) {
        if (!FeatureRegistry.getInstance().isAnalyticsEnabled()) {
            return;
        }
        if (onEventListener != null) {
            onEventListener.invoke(event);
        }
        pendingShells.push(new HolidalyticShell(event));
        pendingWeight += addedWeight;
        if (pendingWeight >= 10 || !flushScheduled) {
            flush();
            flushScheduled = true;
        }
    }

    private void trackAttribution(Map<String, String> attribution) {
        boolean userActivity = featureFlags.isEnabled(FeatureFlag.USE_SESSION_ID);
        track(new Holidalytic.Builder(this)
                .setSession(getSession(context, userActivity))
                .setEventName("attribution")
                .setAttributionInfo(attribution).build(), 10);
    }

    /**
     * Snapshots and clears the queue before the request starts, so events tracked during the send
     * go to the next batch. The network call runs on the io scheduler and the results come back on
     * the main thread.
     */
    private void flush() {
        List<HolidalyticShell> batch = new ArrayList<>(pendingShells);
        pendingShells.clear();
        pendingWeight = 0;
        eventApi.trackBatch(batch)
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(HolidalyticEventTracker::onFlushComplete, t -> onFlushError(batch, t));
    }

    /**
     * Converts the count to its decimal text, for example 5 becomes "5"; null stays null.
     */
    private Holidalytic.Builder newBuilderWithCount(String category, String action, String extra, Integer count) {
        String countString = (count == null) ? null : Integer.toString(count);
        return newBuilder(category, action, extra, countString);
    }

    /**
     * The event name joins category and action with a dot, for example "apartmentpage" and
     * "clickout" give "apartmentpage.clickout".
     */
    private Holidalytic.Builder newBuilder(String category, String action, String extra, String value) {
        boolean userActivity = featureFlags.isEnabled(FeatureFlag.USE_SESSION_ID);
        String eventName = category + "." + action;
        return new Holidalytic.Builder(this)
                .setSession(getSession(context, userActivity))
                .setEventName(eventName)
                .setGeneric(category, action, extra, value);
    }

    public String getSourceName() {
        return sourceName;
    }

    public boolean isSourceFlag() {
        return sourceFlag;
    }

    public void setEventListener(Function1<Holidalytic, Void> onEventListener) {
        this.onEventListener = onEventListener;
    }

    void setSource(String sourceName, boolean sourceFlag) {
        this.sourceName = sourceName;
        this.sourceFlag = sourceFlag;
    }

    /**
     * Dereferences the shared session directly, so a session must already exist through getSession
     * or setDeepLink. Attribution is then sent at weight 10, which flushes at once.
     */
    void setAttribution(Map<String, String> attribution) {
        currentSession.attribution = attribution;
        trackAttribution(attribution);
    }

    void trackEvent(String eventName) {
        boolean updateSession = featureFlags.isEnabled(FeatureFlag.USE_SESSION_ID);
        track(new Holidalytic.Builder(this)
                .setSession(getSession(context, updateSession))
                .setEventName(eventName)
                .build(), 3);
    }

    void trackClickout(String type,
                              String source,
                              String publicId,
                              String apartmentId,
                              String provider,
                              Float selectedPrice,
                              Float bestPrice) {
        boolean userActivity = featureFlags.isEnabled(FeatureFlag.USE_SESSION_ID);
        HolidalyticClickoutInfo clickoutInfo = new HolidalyticClickoutInfo();
        clickoutInfo.type = type;
        clickoutInfo.apartmentId = apartmentId;
        clickoutInfo.provider = provider;
        clickoutInfo.selectedPrice = selectedPrice;
        clickoutInfo.bestPrice = bestPrice;
        clickoutInfo.currency = currency.getCurrencyCode();
        clickoutInfo.publicId = publicId;

        // The session set here replaces the one newBuilder attached, and the currency code comes
        // from the tracker's configured currency.
        track(newBuilder("apartmentpage", "clickout", type, source)
                .setSession(getSession(context, userActivity))
                .setClickoutInfo(clickoutInfo)
                .build(), 10);
    }

    void trackAvailable(String type, String publicId, Date from, Date to) {
        Holidalytic.Builder builder = newBuilder("apartmentpage",
                "updateinformation",
                "available",
                publicId);
        builder.setAvailabilityInfo(type, from, to, true);
        track(builder.build(), 3);
    }

    void trackNoImages(String publicId) {
        track(newBuilder("apartmentpage", "updateinformation", "no_images", publicId).build(), 3);
    }

    void trackNotAvailable(String type, String publicId, Date from, Date to) {
        Holidalytic.Builder builder = newBuilder("apartmentpage",
                "updateinformation",
                "not_available",
                publicId);
        builder.setAvailabilityInfo(type, from, to, false);
        track(builder.build(), 3);
    }

    void trackFirstOpen() {
        track(newBuilderWithCount("app", "first_open", null, null).build(), 10);
    }

    void trackRemoteNotificationOpened(String notificationId, String url) {
        boolean updateSession = featureFlags.isEnabled(FeatureFlag.USE_SESSION_ID);
        track(new Holidalytic.Builder(this)
                .setSession(getSession(context, updateSession))
                .setEventName(AnalyticsTracker.REMOTE_NOTIFICATION_OPENED)
                .setRemoteNotificationOpened(notificationId, url)
                .build(), 10);
    }

    void trackView(String eventName, HolidalyticApartmentInfo info, String id) {
        boolean userActivity = featureFlags.isEnabled(FeatureFlag.USE_SESSION_ID);
        track(newBuilder("view", eventName, null, null)
                .setSession(getSession(context, userActivity))
                .setViewInfo(eventName, info, id)
                .build(), 3);
    }

    void trackSearchResult(SearchQuery query, SearchResultMetadata metadata, float loadingDuration) {
        boolean updateSession = featureFlags.isEnabled(FeatureFlag.USE_SESSION_ID);
        HolidalyticSearchResult searchResultInfo = new HolidalyticSearchResult();
        searchResultInfo.countOfResults = metadata.getResultCount();
        searchResultInfo.query = query.searchValue;
        searchResultInfo.loadingDuration = loadingDuration;
        searchResultInfo.searchId = metadata.getSearchId();

        // Dates are reported only as a pair; one date alone is dropped.
        if (query.fromDate != null && query.toDate != null) {
            searchResultInfo.fromDate = query.fromDate;
            searchResultInfo.toDate = query.toDate;
        }

        if (query.regionIds != null) {
            searchResultInfo.regionId = query.regionIds;
        }

        // The person count is left unset when adults plus children is zero.
        int countOfPersons = query.getAdults() + query.getChildren();
        if (countOfPersons > 0) {
            searchResultInfo.countOfPersons = countOfPersons;
        }

        searchResultInfo.url = urlBuilder.build(query, metadata).toString();
        searchResultInfo.filters = HolidalyticFilters.createFromSearchQuery(query);

        track(new Holidalytic.Builder(this)
                .setSession(getSession(context, updateSession))
                .setEventName(AnalyticsTracker.SEARCH_RESULT_LOADED)
                .setSearchResultLoadedInfo(searchResultInfo)
                .build(), 3);
    }

    /**
     * The price is optional. bestPrice keeps only the integer part of the total, so 199.9 becomes
     * 199. Weight 1 makes this the lowest-priority event.
     */
    void trackShareApartment(String viewName, Offer offer) {
        HolidalyticShareApartment info = new HolidalyticShareApartment();
        info.publicId = offer.getGroupId();
        if (offer.getPrice() != null) {
            info.currency = offer.getPrice().getCcy();
            if (offer.getPrice().getTotal() != null) {
                info.bestPrice = offer.getPrice().getTotal().intValue();
            }
        }
        info.viewName = viewName;

        track(newBuilder(viewName, "click", "share_apartment", null)
                .setShareApartmentInfo(info)
                .build(), 1);
    }

    void trackTransition(String eventName, String target) {
        trackTransitionFull(eventName, target, null, null, null, null);
    }

    void trackTransitionWithInfo(String eventName,
                                        String target,
                                        HolidalyticApartmentInfo apartmentInfo,
                                        String id) {
        trackTransitionFull(eventName, target, null, apartmentInfo, id, null);
    }

    void trackTransitionWithType(String eventName, String target, String type) {
        trackTransitionFull(eventName, target, type, null, null, null);
    }

    /**
     * Every transition variant ends here and is tracked with weight 10, so each transition sends
     * the queue immediately.
     */
    void trackTransitionFull(String eventName, String target, String type, HolidalyticApartmentInfo apartmentInfo, String id, String extra) {
        boolean userActivity = featureFlags.isEnabled(FeatureFlag.USE_SESSION_ID);
        track(new Holidalytic.Builder(this)
                .setSession(getSession(context, userActivity))
                .setEventName(AnalyticsTracker.TRANSITION_EVENT)
                .setTransitionInfo(eventName, target, type, apartmentInfo, id, null)
                .build(), 10);
    }

    void trackTransitionWithExtra(String eventName, String target, String type, String extra) {
        trackTransitionFull(eventName, target, type, null, null, extra);
    }

    void trackWithCount(String category, String action, String extra, Integer count) {
        track(newBuilderWithCount(category, action, extra, count).build(), 3);
    }

    void trackGeneric(String category, String action, String extra, String id) {
        track(newBuilder(category, action, extra, id).build(), 3);
    }

    public Context getContext() {
        return context;
    }

    public Domain getDomain() {
        return domain;
    }
}
