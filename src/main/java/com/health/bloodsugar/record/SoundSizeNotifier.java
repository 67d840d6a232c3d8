/*
 * Main-thread task for frames replayed from the silence cache: it computes the level from the
 * shared FftFactory output with computeVolume and passes it to soundSizeListener together with the
 * frame's original capture time rather than the delivery time.
 */
package com.health.bloodsugar.record;

class SoundSizeNotifier implements Runnable {
    public final SleepRecordHelper helper;
    public final byte[] data;
    public final Long timestamp;

    public SoundSizeNotifier(SleepRecordHelper helper, byte[] data, Long timestamp) {
        this.helper = helper;
        this.data = data;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // fft实时计算音频分贝数
        if (helper.soundSizeListener != null) {
            byte[] fftData = helper.fftFactory.makeFftData(data);
            if (fftData != null) {
                if (helper.soundSizeListener != null) {
                    helper.soundSizeListener.onSoundSize(SleepRecordHelper.computeVolume(fftData), timestamp);
                }
            }
        }
    }

}
