/*
 * Each getter builds a new environment object from the store and the system property. Nothing is
 * cached, so a type changed through updateEnvironment shows up on the next call.
 */
package config;

/**
 * Builds the backend configuration from the environment stored in BackendConfigStore. The system
 * property "brarivia.backend" (e.g. -Dbrarivia.backend=http://127.0.0.1:8077) points every URL of
 * the environment at that host instead, e.g. a local replacement backend.
 */
public class BackendConfigManager {

    private final BackendConfigStore store;

    public BackendConfigManager(BackendConfigStore store) {
        this.store = store;
    }

    public BackendEnvironment getEnvironment() {
        BackendEnvironment.Type type = store.getType();
        String host = System.getProperty("brarivia.backend");
        // Strips every trailing slash so that the URL builders' appended "/" never doubles; a
        // property ending in "//" loses both slashes. The per-type host is used unchanged.
        host = host != null ? host.replaceAll("/+$", "") : hostOf(type);
        // Only DEV gets the subclass; TEST, LIVE and CUSTOM are plain BackendEnvironment objects.
        return type == BackendEnvironment.Type.DEV
                ? new DevBackendConfig(type, host)
                : new BackendEnvironment(type, host);
    }

    /**
     * getConfig and getBackendConfig are plain aliases of getEnvironment.
     */
    public BackendEnvironment getConfig() {
        return getEnvironment();
    }

    public BackendEnvironment getBackendConfig() {
        return getEnvironment();
    }

    public void updateEnvironment(BackendEnvironment.Type type) {
        // Takes effect on the next getter call; environment objects already handed out keep their
        // old type.
        store.setType(type);
    }

    // CUSTOM has no host of its own; without the property it uses the LIVE host.
    private static String hostOf(BackendEnvironment.Type type) {
        switch (type) {
            case DEV:
                return app.config.BackendEnvironment.DEV.getBaseUrl();
            case TEST:
                return app.config.BackendEnvironment.TEST.getBaseUrl();
            default:
                return app.config.BackendEnvironment.LIVE.getBaseUrl();
        }
    }
}
