/*
 * Implements the audio focus callback with an empty body, so focus changes have no effect.
 */
package app.audio;

import android.media.AudioManager;

public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
