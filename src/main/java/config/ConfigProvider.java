package config;

/**
 * The source of configuration that the splash screen hands to ConfigManager.
 */
public class ConfigProvider {
}
