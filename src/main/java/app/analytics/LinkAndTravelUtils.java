/*
 * Static helpers for deep-link, color, route and share work. extractTrackingParams collects
 * campaign parameters from a Uri into a map, and parseColorOrWhite turns a color string into an
 * int with a fallback. getRoutePoints and getFirstLegDuration read only the first route of a
 * TravelTime result, and createShareIntent builds a plain-text send intent. The methods share no
 * state and can be called in any order.
 */
package app.analytics;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.brarivia.brarivia.model.TravelTime;

import app.avatar.CollectionFilters;
import app.extensions.StringHashKt;
import com.google.maps.android.PolyUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LinkAndTravelUtils {

    /**
     * Every query parameter starting with utm_ or sem_ is stored under its toCamelCase name, then
     * lp, gclid and ct under their raw names. For a repeated key getQueryParameter yields only the
     * first value. The uri must be non-null.
     */
    public static Map<String, String> extractTrackingParams(Uri uri) {
        HashMap<String, String> result = new HashMap<>();

        final Set<String> queryParameterNames = uri.getQueryParameterNames();

        String[] prefixes = {"utm_", "sem_"};
        for (String prefix : prefixes) {
            final Set<String> columns = CollectionFilters.filter(new HashSet<>(queryParameterNames),
                    key -> hasPrefix(prefix, key));

            for (String column : columns) {
                result.put(StringHashKt.toCamelCase(column), uri.getQueryParameter(column));
            }
        }

        String[] singleKeys = {"lp", "gclid", "ct"};
        for (String singleKey : singleKeys) {
            if (queryParameterNames.contains(singleKey)) {
                result.put(singleKey, uri.getQueryParameter(singleKey));
            }
        }

        return result;
    }

    private static Boolean hasPrefix(String prefix, String key) {
        return key.startsWith(prefix);
    }

    public static int parseColorOrWhite(String color) {
        if (color == null) {
            // Both the null and the malformed case return white with zero alpha, which is fully
            // transparent, instead of throwing.
            return 0x00FFFFFF;
        } else {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                return 0x00FFFFFF;
            }
        }
    }

    public static List<LatLng> getRoutePoints(TravelTime travelTime) {
        if (travelTime.routes == null || travelTime.routes.isEmpty()) {
            return Collections.emptyList();
        } else {
            // Only the first route's overview polyline is decoded into points; later routes are
            // ignored.
            String polyline = travelTime.routes.get(0).overview_polyline.points;
            return PolyUtil.decode(polyline);
        }
    }

    public static Intent createShareIntent(String link) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        return sendIntent;
    }

    public static int getFirstLegDuration(TravelTime s) {
        if (s.routes == null || s.routes.size() == 0) {
            // Integer.MAX_VALUE marks a missing route or leg, so any real duration compares
            // smaller.
            return Integer.MAX_VALUE;
        }
        if (s.routes.get(0).legs == null || s.routes.get(0).legs.size() == 0) {
            return Integer.MAX_VALUE;
        }
        return s.routes.get(0).legs.get(0).duration.value;
    }
}
