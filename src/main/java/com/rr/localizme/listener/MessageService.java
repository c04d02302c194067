/*
 * Contract for recording audio: start, then end to get the recorded file.
 */
package com.rr.localizme.listener;

import java.io.File;

public interface MessageService {
    void startRecordingAudio();

    File endRecordingAudio();
}
