/*
 * Immutable pair of type and base URL. Every service URL is derived by appending to baseUrl, so
 * API, profile, search, media and trips all share one base. The client identifiers are constants
 * that do not depend on the type.
 */
package config;

import java.net.URI;

/**
 * The backend environment in force and the URLs built from its host; the hosts themselves come
 * from app.config.BackendEnvironment (see BackendConfigManager).
 */
public class BackendEnvironment {

    public enum Type { LIVE, DEV, TEST, CUSTOM }

    private final Type type;
    private final String baseUrl;

    public BackendEnvironment(Type type, String baseUrl) {
        this.type = type;
        this.baseUrl = baseUrl;
    }

    public Type getType() {
        return type;
    }

    public String getDescription() {
        // The enum name, a space, then baseUrl.
        return type + " " + baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    // Retrofit base URLs must end with "/".
    public String getApiUrl() {
        return baseUrl + "/";
    }

    public String getProfileUrl() {
        return baseUrl + "/";
    }

    public String getSearchUrl() {
        return baseUrl + "/";
    }

    public String getMediaUrl() {
        return baseUrl + "/";
    }

    public String getTripsUrl() {
        return baseUrl + "/";
    }

    public String getAuthUrl() {
        // Appended directly, so baseUrl must not end in a slash. BackendConfigManager strips
        // trailing slashes from the system property, but not from the per-type hosts.
        return baseUrl + "/realms/brarivia";
    }

    public String authUrl() {
        return getAuthUrl();
    }

    public String getRedirectHost() {
        // URI.create throws IllegalArgumentException on a malformed URL. A base without a "//"
        // authority yields a null host.
        return URI.create(baseUrl).getHost();
    }

    public String getClientId() {
        return "brarivia-android";
    }

    public String clientId() {
        return getClientId();
    }

    public String getClientSecret() {
        return "";
    }

    /**
     * The API key is the client id itself.
     */
    public String getApiKey() {
        return getClientId();
    }

    // The shared (Ktor) modules know only the fixed environments; CUSTOM counts as LIVE there.
    public app.config.BackendEnvironment getSharedEnvironment() {
        switch (type) {
            case DEV:
                return app.config.BackendEnvironment.DEV;
            case TEST:
                return app.config.BackendEnvironment.TEST;
            default:
                return app.config.BackendEnvironment.LIVE;
        }
    }

    public String getGoogleClientId() {
        return "brarivia-android.apps.googleusercontent.com";
    }
}
