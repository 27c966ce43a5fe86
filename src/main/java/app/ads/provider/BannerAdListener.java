/*
 * Adds load, display and failure callbacks for banners to the click and close events.
 */
package app.ads.provider;

/**
 * The life of a banner ad: loaded (the ad object), shown (its view) or failed.
 */
public interface BannerAdListener extends AdEventListener {

    void onBannerLoaded(Object ad);

    void onBannerShown(Object adView);

    void onBannerError(Error error);
}
