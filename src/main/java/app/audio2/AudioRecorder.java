package app.audio2;

import android.media.MediaRecorder;

import java.io.File;

public class AudioRecorder {
    public boolean isRecording = false;

    private static AudioRecorder instance;
    private MediaRecorder recorder;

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
        // Each createRecordFilePath call makes a fresh timestamped name, so the file deleted here
        // and the output path below can differ.
        File f = new File(AudioFiles.createRecordFilePath());

        if (f.exists()) {
            f.delete();
        }

        recorder.setOutputFile(AudioFiles.createRecordFilePath());
    }

    public synchronized static AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /**
     * Builds a new path instead of reading the one being recorded, so it reflects whatever file
     * that new name points to.
     */
    public long getRecordedSize() {
        String filepath = AudioFiles.createRecordFilePath();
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
