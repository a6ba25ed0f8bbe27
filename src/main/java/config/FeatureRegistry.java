/*
 * Eagerly created singleton reached through getInstance; isAnalyticsEnabled returns a constant and
 * reads no setting.
 */
package config;

/**
 * Process-wide switches; in-house analytics is always enabled.
 */
public final class FeatureRegistry {

    private static final FeatureRegistry INSTANCE = new FeatureRegistry();

    public static FeatureRegistry getInstance() {
        return INSTANCE;
    }

    public boolean isAnalyticsEnabled() {
        return true;
    }
}
