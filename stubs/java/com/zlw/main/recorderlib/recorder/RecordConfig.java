// Stand-in for the ZlwAudioRecorder library (not served): how and where a recording is made.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

import java.io.File;

public class RecordConfig {
    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) { this.extension = extension; }

        public String getExtension() { return extension; }
    }

    private RecordFormat format = RecordFormat.WAV;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO, encodingConfig = AudioFormat.ENCODING_PCM_16BIT, sampleRate = 16000;
    private String recordDir, tag;
    private File modelFile;
    private boolean recordToFile;

    public RecordFormat getFormat() { return format; }
    public void setFormat(RecordFormat format) { this.format = format; }
    public int getChannelConfig() { return channelConfig; }
    public void setChannelConfig(int channelConfig) { this.channelConfig = channelConfig; }
    public int getEncodingConfig() { return encodingConfig; }
    public void setEncodingConfig(int encodingConfig) { this.encodingConfig = encodingConfig; }
    public int getSampleRate() { return sampleRate; }
    public void setSampleRate(int sampleRate) { this.sampleRate = sampleRate; }
    public String getRecordDir() { return recordDir; }
    public void setRecordDir(String recordDir) { this.recordDir = recordDir; }
    /** Prefix of the result file name. */
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    /** Sound classifier model; recordings are classified only while it exists. */
    public File getModelFile() { return modelFile; }
    public void setModelFile(File modelFile) { this.modelFile = modelFile; }
    /** Whether a result file is made and reported. */
    public boolean isRecordToFile() { return recordToFile; }
    public void setRecordToFile(boolean recordToFile) { this.recordToFile = recordToFile; }

    public int getChannelCount() { return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1; }

    /** Bits per sample. */
    public int getRealEncoding() { return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16; }

    @Override
    public String toString() {
        return "RecordConfig{format=" + format + ", channels=" + getChannelCount() + ", bits=" + getRealEncoding()
                + ", sampleRate=" + sampleRate + ", dir=" + recordDir + ", tag=" + tag + ", model=" + modelFile + '}';
    }
}
