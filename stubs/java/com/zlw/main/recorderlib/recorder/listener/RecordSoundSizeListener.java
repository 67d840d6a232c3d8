// Stand-in for the ZlwAudioRecorder library (not served): told the loudness (dB) of the sound just recorded.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);

    /** time: when the sound was captured. */
    void onSoundSize(int soundSize, Long time);
}
