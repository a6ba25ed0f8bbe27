/*
 * Receives push messages, stores new push tokens, and turns recognised events into local trip data
 * updates and system notifications. Incoming data is read from four keys ("name", "meta", "data",
 * "notification") and posted to the service's handler. The OPEN_URL event goes through
 * handleOpenUrlPayload, which may show a product notification. Other event names go to
 * dispatchPushEvent, which forwards the parsed payload to pushListener. For added apartments and
 * likes made by someone other than the current user, it also merges the event into the persisted
 * BatchedNotifications state and shows one summary notification. pushListener and userProvider
 * must be assigned before any data event is dispatched, because they are dereferenced without
 * checks.
 */
package com.brarivia.brarivia;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarivia.brarivia.data.model.notification.OpenUrlData;
import com.brarivia.brarivia.data.model.notification.OpenUrlNotification;
import com.brarivia.brarivia.data.model.notification.PushLike;
import com.brarivia.brarivia.data.model.notification.PushMeta;
import com.brarivia.brarivia.data.model.notification.PushOfferTrip;
import com.brarivia.brarivia.data.model.notification.PushTrip;
import com.brarivia.brarivia.data.model.notification.PushUser;
import com.brarivia.brarivia.data.model.notification.PushUserTrip;
import com.brarivia.brarivia.data.model.user.User;
import com.brarivia.brarivia.model.BatchedNotifications;
import com.brarivia.brarivia.model.OpsMessageBuilder;
import com.brarivia.brarivia.model.RemoteLogMessage;
import com.brarivia.brarivia.notifications.DismissUrlNotificationClickBroadcastReceiver;
import com.brarivia.brarivia.notifications.OpenUrlNotificationClickBroadcastReceiver;
import com.brarivia.brarivia.notifications.UrlNotificationClickBroadcastReceiver;
import com.brarivia.brarivia.ui.InstalledBottomBarActivity;

import abtest.ABTestConfig;
import app.avatar.NotificationBatcher;
import app.monitoring3.OpsMessageHandler;
import app.storage.BatchedNotificationsStore;
import app.trips3.TripsPushService;
import config.UserConfig;
import push.PushMessageHelper;

import java.util.Objects;

public class BrariviaFirebaseMessagingService extends MessagingServiceBase {

    /**
     * One shared parser for every instance, used by extractPerson and handleOpenUrlPayload;
     * dispatchPushEvent builds its own local instance instead.
     */
    private static final Gson     gson        = new Gson();
    /**
     * Placeholder sender used when the meta payload is missing or carries no person, so later code
     * always has a non-null PushUser.
     */
    private static final PushUser defaultUser = new PushUser("", "");
    /**
     * Created when the service is constructed, so posted work runs on that thread's looper rather
     * than on the thread that delivered the message.
     */
    private final Handler handler = new Handler();
    TripsPushService      pushListener;
    UserConfig            userProvider;

    /**
     * Returns the "person" inside the meta JSON, or the placeholder when meta is null or parses to
     * null; getPerson() itself may still yield null, which dispatchPushEvent handles.
     */
    private PushUser extractPerson(String metaJson) {
        PushUser person = defaultUser;
        if(metaJson != null) {
            PushMeta pushMeta = gson.fromJson(metaJson, PushMeta.class);
            if(pushMeta != null) {
                person = pushMeta.getPerson();
            }
        }
        return person;
    }

    private void notifyOpenUrl(OpenUrlData openUrlData, OpenUrlNotification notification) {
        if(notification != null) {
            showUrlNotification(openUrlData, notification);
        }
    }

    private void handleOpenUrl(String data, String notification) {
        handleOpenUrlPayload(data, notification);
    }

    private void handleDataEvent(String name, String data, String meta) {
        dispatchPushEvent(name, data, meta);
    }

    private void applyNewToken(String token) {
        ((HoliApplication) getApplication()).setPushToken(token);
    }

    /**
     * Parses the OPEN_URL payload; a malformed "data" or "notification" string throws
     * JsonSyntaxException, which is caught here and reported as a remote error instead of crashing
     * the handler.
     */
    private void handleOpenUrlPayload(String data, String notification) {
        try {
            OpenUrlData openUrlData = gson.fromJson(data, OpenUrlData.class);
            // With an identifier, the matching remote A/B test is activated; without one, an error
            // is only logged and the notification is still shown below.
            if(openUrlData.getIdentifier() != null) {
                ABTestConfig.Companion.getInstance().activateRemoteTest(openUrlData.getIdentifier());
            } else {
                OpsMessageHandler.handle(new OpsMessageBuilder()
                        .errorType(RemoteLogMessage.ErrorType.DATA)
                        .level(RemoteLogMessage.Level.Error)
                        .message("The notification identifier(ab-test) is not present")
                        .tag(RemoteLogMessage.Tag.OPEN_URL_NOTIFICATION)
                        .build());
            }
            // The notification part is optional; without it notifyOpenUrl does nothing, so the A/B
            // test can be activated silently.
            OpenUrlNotification openUrlNotification =
                    (notification != null) ? gson.fromJson(notification, OpenUrlNotification.class) : null;
            notifyOpenUrl(openUrlData, openUrlNotification);
        } catch(JsonSyntaxException e) {
            OpsMessageHandler.handle(new OpsMessageBuilder()
                    .errorType(RemoteLogMessage.ErrorType.DATA)
                    .level(RemoteLogMessage.Level.Error)
                    .message("Error parsing notification data: " + e.toString())
                    .tag(RemoteLogMessage.Tag.OPEN_URL_NOTIFICATION)
                    .build());
        }
    }

    /**
     * Builds the "added to wishlist" summary from the batched state, under notification id 1 or 2
     * in showTripNotification, so each new batch replaces the previous summary rather than
     * stacking.
     */
    private void showAddedApartmentsNotification(BatchedNotifications batchedNotifications,
                                                 PushUser person) {
        if(batchedNotifications.addedApartments.size() == 0) {
            return;
        }
        String notificationText = null;
        String meTitle          = null;
        String apartmentTitle   = getString(R.string.wl_wishlist);
        if(person != null) {
            meTitle = person.getName();
        }
        // The sender name falls back to a generic "a friend" string when missing or empty.
        if(TextUtils.isEmpty(meTitle)) {
            meTitle = getString(R.string.a_friend);
        }
        // With exactly one entry, its value is the count used for the plural; for example a single
        // entry holding 3 gives the plural form for 3, filled with the name and 3. With several
        // entries, only the number of entries is shown.
        if(batchedNotifications.addedApartments.size() == 1) {
            Integer apartmentCount = (Integer) batchedNotifications.addedApartments.values().toArray()[0];
            notificationText = getResources().getQuantityString(R.plurals.named_friend_added_rental,
                                                                apartmentCount,
                                                                meTitle,
                                                                apartmentCount);
        } else if(batchedNotifications.addedApartments.size() > 1) {
            notificationText = getString(R.string.friends_added_rentals, batchedNotifications.addedApartments
                    .size());
        }
        // When the batch asks to open the trip list, a null trip id is passed so the activity
        // opens without a specific trip.
        String tripId = (batchedNotifications.openTripList) ? null : batchedNotifications.openTripId;
        showTripNotification(2, apartmentTitle, notificationText, tripId);
    }

    /**
     * Same flow as the added-apartments summary but for likes, using its own map, plural strings
     * and notification id 1.
     */
    private void showLikedApartmentsNotification(BatchedNotifications batchedNotifications,
                                                 PushUser person) {
        if(batchedNotifications.likedApartments.size() == 0) {
            return;
        }
        String notificationText = null;
        String meTitle          = null;
        String apartmentTitle   = getString(R.string.wl_wishlist);
        if(person != null) {
            meTitle = person.getName();
        }
        if(TextUtils.isEmpty(meTitle)) {
            meTitle = getString(R.string.a_friend);
        }
        if(batchedNotifications.likedApartments.size() == 1) {
            Integer apartmentCount = (Integer) batchedNotifications.likedApartments.values().toArray()[0];
            notificationText = getResources().getQuantityString(R.plurals.named_friend_liked_rentals,
                                                                apartmentCount,
                                                                meTitle,
                                                                apartmentCount);
        } else if(batchedNotifications.likedApartments.size() > 1) {
            notificationText = getString(R.string.friends_liked_rentals, batchedNotifications.likedApartments
                    .size());
        }
        String tripId = (batchedNotifications.openTripList) ? null : batchedNotifications.openTripId;
        showTripNotification(1, apartmentTitle, notificationText, tripId);
    }

    /**
     * Shows the product notification; it returns without posting if the app lacks the notification
     * permission.
     */
    private void showUrlNotification(OpenUrlData data, OpenUrlNotification notificationData) {
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String              channelId           = "brarivia_product_channel";
        String              channelName         = "Product updates";
        int                 color               = getApplicationContext().getResources().getColor(
                R.color.blue_blue_two);
        // Notification channels exist only from Android O. Creating an existing channel again does
        // not reset the user's settings for it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                                                                              channelName,
                                                                              NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(color);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_brarivia_logo_vector)
                .setColor(color)
                .setContentTitle(notificationData.getTitle())
                .setContentText(notificationData.getBody())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationData.getBody()))
                .setAutoCancel(true);

        // Tapping and dismissing use the same request code 0 but target different receiver
        // classes, so the two PendingIntents stay distinct. Both carry the same OpenUrlData.
        builder.setContentIntent(PendingIntent.getBroadcast(this,
                                                            0,
                                                            UrlNotificationClickBroadcastReceiver.createIntent(
                                                                    this,
                                                                    OpenUrlNotificationClickBroadcastReceiver.class,
                                                                    data),
                                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setDeleteIntent(PendingIntent.getBroadcast(this,
                                                           0,
                                                           UrlNotificationClickBroadcastReceiver.createIntent(
                                                                   this,
                                                                   DismissUrlNotificationClickBroadcastReceiver.class,
                                                                   data),
                                                           PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Fixed id 3, so a newer URL notification replaces the one still shown.
        NotificationManagerCompat.from(getApplicationContext()).notify(3, builder.build());
    }

    /**
     * Announces that someone joined a trip. Passing id 0 makes each such notification get its own
     * random id, so several joins stay visible separately.
     */
    private void showPersonJoinedNotification(PushUserTrip userTrip) {
        String contentTitle            = getString(R.string.wl_wishlist);
        String personname              = userTrip.getPerson().getName();
        String contentText = getString(R.string.wl_friend_joined_confirmation,
                                       TextUtils.isEmpty(personname) ?
                                               getString(R.string.a_friend) :
                                               personname);
        showTripNotification(0, contentTitle, contentText, userTrip.getTripUuid());
    }

    /**
     * Posts a trip-channel notification that opens InstalledBottomBarActivity for openTripId,
     * which may be null. It returns early when notification permission is not granted.
     */
    private void showTripNotification(int notificationID, String contentTitle, String contentText, String openTripId) {
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String              channelId           = "brarivia_trips_channel";
        String              channelName         = "User Trip Updates";
        int                 color               = getApplicationContext().getResources().getColor(
                R.color.blue_blue_two);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                                                                              channelName,
                                                                              NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(color);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_brarivia_logo_vector)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true);

        // The request code is the trip id's hash, 0 for null, so different trips get separate
        // PendingIntents. With FLAG_UPDATE_CURRENT, an existing intent for the same trip has its
        // extras refreshed.
        Intent notificationIntent = InstalledBottomBarActivity.newIntent(getApplicationContext(),
                                                                         openTripId,
                                                                         InstalledBottomBarActivity.class);
        PendingIntent pendingIntent;
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // only there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this,
                                                      Objects.hashCode(openTripId),
                                                      notificationIntent,
                                                      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this,
                                                      Objects.hashCode(openTripId),
                                                      notificationIntent,
                                                      PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(pendingIntent);

        // Add as notification
        NotificationManagerCompat notificationManagerCompat =
                NotificationManagerCompat.from(
                        this.getApplicationContext());
        // An id of 0 is replaced by a random id of at least 200
        if(notificationID == 0) {
            // The compound assignment truncates the double to int, giving ids from 200 to 10199,
            // above the fixed ids 1, 2 and 3 used elsewhere.
            notificationID += (200 + (Math.random() * 10000));
        }
        notificationManagerCompat.notify(notificationID, builder.build());
    }

    /**
     * Routes one data event by name. The batched-notification state is loaded from storage at each
     * call and saved only when a notification was shown. Unknown names fall through the switch and
     * do nothing.
     */
    public void dispatchPushEvent(String name, String data, String meta) {
        Context             applicationContext  = getApplicationContext();
        BatchedNotifications batchedNotifications =
                BatchedNotificationsStore.load(applicationContext);

        Gson gson              = new Gson();
        switch(name) {
            case "APARTMENT_ADDED": {
                User          currentUser   = userProvider.getCurrentUser();
                PushOfferTrip pushOfferTrip = gson.fromJson(data, PushOfferTrip.class);
                // The null check below covers a meta whose "person" field is absent.
                PushUser      person        = extractPerson(meta);
                if(person == null) {
                    person = defaultUser;
                }
                //Prevent the notification from appearing when adding an apartment ourself
                if(!currentUser.getId().equals(person.getUuid())) {
                    // The self-check is the only gate. The pushListener call after it runs for
                    // every APARTMENT_ADDED event, including the user's own.
                    batchedNotifications =
                            NotificationBatcher.addNotification(batchedNotifications,
                                                                pushOfferTrip,
                                                                person);
                    showAddedApartmentsNotification(batchedNotifications, person);
                    BatchedNotificationsStore.save(applicationContext, batchedNotifications);
                }
                pushListener.handleOfferTrip(pushOfferTrip);
                break;
            }
            // Removals only update local trip data and never raise a notification.
            case "APARTMENT_REMOVED":
                PushOfferTrip pushOfferTrip = gson.fromJson(data, PushOfferTrip.class);
                pushListener.handleOfferTripChange(pushOfferTrip);
                break;
            case "TRIP_CREATED":
            // Creation and modification share one handler.
            case "TRIP_MODIFIED": {
                PushTrip pushTrip = gson.fromJson(data, PushTrip.class);
                pushListener.handleTripUpdate(pushTrip);
                break;
            }
            case "TRIP_REMOVED":
                PushTrip pushTripToBeRemoved = gson.fromJson(data, PushTrip.class);
                pushListener.handleTripSave(pushTripToBeRemoved);
                break;
            case "PERSON_LEFT": {
                PushUserTrip userTrip = gson.fromJson(data, PushUserTrip.class);
                pushListener.handleUserTripChange(userTrip);
                break;
            }
            // The listener is updated first, then the join notification is shown for every
            // PERSON_JOINED event, with no self-check.
            case "PERSON_JOINED": {
                PushUserTrip userTrip = gson.fromJson(data, PushUserTrip.class);
                pushListener.handleUserTripUpdate(userTrip);
                showPersonJoinedNotification(userTrip);
                break;
            }
            // Unlike APARTMENT_ADDED, the person comes straight from the like payload with no
            // placeholder fallback, so a like without a person fails at getUuid().
            case "LIKE_ADDED": {
                PushLike pushLike    = gson.fromJson(data, PushLike.class);
                User     currentUser = userProvider.getCurrentUser();
                PushUser person      = pushLike.getPerson();
                //Prevent the notification from appearing when liking an apartment ourself
                if(!currentUser.getId().equals(person.getUuid())) {
                    batchedNotifications =
                            NotificationBatcher.addNotification(batchedNotifications,
                                                                pushLike,
                                                                person);
                    showLikedApartmentsNotification(batchedNotifications, pushLike.getPerson());
                    BatchedNotificationsStore.save(applicationContext, batchedNotifications);
                }
                pushListener.handleLike(pushLike);
                break;
            }
            // A removed like is passed to the same listener method as an added one, without
            // touching the batched state.
            case "LIKE_REMOVED":
                PushLike pushLike = gson.fromJson(data, PushLike.class);
                pushListener.handleLike(pushLike);
                break;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The base class and PushMessageHelper see every message, including those ignored below.
        super.onMessageReceived(remoteMessage);
        PushMessageHelper.handleMessage(getApplicationContext(), remoteMessage);

        String name         = remoteMessage.getData().get("name");
        String personString = remoteMessage.getData().get("meta");
        String data         = remoteMessage.getData().get("data");
        String notification = remoteMessage.getData().get("notification");

        // Messages without a name or data are dropped here, which also keeps a null name away from
        // the switch in dispatchPushEvent.
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(data)) {
            return;
        }
        // The name match is case-insensitive only for OPEN_URL; dispatchPushEvent matches the
        // other names exactly. The meta value is passed on only for non-URL events.
        if(name.equalsIgnoreCase("OPEN_URL")) {
            handler.post(() -> handleOpenUrl(data, notification));
        } else {
            handler.post(() -> handleDataEvent(name, data, personString));
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushMessageHelper.handleNewToken(getApplicationContext(), token);
        // Stores the token in the application object on the handler's thread, after
        // PushMessageHelper has already received it synchronously.
        handler.post(() -> applyNewToken(token));
    }
}
