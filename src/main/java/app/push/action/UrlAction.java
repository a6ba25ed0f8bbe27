/*
 * Holds a URI, an optional type string and a retry-on-timeout flag, and converts them to and from
 * a JSON map with the keys url, type and retry_on_timeout. fromJson rejects input without a url
 * string and defaults retry to true, and toJsonValue writes all three keys back. equals and
 * hashCode use all three fields.
 */
package app.push.action;

import android.net.Uri;

import com.urbanairship.json.JsonException;

import com.urbanairship.json.JsonSerializable;

import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

/**
 * A URL with an optional type and a retry-on-timeout flag, serializable to JSON.
 */
public class UrlAction implements JsonSerializable {
    private final Uri url;
    private final boolean retryOnTimeout;
    private final String type;

    public UrlAction(Uri url, boolean retryOnTimeout, String type) {
        this.url = url;
        this.retryOnTimeout = retryOnTimeout;
        this.type = type;
    }

    public static UrlAction fromJson(JsonValue json) throws JsonException {
        // A missing url key gives a null string, which leads to the JsonException below. For
        // example, {"url": "x"} parses to retryOnTimeout true and type null.
        String url = json.optMap().opt("url").getString();
        if (url == null) {
            throw new JsonException("Missing URL");
        }
        String type = json.optMap().opt("type").getString();

        Uri uri = Uri.parse(url);
        // The flag defaults to true when retry_on_timeout is absent.
        boolean retry = json.optMap().opt("retry_on_timeout").getBoolean(true);

        return new UrlAction(uri, retry, type);
    }

    /**
     * Indicates if the URL action should retry once a timeout occurs to a URL.
     *
     * @return {@code true} if the action should retry, otherwise {@code false}.
     */
    public boolean isRetryOnTimeout() {
        return retryOnTimeout;
    }

    public String getType() {
        return type;
    }

    /**
     * Gets the URL.
     *
     * @return The URL.
     */
    public Uri getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UrlAction urlAction = (UrlAction) o;

        if (retryOnTimeout != urlAction.retryOnTimeout) return false;
        // url is dereferenced without a null check, so instances built with a null url fail here.
        // fromJson never passes a null url.
        if (!url.equals(urlAction.url)) return false;
        // type is optional, so two null types count as equal.
        return type != null ? type.equals(urlAction.type) : urlAction.type == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields the same way equals compares them, so equal actions give equal
        // hashes.
        int result = url.hashCode();
        result = 31 * result + (retryOnTimeout ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder()
                      .put("url", url.toString())
                      .put("retry_on_timeout", retryOnTimeout)
                      .put("type", type)
                      .build()
                      .toJsonValue();
    }
}
