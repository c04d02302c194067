/*
 * Records microphone audio as AAC in a 3GPP container, writing to a new UUID-named file in the
 * external cache directory. Start and stop both lock on this object, so starting while a recording
 * runs first stops the old one. endRecordingAudio stops the recorder and hands back the last file
 * reference, which is null if no recording was ever started.
 */
package com.rr.localizme.listener;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class MessageServiceImpl implements MessageService {

    private Context context;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private File currentAudioFile;
    /**
     * Set when a recording starts and cleared when prepare fails or the recording stops;
     * stopRecording touches the recorder only while it is true.
     */
    private volatile boolean recording = false;

    public MessageServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void startRecordingAudio() {
        startRecording();
    }

    @Override
    public File endRecordingAudio() {
        stopRecording();
        return currentAudioFile;
    }

    private void startRecording() {
        synchronized (this) {
            if (recording) stopRecording();
            recording = true;
            currentAudioFile = new File(context.getExternalCacheDir(), UUID.randomUUID().toString());
            recorder = new MediaRecorder();
            // MediaRecorder needs the source, then the output format, then the file and encoder,
            // and all of them before prepare.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setOutputFile(currentAudioFile.getAbsolutePath());
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            try {
                recorder.prepare();
                recorder.start();
            } catch (IOException e) {
                Log.e("Record Audio", e.getMessage());
                recording = false;
            }
        }
    }

    private void stopRecording() {
        synchronized (this) {
            if (recording) {
                try {
                    recording = false;
                    recorder.stop();
                } catch (RuntimeException e) {
                    // recorder could not be stopped, discard the partial file
                    if (currentAudioFile != null) {
                        currentAudioFile.delete();
                    }
                } finally {
                    recorder.release();
                    recorder = null;
                }
            }
        }
    }
}
