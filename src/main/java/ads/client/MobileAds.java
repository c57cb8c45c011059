/*
 * Creates one settings object per process when the class is loaded, so every getInstance caller
 * shares the same TestDeviceSettings.
 */
package ads.client;

import ads.api.TestDeviceSettings;

/** The SDK's settings for this process. */
public final class MobileAds {
    private static final MobileAds INSTANCE = new MobileAds();
    private final TestDeviceSettings settings = new TestDeviceSettings();

    public static MobileAds getInstance() {
        return INSTANCE;
    }

    public final TestDeviceSettings getSettings() {
        return settings;
    }
}
