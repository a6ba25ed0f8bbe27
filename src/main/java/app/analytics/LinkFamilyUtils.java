package app.analytics;

import android.net.Uri;

import app.avatar.CollectionFilters;
import com.brarivia.brarivia.model.LinkFamily;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Utility class to extract info from {@link LinkFamily} objects
 */
public class LinkFamilyUtils {

    /**
     * Returns null when the path has fewer than two segments, so callers must check for null.
     */
    public static String getSecondSegment(Uri link) {
        if (link.getPathSegments().size() < 2) {
            return null;
        }

        return link.getPathSegments().get(1);
    }

    public static String getThirdSegment(Uri link) {
        if (link.getPathSegments().size() < 3) {
            return null;
        }

        return link.getPathSegments().get(2);
    }

    private static Boolean startsWithHref(String prefix, LinkFamily.Link.LinkAlternate alternate) {
        return prefix != null && alternate.href.startsWith(prefix);
    }

    private static Boolean startsWithLowerHref(String prefix, LinkFamily.Link.LinkAlternate alternate) {
        // Only the href is lowercased; the prefix is compared as given, so findLocalizedUri passes
        // lowercase codes.
        return alternate.href.toLowerCase().startsWith(prefix);
    }

    private static Boolean endsWithLowerHref(String suffix, LinkFamily.Link.LinkAlternate alternate) {
        return alternate.href.toLowerCase().endsWith(suffix);
    }

    /**
     * Finds a link based on an optional prefix, falling back to a link matching the given locale
     */
    public static Uri findLink(LinkFamily linkFamily, String prefix, Locale locale) {
        // A prefix match wins over the locale match; the canonical link is the last fallback,
        // inside findLocalizedUri.
        Uri uri = findAlternateUri(linkFamily, prefix);
        if (uri != null) {
            return uri;
        }

        return findLocalizedUri(linkFamily, locale);
    }

    /**
     * Parses the provided {@link LinkFamily} to see if it contains a link to a page specific to the provided {@link Locale}
     */
    private static Uri findLocalizedUri(LinkFamily linkFamily, Locale locale) {
        if (linkFamily == null || linkFamily.link == null || linkFamily.link.alternate == null) {
            return null;
        }

        // Among the alternates whose href starts with the language code, prefer one ending with the
        // country code; otherwise take the first language match, and with none the canonical link

        final String badLang = locale.getLanguage().toLowerCase();
        final String badCountry = locale.getCountry().toLowerCase();

        List<LinkFamily.Link.LinkAlternate> langMatches = CollectionFilters.filter(new ArrayList<>(linkFamily.link.alternate), alternate -> startsWithLowerHref(badLang, alternate));

        // A single language match is returned without checking the country.
        if (langMatches.size() == 0) {
            return linkFamily.link.canonicalTo == null ? null : Uri.parse(linkFamily.link.canonicalTo);
        } else if (langMatches.size() == 1) {
            return Uri.parse(langMatches.get(0).href);
        }

        LinkFamily.Link.LinkAlternate best = CollectionFilters.find(langMatches, alternate -> endsWithLowerHref(badCountry, alternate));

        if (best == null) {
            // When no language match ends with the country, the first one in list order is used.
            return Uri.parse(langMatches.get(0).href); // pick the first one
        } else {
            return Uri.parse(best.href);
        }
    }

    /**
     * Parses the provided {@link LinkFamily} to see if it contains a link with a URI corresponding to the provided {@param uriStartsWithMatch}
     */
    private static Uri findAlternateUri(LinkFamily linkFamily, String uriStartsWithMatch) {
        if (linkFamily == null || linkFamily.link == null || linkFamily.link.alternate == null) {
            return null;
        }

        // Look for an alternate starting with the given prefix
        LinkFamily.Link.LinkAlternate match = CollectionFilters.find(linkFamily.link.alternate, (notHead) -> startsWithHref(uriStartsWithMatch, notHead));

        // With no match, null is returned so the caller can fall back to the locale.
        if (match == null) {
            return null;
        }

        return Uri.parse(match.href);
    }
}
