/*
 * Adds nothing to BackendEnvironment; only its class lets code distinguish DEV with instanceof.
 */
package config;

/**
 * The DEV environment; web links keep the domain's own hostname under it (DefaultLinkFactory).
 */
public class DevBackendConfig extends BackendEnvironment {

    public DevBackendConfig(Type type, String baseUrl) {
        super(type, baseUrl);
    }
}
