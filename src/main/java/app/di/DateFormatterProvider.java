/*
 * Supplies a RoomMapper obtained from the given FeatureModule instance, with no further inputs.
 */
package app.di;

import app.mapping.RoomMapper;

public abstract class DateFormatterProvider implements javax.inject.Provider {
    /**
     * Returns the RoomMapper from provideDateFormatter, passed through Preconditions.checkNotNullFromProvides.
     */
    public static RoomMapper provideDateFormatter(FeatureModule featureModule) {
        // Returns the module's object as is, or throws if the module returned null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideDateFormatter());
    }
}
