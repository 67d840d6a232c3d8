// Stand-in for the ZlwAudioRecorder library (not served): the states of a recording.
package com.zlw.main.recorderlib.recorder;

public final class RecordHelper {
    public enum RecordState { IDLE, RECORDING, PAUSE, STOP, FINISH }
}
