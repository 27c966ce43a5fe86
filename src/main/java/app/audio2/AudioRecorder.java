package app.audio2;

import android.media.MediaRecorder;

import java.io.File;

public class AudioRecorder {
    public boolean isRecording = false;

    private static AudioRecorder instance;
    private MediaRecorder recorder;
    private String recordFilePath;

    /**
     * Any exception from stop() is swallowed, which also skips release() and leaves recorder
     * non-null.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            isRecording = false;
            try {
                recorder.setOnErrorListener(null);
                recorder.stop();
                recorder.release();
                recorder = null;
            } catch (Exception e) {
            }
        }
    }

    private void prepareRecorder() {
        recorder = new MediaRecorder();

        recorder.setAudioSource(AudioFiles.AUDIO_SOURCE);
        recorder.setOutputFormat(0);
        recorder.setAudioEncoder(1);
        // Each createRecordFilePath call makes a fresh timestamped name, so it is taken once and
        // kept for the output path below.
        recordFilePath = AudioFiles.createRecordFilePath();
        File f = new File(recordFilePath);

        if (f.exists()) {
            f.delete();
        }

        recorder.setOutputFile(recordFilePath);
    }

    public synchronized static AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /**
     * Reads the path of the current or last recording; before any recording it builds a new path
     * and reflects whatever file that new name points to.
     */
    public long getRecordedSize() {
        String filepath = recordFilePath != null ? recordFilePath : AudioFiles.createRecordFilePath();
        long result = AudioFiles.getFileLength(filepath);

        return result;
    }

    /**
     * If prepareRecorder throws, recorder stays null and the prepare call below fails with a
     * NullPointerException inside the try; the catch then calls reset() on a null recorder.
     */
    public void startRecording() {
        if (recorder == null) {
            try {
                prepareRecorder();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            recorder.prepare();
            recorder.start(); // throws IllegalStateException if it is invoked in a wrong state

            isRecording = true;
        } catch (Exception e) {
            // mediarecorder native library throws a runtime exception in a path that fail to start
            recorder.reset();
            recorder.release();
            recorder = null;
        }

    }

    public void stopRecording() {
        releaseRecorder();
    }

}
