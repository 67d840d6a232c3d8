// Stand-in for the ZlwAudioRecorder library (not served): told when a recording changes state or fails.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError();
}
