// Stand-in for the ZlwAudioRecorder library (not served): the MP3 encoder thread. No MP3 encoder runs on this host, so it only creates the (empty) output file; the app records WAV.
package com.zlw.main.recorderlib.recorder.mp3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3EncodeThread extends Thread {
    private final File file;

    /**
     * The library sizes its MP3 buffer by bufferSize; unused here.
     */
    public Mp3EncodeThread(File file, int bufferSize) {
        this.file = file;
    }

    @Override
    public void run() {
        try {
            new FileOutputStream(file).close();
        } catch (IOException ignored) {
        }
    }
}
