/*
 * Lazily creates the single GdtViewProvider on first request and returns that same instance on
 * every later call.
 */
package app.ads.provider;

import ralnerix.ads.provider.GdtViewProvider;

/**
 * Hands out the app's one ad provider, the GDT one (its SDK under stubs/ is a stand-in that reports no ad).
 */
public class AdManager {

    private static AdProvider adProvider;

    /**
     * Synchronized, so two first calls racing still create just one provider.
     */
    public static synchronized AdProvider getAdProvider() {
        if (adProvider == null) {
            adProvider = new GdtViewProvider();
        }
        return adProvider;
    }
}
