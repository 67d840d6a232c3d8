// Stand-in for the ZlwAudioRecorder library (not served): told of each recorded file or slice that is ready.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordOnSilenceListener {
    void onFileCreate(File wavFile, File partFile, long time, boolean isPart, String label, float volume, boolean isLast);
}
