// Stand-in for the TFLite Task Audio library (not served; TFLite has no native library for this host): scores the audio by itself instead of running the model: loud, low-pitched sound (few zero crossings) scores as
// "snoring", the rest as "other". Input is 0.975 s of 16 kHz mono.
package org.tensorflow.lite.task.audio.classifier;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.core.BaseOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioClassifier {
    private static final int SAMPLE_RATE = 16000, SAMPLES = 15600;
    private final AudioClassifierOptions options;

    private AudioClassifier(AudioClassifierOptions options) { this.options = options; }

    public static AudioClassifier createFromFileAndOptions(File modelFile, AudioClassifierOptions options) {
        // A missing model throws IllegalStateException here, where the library fails with an
        // IOException when it opens the file.
        if (!modelFile.isFile()) throw new IllegalStateException("model file not found: " + modelFile);
        return new AudioClassifier(options);
    }

    public TensorAudio createInputTensorAudio() {
        // The library reads format and length from the model; here they are fixed.
        return TensorAudio.create(TensorAudio.TensorAudioFormat.builder().setChannels(1).setSampleRate(SAMPLE_RATE).build(), SAMPLES);
    }

    public List<Classifications> classify(TensorAudio tensor) {
        float[] s = tensor.getTensorBuffer().getFloatArray();
        double energy = 0;
        int crossings = 0;
        for (int i = 0; i < s.length; i++) {
            energy += s[i] * s[i];
            if (i > 0 && (s[i] >= 0) != (s[i - 1] >= 0)) crossings++;
        }
        double db = 10 * Math.log10(energy / Math.max(1, s.length) + 1e-12);
        float loud = clamp((float) (db + 45) / 30f), low = clamp(1f - crossings / (0.25f * Math.max(1, s.length)));
        float snoring = loud * low;
        List<Category> found = new ArrayList<>();
        found.add(new Category("snoring", snoring));
        found.add(new Category("other", 1f - snoring));
        found.sort((a, b) -> Float.compare(b.getScore(), a.getScore()));
        List<Category> kept = new ArrayList<>();
        for (Category c : found) {
            if (c.getScore() >= options.scoreThreshold && (options.maxResults < 0 || kept.size() < options.maxResults)) kept.add(c);
        }
        return Collections.singletonList(new Classifications(kept, 0));
    }

    private static float clamp(float v) { return Math.max(0f, Math.min(1f, v)); }

    public static class AudioClassifierOptions {
        final int maxResults;
        final float scoreThreshold;
        /**
         * Never read here; the library applies it, such as the thread count, when loading the
         * model.
         */
        final BaseOptions baseOptions;

        private AudioClassifierOptions(Builder b) {
            maxResults = b.maxResults;
            scoreThreshold = b.scoreThreshold;
            baseOptions = b.baseOptions;
        }

        public static Builder builder() { return new Builder(); }

        public static class Builder {
            private int maxResults = -1;
            private float scoreThreshold;
            private BaseOptions baseOptions = BaseOptions.builder().build();

            public Builder setMaxResults(int maxResults) {
                this.maxResults = maxResults;
                return this;
            }

            public Builder setScoreThreshold(float scoreThreshold) {
                this.scoreThreshold = scoreThreshold;
                return this;
            }

            public Builder setBaseOptions(BaseOptions baseOptions) {
                this.baseOptions = baseOptions;
                return this;
            }

            public AudioClassifierOptions build() { return new AudioClassifierOptions(this); }
        }
    }
}
