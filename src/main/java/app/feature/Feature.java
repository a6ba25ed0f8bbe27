/*
 * Contract for a feature: lists the feature classes it depends on and builds its value from a
 * Context.
 */
package app.feature;

import android.content.Context;

import java.util.List;

public interface Feature<T> {
    public List<Class<? extends Feature<?>>> getDependencies();
    public T createFeature(Context context);
}
