/*
 * Receives a splash ad's progress, from appearing through its countdown to dismissal, or the news
 * that no ad came.
 */
package app.ads.provider;

/**
 * Events of a splash (start screen) ad, which the ad providers hand on to the start screen.
 */
public interface SplashAdListener {
    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onClick();

    void onADDismissed();

    void onNoAD();

    void onClose();
}
