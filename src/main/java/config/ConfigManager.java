/*
 * Keeps one ConfigProvider in a static field; each setProvider call replaces it.
 */
package config;

/**
 * Holds the configuration provider that the splash screen sets at start-up.
 */
public final class ConfigManager {

    private static ConfigProvider provider;

    private ConfigManager() {
    }

    public static void setProvider(ConfigProvider configProvider) {
        provider = configProvider;
    }
}
