/*
 * Holds the process-wide DeviceInfoProvider. A provider set through setProvider takes priority;
 * otherwise a DefaultDeviceInfoProvider is created on first use and reused after that.
 */
package app.device;

public class ProviderRegistry {

    private static DeviceInfoProvider provider;
    private static DefaultDeviceInfoProvider defaultProvider;

    public static DeviceInfoProvider getProvider() {
        if (provider != null) {
            return provider;
        } else {
            if (defaultProvider == null) {
                defaultProvider = new DefaultDeviceInfoProvider();
            }
            return defaultProvider;
        }
    }

    /**
     * Passing null makes getProvider fall back to the default provider again.
     */
    public static void setProvider(DeviceInfoProvider provider) {
        ProviderRegistry.provider = provider;
    }

}
