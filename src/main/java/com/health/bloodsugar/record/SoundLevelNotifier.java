/*
 * Main-thread task that turns one recorded frame into a level for soundSizeListener: it runs the
 * bytes through the shared FftFactory, applies computeVolume and reports the result, reporting
 * nothing when the FFT yields null.
 */
package com.health.bloodsugar.record;

class SoundLevelNotifier implements Runnable {
    public final SleepRecordHelper helper;
    public final byte[] data;

    public SoundLevelNotifier(SleepRecordHelper helper, byte[] data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public final void run() {
        // fft实时计算音频分贝数
        if (helper.soundSizeListener != null) {
            byte[] fftData = helper.fftFactory.makeFftData(data);
            if (fftData != null) {
                if (helper.soundSizeListener != null) {
                    helper.soundSizeListener.onSoundSize(SleepRecordHelper.computeVolume(fftData));
                }
            }
        }
    }
}
