/*
 * Describes one analytics event as public fields, which only the nested Builder can fill because
 * the constructor is private. A Builder is created from the event tracker, which supplies the
 * context, the domain id and the source values. Setters each attach one section, such as a view,
 * transition or generic event. build then stamps the identifiers, user ids, time, device and app
 * data, and returns the object. Sections that are never set stay null.
 */
package com.brarivia.brarivia.model.holidanalytics;

import android.content.Context;

import com.brarivia.brarivia.HoliApplication;
import com.brarivia.brarivia.HolidalyticEventTracker;
import com.brarivia.brarivia.model.AppVersion;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Holidalytic {
    //required fields
    public String uniqueIdentifier; //uuid

    /**
     * (OPTIONAL) String
     * unique id of the current session
     */
    public String sessionId;

    //optional fields
    public String eventName; // overwritten by the generic category and action when setGeneric is used

    /**
     * (REQUIRED) user id
     */
    public String uuid;
    public String personId;
    public String userId;

    public String domainId;
    public String frontendType;

    /**
     * (SPECIAL) Boolean
     */
    public boolean isMobileNative;

    /**
     * Milliseconds since the epoch, taken in build from the same Date as clientLocalTime.
     */
    public long clientTimestamp;

    /**
     * (REQUIRED) format: 2005-08-15T15:52:01+00:00
     */
    public String clientLocalTime;

    /**
     * (SPECIAL)
     */
    public Map<String, String> attributionInfo;

    public String advertisingIdentifier;

    /**
     * (SPECIAL)
     */
    public boolean limitedAdvertisingTracking;

    /**
     * (SPECIAL)
     */
    public HolidalyticClickoutInfo clickoutInfo;

    /**
     * (SPECIAL)
     */
    public HolidalyticViewInfo viewInfo;

    //region

    /**
     * (SPECIAL)
     */
    public HolidalyticSession session;

    /**
     * GENERIC event
     */
    public HolidalyticGeneric generic;

    /**
     * Information about the device
     */
    public HoliDevice device;

    /**
     * Information about the current app
     */
    public AppVersion app;

    /**
     * Events for tracking the avaiability state of an apartment
     */
    public HolidalyticAvailabilityInfo availabilityInfo;

    /**
     * Events for tracking the search result loaded
     */
    public HolidalyticSearchResult searchResultLoadedInfo;

    /**
     * Events for tracking the transition from one view to another
     */
    public HolidalyticTransitionInfo transitionInfo;

    /**
     * Events for lightbox opened and closed
     */
    public HolidalyticShareApartment shareApartmentInfo;

    /**
     * Information for swipe lefts and swipe rights
     */
    public HolidalyticOfferSwitch offerSwitch;

    /**
     * Events for tracking app start with remote notification
     */
    public RemoteNotificationInfo remoteNotificationOpenedInfo;

    /**
     * Events for tracking app got a remote notification
     */
    public RemoteNotificationInfo remoteNotificationReceivedInfo;

    //endregion

    /***
     * A builder patten for the Holidalytic Object
     */
    public static class Builder {
        /**
         * Shared by every Builder; formats a date to the second followed by the zone offset, using
         * the US locale so the digits are ASCII.
         */
        private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        private Context context;
        private String domainId;
        /**
         * The event being filled; each setter writes into it and build returns this same object,
         * so a second build call re-stamps and returns it again rather than a new event.
         */
        private Holidalytic instance;

        /**
         * The domain id is read here, at construction, so the event keeps this domain even if the
         * tracker's domain changes before build; the tracker's source name and flag fill the
         * advertising fields.
         */
        public Builder(final HolidalyticEventTracker holidalyticEventTracker) {
            context = holidalyticEventTracker.getContext();
            domainId = Integer.toString(holidalyticEventTracker.getDomain().getId());

            instance = new Holidalytic();
            instance.advertisingIdentifier = holidalyticEventTracker.getSourceName();
            instance.limitedAdvertisingTracking = holidalyticEventTracker.isSourceFlag();
        }

        /**
         * Each call makes a new RemoteNotificationInfo from the topic and id, replacing any set
         * earlier.
         */
        public Builder setRemoteNotificationOpened(final String topic, final String id) {
            instance.remoteNotificationOpenedInfo = new RemoteNotificationInfo(topic, id);
            return this;
        }
        public Builder setRemoteNotificationReceived(final String topic, final String id) {
            instance.remoteNotificationReceivedInfo = new RemoteNotificationInfo(topic, id);
            return this;
        }

        /**
         * The four values go straight to the HolidalyticOfferSwitch constructor.
         */
        public Builder setOfferSwitch(final String apartmentId, final String swipeType, final Date fromDate, final Date toDate) {
            instance.offerSwitch = new HolidalyticOfferSwitch(apartmentId, swipeType, fromDate, toDate);
            return this;
        }

        //region REQUIRED
        public Builder setShareApartmentInfo(final HolidalyticShareApartment apartmentMetric) {
            // The given object is stored as is, not copied, so later changes to it show up in the
            // event.
            instance.shareApartmentInfo = apartmentMetric;
            return this;
        }

        /**
         * REQUIRED
         */
        public Builder setSearchResultLoadedInfo(final HolidalyticSearchResult searchResultMetric) {
            instance.searchResultLoadedInfo = searchResultMetric;
            return this;
        }

        /**
         * REQUIRED
         */
        public Builder setTransitionInfo(final String from, final String to, final String clickOrDismiss, final HolidalyticApartmentInfo apartmentMetric, final String searchId, final String regionId) {
            // A fresh object is made on each call, so calling again replaces the whole section;
            // clickOrDismiss is stored as reason.
            instance.transitionInfo = new HolidalyticTransitionInfo();
            instance.transitionInfo.from = from;
            instance.transitionInfo.to = to;
            instance.transitionInfo.reason = clickOrDismiss;
            instance.transitionInfo.apartmentInfo = apartmentMetric;
            instance.transitionInfo.searchId = searchId;
            instance.transitionInfo.regionId = regionId;

            return this;
        }

        /**
         * REQUIRED
         */
        public Builder setAvailabilityInfo(final String publicId, final Date fromDate, final Date toDate, final Boolean isBrariviaBookable) {
            instance.availabilityInfo = new HolidalyticAvailabilityInfo();
            instance.availabilityInfo.apartmentPublicId = publicId;
            instance.availabilityInfo.checkIn = fromDate;
            instance.availabilityInfo.checkOut = toDate;
            // The flag is a boxed Boolean, so a null argument stays null rather than becoming
            // false.
            instance.availabilityInfo.availability = isBrariviaBookable;

            return this;
        }

        /**
         * REQUIRED
         */
        public Builder setViewInfo(final String viewName, final HolidalyticApartmentInfo apartmentMetric, final String searchId) {
            instance.viewInfo = new HolidalyticViewInfo();
            instance.viewInfo.searchId = searchId;
            instance.viewInfo.viewName = viewName;
            instance.viewInfo.apartmentInfo = apartmentMetric;

            return this;
        }

        /**
         * REQUIRED
         */
        public Builder setClickoutInfo(final HolidalyticClickoutInfo clickoutInfo) {
            instance.clickoutInfo = clickoutInfo;
            return this;
        }

        /**
         * REQUIRED
         */
        public Builder setSession(final HolidalyticSession session) {
            instance.session = session;
            // sessionId is copied from the session at this moment, so a later change to
            // session.uniqueId is not reflected in it; a null session throws NullPointerException
            // here.
            instance.sessionId = session.uniqueId;
            return this;
        }

        /**
         * REQUIRED
         */
        public Builder setAttributionInfo(final Map<String, String> attributionInfo) {
            instance.attributionInfo = attributionInfo;
            return this;
        }

        /**
         * REQUIRED
         */
        public Builder setGeneric(final String category, final String action, final String label, final String value) {
            instance.generic = new HolidalyticGeneric();
            instance.generic.category = category;
            instance.generic.action = action;
            instance.generic.label = label;
            instance.generic.value = value;

            // The event name is category and action joined by a dot, e.g. "search" and "open" give
            // "search.open", and a null part appears as "null". The last of setGeneric and
            // setEventName to be called decides the name.
            instance.eventName = category + "." + action;

            return this;
        }

        public Builder setEventName(final String eventName) {
            instance.eventName = eventName;
            return this;
        }

        /**
         * FINAL STEP: build the Holidalytic. this is mandatory in this pattern.
         */
        public Holidalytic build() {
            // A new random id on every build call, so each built event gets its own identifier.
            instance.uniqueIdentifier = UUID.randomUUID().toString();
            // userId and uuid both take the same user id; the application must already have a user
            // and an instance, or these chained calls throw.
            instance.userId = HoliApplication.getInstance().getCurrentUser().getId();
            instance.uuid = HoliApplication.getInstance().getCurrentUser().getId();
            // personId comes from the app instance, not from the user.
            instance.personId = HoliApplication.getInstance().getAppInstance().getId();

            instance.frontendType = "android";
            instance.isMobileNative = true;

            // One Date feeds both time fields, so they describe the same moment.
            Date now = new Date();
            instance.clientTimestamp = now.getTime();
            instance.clientLocalTime = dateFormat.format(now);

            // Every event refers to the shared HoliDevice object, so all of them carry the same
            // device data.
            instance.device = HoliDevice.getInstance(context);
            instance.app = AppVersion.getInstance(context);

            instance.domainId = domainId;

            return instance;
        }

        //endregion
    }

    /**
     * Private, so Builder is the only way to create an event.
     */
    private Holidalytic() {
        super();
    }
}
