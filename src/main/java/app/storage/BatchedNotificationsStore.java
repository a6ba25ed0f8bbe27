/*
 * In-memory cache over a JSON file holding the BatchedNotifications object. load returns the
 * cached object when present, otherwise reads the file through JsonFileStore and caches the
 * result; if reading throws, a new empty BatchedNotifications is cached and returned instead. save
 * replaces the cache before writing and ignores write failures, so memory can hold data the file
 * lacks.
 */
package app.storage;

import android.content.Context;

import com.brarivia.brarivia.model.BatchedNotifications;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BatchedNotificationsStore {

    /**
     * Captures the generic type once so the JSON reader knows what to build.
     */
    private static final Type batchedNotificationsType = new TypeToken<BatchedNotifications>() {
    }.getType();

    /**
     * Shared by both methods for the life of the process; once set, load never rereads the file.
     */
    private static BatchedNotifications cachedNotifications;

    public static BatchedNotifications load(Context context) {
        if (cachedNotifications != null) {
            return cachedNotifications;
        }
        try {
            JsonFileStore<BatchedNotifications> store = new JsonFileStore<>(context);
            BatchedNotifications notifications = store.read("com.brarivia.brarivia.db.BatchedNotifications",
                    batchedNotificationsType);
            // If read returns null without throwing, null is returned and the cache stays empty,
            // so the next load reads the file again.
            cachedNotifications = notifications;
        } catch (Exception e) {
            // Read failures are not rethrown; callers get an empty object that later loads reuse.
            cachedNotifications = new BatchedNotifications();
        }
        return cachedNotifications;
    }

    public static void save(Context context, BatchedNotifications notifications) {
        // Set first so load sees the new object even if the file write below fails.
        cachedNotifications = notifications;
        try {
            JsonFileStore<BatchedNotifications> store = new JsonFileStore<>(context);
            store.write(notifications, "com.brarivia.brarivia.db.BatchedNotifications");
        } catch (Exception e) {
        }
    }
}
