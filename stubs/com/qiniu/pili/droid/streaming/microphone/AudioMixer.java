// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt):
// the background music mixer. Nothing is decoded, so a music file plays as an empty clip: play
// reports progress 0 of 0 and, unless it loops, Finish at once, on the main thread (a looping one
// stays running until paused or stopped). play needs a file that exists.
package com.qiniu.pili.droid.streaming.microphone;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AudioMixer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnAudioMixListener listener;
    private String file;
    private boolean loop;
    private boolean running;
    private float micVolume = 1f;
    private float musicVolume = 1f;

    public void setOnAudioMixListener(OnAudioMixListener listener) {
        this.listener = listener;
    }

    public void setFile(String path, boolean loop) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException(String.valueOf(path));
        }
        stop();
        file = path;
        this.loop = loop;
    }

    public boolean play() {
        if (file == null || running) {
            return false;
        }
        running = true;
        final boolean ends = !loop;
        if (ends) {
            running = false;
        }
        main.post(() -> {
            OnAudioMixListener l = listener;
            if (l != null) {
                l.onProgress(0, 0);
                if (ends) {
                    l.onStatusChanged(OnAudioMixListener.MixStatus.Finish);
                }
            }
        });
        return true;
    }

    public boolean pause() {
        if (!running) {
            return false;
        }
        running = false;
        return true;
    }

    public boolean stop() {
        boolean was = running;
        running = false;
        return was;
    }

    public boolean isRunning() {
        return running;
    }

    /** An empty clip has one position, its start. */
    public boolean seek(float fraction) {
        return file != null;
    }

    /**
     * The volumes are only stored, as no audio is mixed here; the PLDroid mixer uses them to set
     * how loud the microphone and the music are in the mix.
     */
    public void setVolume(float micVolume, float musicVolume) {
        this.micVolume = micVolume;
        this.musicVolume = musicVolume;
    }
}
