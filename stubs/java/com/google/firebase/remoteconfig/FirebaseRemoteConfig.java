// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config, not served here),
// with only the members called; a plain stand-in: nothing is fetched, a value is the one set with setDefaultsAsync,
// else the SDK's static default ("" for a string).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile Map<String, String> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the defaults, each value kept as its string, as the SDK does. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        defaults.forEach((key, value) -> values.put(key, String.valueOf(value)));
        this.defaults = values;
        // Already complete here, so the new defaults can be read at once; the SDK's task completes
        // only after it has stored them.
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        return defaults.getOrDefault(key, "");
    }
}
