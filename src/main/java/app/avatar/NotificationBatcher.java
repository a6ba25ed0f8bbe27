/*
 * Folds single push payloads into one BatchedNotifications summary, creating the summary when the
 * caller passes null. addNotification counts offers per recipient uuid and likes per liker uuid,
 * and collects the names of people who joined. Each handled payload also goes through
 * recordOpenTrip, which tracks whether every payload so far points at the same trip.
 */
package app.avatar;

import com.brarivia.brarivia.data.model.notification.PushLike;
import com.brarivia.brarivia.data.model.notification.PushOfferTrip;
import com.brarivia.brarivia.data.model.notification.PushUser;
import com.brarivia.brarivia.data.model.notification.PushUserTrip;
import com.brarivia.brarivia.model.BatchedNotifications;

public class NotificationBatcher {
  /**
   * Returns the object it updated, so a caller that starts from null must keep the returned
   * reference; a payload of any other type changes nothing.
   */
  public static BatchedNotifications addNotification(BatchedNotifications batchedNotifications, Object pushNotifData,
      PushUser person) {
    if (batchedNotifications == null) {
      batchedNotifications = new BatchedNotifications();
    }
    if (pushNotifData instanceof PushOfferTrip) {
      PushOfferTrip pushAddedOffer = (PushOfferTrip) pushNotifData;
      // Keyed by the person argument, not by the payload, and person is only dereferenced in this
      // branch, so a null person fails here; two offers for the same uuid give a count of 2.
      Integer added = batchedNotifications.addedApartments.get(person.getUuid());
      if (added == null) {
        added = 0;
      }
      batchedNotifications.addedApartments.put(person.getUuid(), added + 1);
      recordOpenTrip(batchedNotifications, pushAddedOffer.getTripUuid());
    } else if (pushNotifData instanceof PushLike) {
      PushLike pushLike = (PushLike) pushNotifData;
      PushUser likedUser = pushLike.getPerson();
      // Keyed by the liker taken from the payload, so one user liking three trips gives 3 under
      // that user's uuid.
      Integer likes = batchedNotifications.likedApartments.get(likedUser.getUuid());
      if (likes == null) {
        likes = 0;
      }
      batchedNotifications.likedApartments.put(likedUser.getUuid(), likes + 1);
      recordOpenTrip(batchedNotifications, pushLike.getTripUuid());
    } else if (pushNotifData instanceof PushUserTrip) {
      PushUserTrip pushJoinedTrip = (PushUserTrip) pushNotifData;
      batchedNotifications.joinedPersons.add(pushJoinedTrip.getPerson().getName());
      recordOpenTrip(batchedNotifications, pushJoinedTrip.getTripUuid());
    }
    return batchedNotifications;
  }
  // Keeps one trip id while all notifications share it; a second trip switches to the trip list.
  private static void recordOpenTrip(BatchedNotifications batchedNotifications, String tripUuid) {
    if (batchedNotifications.openTripList) {
      return;
    }
    // A null tripUuid on the first call leaves the id unset, so the next trip seen is taken as the
    // first.
    if (batchedNotifications.openTripId == null) {
      batchedNotifications.openTripId = tripUuid;
    } else if (!batchedNotifications.openTripId.equals(tripUuid)) {
      // The flag is never cleared here, so later calls return at the top; trips A, A, B end with
      // no id and the flag on.
      batchedNotifications.openTripList = true;
      batchedNotifications.openTripId = null;
    }
  }
}
