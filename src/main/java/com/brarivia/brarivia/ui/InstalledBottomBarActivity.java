/*
 * Activity that hosts a trips fragment in the bottom-bar navigation and routes intents and deep
 * links into it. newIntent puts either a tripId or a boolean trips flag on the intent. onResume
 * reads these, shows the trip or the trips fragment, and then clears the intent data so a return
 * to the activity does not replay it. onCreate starts the deferred Facebook app-link fetch,
 * restores the fragment by tag after recreation, and may show the update dialog. onPostCreate
 * treats a data URI on the launching intent as an Airship deep link. tripsFragment is created
 * lazily and shared by showTrip, openScreen and showTripsTab.
 */
package com.brarivia.brarivia.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarivia.brarivia.HolidalyticEventTracker;
import com.brarivia.brarivia.data.local.model.BookingEntity;
import com.brarivia.brarivia.model.RemoteLogMessage;

import analytics2.RemoteConfig;
import com.facebook.applinks.AppLinkData;
import config.FeatureFlag;
import trips.ParentSheetCallbacks;
import app.update.UpdateFragment;

public class InstalledBottomBarActivity extends HiltInjectableActivity {
    /**
     * Serves as both the boolean extra's key and the fragment tag, so onCreate finds the restored
     * fragment under the same string that showFragment used.
     */
    private static final String KEY_EXTRA_TRIPS = "trips";

    // region Delegates
    // Fragments
    private ParentSheetCallbacks tripsFragment;
    // endregion

    /**
     * Return the intent to launch this activity and switches to the tripsTab
     *
     * @param context The current context.
     * @param tripId  The ID of the trip that you want the activity to show.
     * @param clazz   The class of the actual activity, but can't be inferred here
     * @return Intent This returns the intent to launch this activity.
     */
    public static Intent newIntent(Context context, String tripId, Class clazz) {
        Intent intent = new Intent(context, clazz);
        // A non-null tripId takes priority; newIntent(ctx, null, cls) sets trips=true instead. An
        // empty tripId is still stored, but onResume treats it as absent and then finds no trips
        // flag, so nothing is shown.
        if (tripId != null) {
            intent.putExtra("tripId", tripId);
        } else {
            intent.putExtra(KEY_EXTRA_TRIPS, true);
        }
        return intent;
    }

    private void loadFacebookDeeplink() {
        // The flag is read before the asynchronous fetch, so the callback uses the value captured
        // at onCreate time.
        boolean useSessionId = featureConfig.isEnabled(FeatureFlag.USE_SESSION_ID);

        AppLinkData.fetchDeferredAppLinkData(this, appLinkData -> handleFacebookDeeplink(useSessionId, appLinkData));
    }

    private boolean isTripsTabEnabled() {
        return RemoteConfig.getInstance().getEnabledIds().contains(String.valueOf(100002));
    }

    private void handleFacebookDeeplink(boolean useSessionId, AppLinkData appLinkData) {
        // Nothing is tracked or routed when there is no deferred link or the link has no target
        // URI.
        if (appLinkData != null && appLinkData.getTargetUri() != null) {
            HolidalyticEventTracker.setDeepLink(this, appLinkData.getTargetUri(), useSessionId);
            handleDeeplink(appLinkData.getTargetUri(), RemoteLogMessage.DeeplinkSource.FACEBOOK);
        }
    }

    public static void openBookingEntity(Context context, BookingEntity bookingEntity) {
        Intent intent = new Intent(context, InstalledBottomBarActivity.class);
        intent.putExtra("booking_open_entity", bookingEntity);
        context.startActivity(intent);
    }

    private void showTrip(String tripId) {
        // A null or empty id returns early, before any fragment is created.
        if (TextUtils.isEmpty(tripId)) {
            return;
        }
        showTripsFragment();
        tripsFragment.showTrip(tripId);
    }

    private void showTripsFragment() {
        // The fragment is created, given its search listener and added to fragments only on the
        // first call; later calls just show the existing instance.
        if (tripsFragment == null) {
            tripsFragment = ParentSheetCallbacks.newInstance();
            tripsFragment.setSearchListener(this::showSearchWithQuery);
            fragments.add(tripsFragment);
        }

        showFragment(tripsFragment, KEY_EXTRA_TRIPS);
    }
    private void trackAppOpen2() {
        // The update dialog is shown when the remote minimum version is above 100002, or when the
        // string "100002" is in the enabled ids checked by isTripsTabEnabled.
        if (RemoteConfig.getInstance().getMinVersion() > 100002L || isTripsTabEnabled()) {
            UpdateFragment.Companion.newInstance().show(getSupportFragmentManager());
        }
    }

    @Override
    public boolean handleUnknownDeeplink(Uri deeplinkData) {
        return false;
    }

    @Override
    protected boolean shouldKeepHomeFragment() {
        return currentFragment == tripsFragment;
    }

    // region Navigation
    @Override
    public void openScreen(String screenName) {

        if (TextUtils.isEmpty(screenName)) {
            return;
        }

        showTripsFragment();
        tripsFragment.openScreen(screenName);
    }

    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadFacebookDeeplink();

        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up by tag rather than created again. The listener refers to the destroyed
            // activity, so it has to be set again here.
            tripsFragment = (ParentSheetCallbacks) getSupportFragmentManager().findFragmentByTag(KEY_EXTRA_TRIPS);
            if (tripsFragment != null) {
                tripsFragment.setSearchListener(this::showSearchWithQuery);
            }
            if (isFragmentShown(tripsFragment)) {
                setCurrentFragment(tripsFragment);
            }
        }
        trackAppOpen2();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and before onResume, so a data URI is routed before onResume clears
        // it; any data on the launching intent is labelled as coming from Airship.
        if (getIntent() != null && getIntent().getData() != null) {
            handleDeeplink(Uri.parse(getIntent().getDataString()), RemoteLogMessage.DeeplinkSource.AIRSHIP);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();

        // Without extras nothing is handled here, and the intent data is left in place.
        if (intent.getExtras() == null) {
            return;
        }

        String tripId = getIntent().getExtras().getString("tripId");
        if (!TextUtils.isEmpty(tripId)) {
            showTrip(tripId);
            // Avoid loading deeplink after going back
            intent.setData(null);
            // Removing tripId stops a later resume from showing the trip again. The trips-flag
            // branch below keeps its extra, so every later resume shows the trips fragment again.
            intent.removeExtra("tripId");
            setIntent(intent);
        } else if (getIntent().getExtras().getBoolean(KEY_EXTRA_TRIPS)) {
            showTripsFragment();

            // Avoid loading deeplink after going back
            intent.setData(null);
            setIntent(intent);
        }
    }

    @Override
    public void showTripsTab() {
        // An already visible trips fragment is first switched to its trips tab; showTripsFragment
        // then runs in every case and creates the fragment if needed.
        if (tripsFragment != null && tripsFragment.isAdded() && tripsFragment.isVisible()) {
            tripsFragment.showTripsTab();
        }
        showTripsFragment();
    }

}
