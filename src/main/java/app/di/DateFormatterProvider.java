package app.di;

import app.mapping.RoomMapper;

public final class DateFormatterProvider implements yr.a_2 {
    /**
     * Returns the RoomMapper from provideDateFormatter, passed through ko.d_2.d.
     */
    public static RoomMapper provideDateFormatter(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideDateFormatter());
    }
}
