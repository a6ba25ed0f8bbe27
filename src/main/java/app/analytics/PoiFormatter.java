/*
 * Static helpers that turn a Poi into list texts. They rely on TextFormatter for string lookup by
 * name and for unit labels, and a missing poi gives empty text rather than an error.
 */
package app.analytics;

import android.content.Context;

import com.brarivia.brarivia.model.search.poi.Poi;

/**
 * Texts for a point of interest in a list item: its type name and its distance with unit.
 */
public final class PoiFormatter {

    /**
     * Private, so the class is never instantiated and only holds static methods.
     */
    private PoiFormatter() {
    }

    /**
     * The localized name of the poi type, read from the string named "poi_type_" plus the
     * lower-case type (e.g. "BEACH" reads poi_type_beach); the raw type when no such string exists,
     * an empty string for a missing poi or type.
     */
    public static String formatType(Context context, Poi poi) {
        if (poi == null || poi.getType() == null) {
            return "";
        }
        String type = poi.getType();
        String label = TextFormatter.getStringByName(context, "poi_type_" + type.toLowerCase());
        // An unknown type falls back to its raw value; for example, "CASTLE" with no
        // poi_type_castle string shows as "CASTLE".
        return label != null ? label : type;
    }

    /**
     * The distance followed by its unit label, e.g. "1.2 km"; an empty string when the poi has no
     * distance.
     */
    public static String formatDistance(Context context, Poi poi) {
        if (poi == null || poi.getDistance() == null) {
            return "";
        }
        String unit = TextFormatter.unitLabel(context, poi.getUnit());
        // An empty unit label leaves the bare distance with no trailing space, and the distance
        // string is shown as delivered.
        return unit.isEmpty() ? poi.getDistance() : poi.getDistance() + " " + unit;
    }
}
