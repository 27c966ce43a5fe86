/*
 * A callback pair through which an ad reports taps and dismissals to its host.
 */
package app.ads.provider;

/**
 * What an ad tells its host: it was clicked, or closed.
 */
public interface AdEventListener {

    void onClick();

    void onClose();
}
