// Stand-in for the TFLite Task Audio library (not served; TFLite has no native library for this host): options common to the task classifiers.
package org.tensorflow.lite.task.core;

public class BaseOptions {
    private final int numThreads;

    private BaseOptions(int numThreads) { this.numThreads = numThreads; }

    public int getNumThreads() { return numThreads; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private int numThreads = -1;

        public Builder setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public BaseOptions build() { return new BaseOptions(numThreads); }
    }
}
