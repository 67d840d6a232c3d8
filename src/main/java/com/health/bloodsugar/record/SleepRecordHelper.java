/*
 * Records the microphone on a background AudioRecordThread, sorts each frame by peak amplitude
 * into voice, noise or silence, and writes voiced audio plus short gaps to a temporary PCM
 * segment. A segment closes after four seconds of silence, on pause or stop, and, with a model
 * file, every ten seconds of voice; processSegment classifies it and finishSegment reports it or
 * concatenates pending segments into resultFile. The volatile state field is how pause and stop
 * reach the loop. config, tmpFile and resultFile must be set before an AudioRecordThread is built
 * and run, plus audioClassifyHelper when a model exists.
 */
package com.health.bloodsugar.record;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import com.blankj.utilcode.util.TimeUtils;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.health.bloodsugar.record.snore.AudioClassifyHelper;
import com.health.bloodsugar.record.snore.AudioClassifyListener;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordConfig.RecordFormat;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordOnSilenceListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.mp3.Mp3EncodeThread;
import com.zlw.main.recorderlib.recorder.wav.WavUtils;
import com.zlw.main.recorderlib.utils.ByteUtils;
import com.zlw.main.recorderlib.utils.FileUtils;
import com.zlw.main.recorderlib.utils.Logger;

import fftlib.FftFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.tensorflow.lite.support.label.Category;

/**
 * Description:录音控制工具
 */
public class SleepRecordHelper {

    /**
     * Volatile so the unlocked first check in getInstance cannot see a partly constructed helper.
     */
    public static volatile SleepRecordHelper instance;

    /**
     * Creates the shared helper lazily with double-checked locking: the lock is taken only while
     * instance is still null. The constructor is public, so callers can still build separate
     * instances.
     */
    public static SleepRecordHelper getInstance() {
        if (instance == null) {
            synchronized (SleepRecordHelper.class) {
                if (instance == null) {
                    instance = new SleepRecordHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Written by pause, stop and the recording thread, and read by the loop once per frame;
     * volatile so a change made on another thread ends the loop at its next check.
     */
    public volatile RecordState state = RecordState.IDLE;
    public RecordConfig config;
    public RecordStateListener stateListener;
    public RecordSoundSizeListener soundSizeListener;
    public RecordOnSilenceListener silenceListener;
    /**
     * Main-looper handler: state, error and sound-level callbacks are posted through it, while
     * silenceListener and the zero reset in notifyState run on the calling thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public File resultFile = null; // 合并后的录音长文件
    public File tmpFile = null; // 录音的片段小文件
    /**
     * Segments collect here in recording order and are concatenated in that order; timed slices
     * stay listed until the next silence cut, pause or stop merges them.
     */
    public final ArrayList<File> tmpFiles = new ArrayList<>(); // 需要合成的 pcm 临时数据
    public Mp3EncodeThread mp3EncodeThread;
    public final FftFactory fftFactory = new FftFactory();
    /**
     * True from the start of a classification in processSegment until its result callback has
     * finished the segment.
     */
    public boolean classifying;
    public AudioClassifyHelper audioClassifyHelper;

    public SleepRecordHelper() {
        new ArrayList<>();
    }

    /**
     * Returns 20·log10 of the mean square of at most the first 128 bytes. Signed bytes square to
     * at most 16384, so the result tops out at 84; for 128 bytes all equal to 10 the mean square
     * is 100 and the result is 40.
     */
    public static int computeVolume(byte[] wavData) {
        double volume = 0;
        int len = Math.min(wavData.length, 128);
        for (int i = 0; i < len; i++) {
            volume += wavData[i] * wavData[i];
        }
        // For an empty array this is 0.0/0, giving NaN; NaN fails the check below and (int) of NaN
        // is 0, so empty input also returns 0.
        volume /= len - 0;
        // Catches only an all-zero window; a mean square between 0 and 1, such as a single byte of
        // 1 among 128, gives a negative result (about -42).
        if (volume <= 0) {
            return 0;
        }
        return (int) (20 * Math.log10(volume));
    }

    /**
     * Builds <recordDir>/temp/record_tmp_<timestamp>.pcm without creating the file; the timestamp
     * has one-second resolution, so two calls within the same second return the same path.
     */
    public final String createTempFilePath() {
        String temp;
        temp = String.format(Locale.getDefault(), "%s/temp/", config.getRecordDir());
        // A failed directory creation is only logged; the path is returned anyway and opening it
        // later will throw.
        if (!FileUtils.createOrExistsDir(temp)) {
            Logger.w("SleepRecordHelper", "文件夹创建失败：%s", temp);
        }
        return String.format(Locale.getDefault(), "%s%s.pcm", temp, String.format(Locale.getDefault(), "record_tmp_%s", TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE))));
    }

    /**
     * 停止录音
     */
    public final void stop() {
        // Nothing to stop while idle.
        if (state == RecordState.IDLE) {
            Logger.w("SleepRecordHelper", "状态异常当前状态： %s", state.name());
            return;
        }

        // In PAUSE the recording thread has already left its loop, so the final segment is
        // processed here on the caller's thread; a missing or empty temp file still yields FINISH.
        if (state == RecordState.PAUSE) {
            processSegment(2);//停止的操作，和录音文件切片处理一样
            state = RecordState.IDLE;
            notifyState();
        } else {
            // While recording only the state changes; the loop sees STOP at its next check and the
            // thread finishes the last segment itself.
            state = RecordState.STOP;
        }
    }

    /**
     * 暂停录音: the recording thread leaves its loop and keeps what it recorded as a segment.
     */
    public final void pause() {
        // Only a running recording can be paused; the thread sees PAUSE at its next check and
        // leaves state as PAUSE so a later stop can finish the session.
        if (state != RecordState.RECORDING) {
            Logger.w("SleepRecordHelper", "状态异常当前状态： %s", state.name());
            return;
        }
        state = RecordState.PAUSE;
        notifyState();
    }

    /**
     * resultFile must already be set, since it is logged here. The listener is looked up when the
     * posted task runs, so one cleared in between receives nothing.
     */
    public final void notifyFinish() {
        Logger.i("SleepRecordHelper", "录音结束 file: %s", resultFile.getAbsolutePath());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChange(RecordState.FINISH);
                }
            }
        });

    }

    public final void notifyState() {
        // With no state listener nothing is posted and the sound-size reset below is skipped as
        // well.
        if (stateListener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // state is read when the task runs on the main thread, not when it was posted, so
                // two quick changes can deliver the later state twice.
                stateListener.onStateChange(state);
            }
        });

        // Stopping or pausing drives the level meter to 0 directly on the calling thread.
        if (state == RecordState.STOP
                || state == RecordState.PAUSE) {
            if (soundSizeListener != null) {
                soundSizeListener.onSoundSize(0);
            }
        }

    }

    public final void makeResultFile() {
        // A model file decides the format: with it the config's extension is used and a WAV header
        // is added after merging, without it the file stays raw .pcm.
        boolean isWav = isModelAvailable();
        String dir;
        dir = String.format(Locale.getDefault(), "%s/", config.getRecordDir());
        if (!FileUtils.createOrExistsDir(dir)) {
            Logger.w("SleepRecordHelper", "文件夹创建失败：%s", dir);
        }
        String currentTimeStr = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE));
        String fileName = String.format(Locale.getDefault(), "%s_record_%s", config.getTag(), currentTimeStr);
        // An empty tag drops the prefix, giving record_<timestamp>.
        if (TextUtils.isEmpty(config.getTag())) {
            fileName = String.format(Locale.getDefault(), "record_%s", currentTimeStr);
        }
        String fileSuffix = config.getFormat().getExtension();
        if (!isWav) {
            // 录制pcm时，以pcm格式结尾。
            fileSuffix = ".pcm";
        }
        String recordFilePath = String.format(Locale.getDefault(), "%s%s%s", dir, fileName, fileSuffix);

        // Only the File object is made; the merge in finishSegment creates the file, and in MP3
        // format the encoder thread is given it.
        resultFile = new File(recordFilePath);
    }

    /**
     * Checked afresh on every call, so deleting the model file mid-recording changes slicing,
     * naming, header writing and temp-file deletion from then on.
     */
    public final boolean isModelAvailable() {
        return config.getModelFile() != null && config.getModelFile().exists();
    }

    /**
     * 录制音频的线程
     */
    @SuppressLint("MissingPermission")
    public class AudioRecordThread extends Thread {
        public final AudioRecord audioRecord;
        public final int bufferSize;
        public final long pauseThresholdMs;//无声音仍继续写入文件的时长
        public final long cutThresholdMs;//无声音超过该时长则切片
        /**
         * 0 means no silence run is in progress; set at the first silent frame and cleared only by
         * a voiced frame, so it keeps counting after a cut.
         */
        public long silenceStartTime = 0;
        /**
         * Start of the current segment, used for the ten-second voice slices.
         */
        public long sliceStartTime = 0;
        /**
         * Quiet frames captured 2 to 4 seconds into a silence, with their capture time; written if
         * voice returns before the cut, discarded otherwise.
         */
        public final LinkedList<Pair<byte[], Long>> cachedFrames = new LinkedList<>();
        /**
         * A noise frame heard before any voice in the segment; each new one replaces the last, and
         * it is written just before the next voiced frame.
         */
        public byte[] pendingBytes = null;


        public AudioRecordThread() {
            pauseThresholdMs = 2000;
            cutThresholdMs = 4000;
            int channelConfig = config.getChannelConfig();
            // MP3 forces 16-bit PCM (2 is AudioFormat.ENCODING_PCM_16BIT); other formats use the
            // configured encoding.
            int bytesPerFrame = config.getFormat() == RecordFormat.MP3 ? 2 : config.getEncodingConfig();
            // getMinBufferSize returns a byte count, or a negative error code when the rate,
            // channel or encoding is unsupported.
            int frameSize = AudioRecord.getMinBufferSize(config.getSampleRate(), channelConfig, bytesPerFrame);
            bufferSize = frameSize * 1;

            Logger.i("SleepRecordHelper", "record buffer size = %s", bufferSize);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(), config.getChannelConfig(),
                    config.getFormat() != RecordFormat.MP3 ? config.getEncodingConfig() : 2, bufferSize);
            Logger.d("SleepRecordHelper", "old audioRecord");
            if (config.getFormat() == RecordFormat.MP3) {
                //mp3格式下 启动编码线程
                if (mp3EncodeThread == null) {
                    try {
                        mp3EncodeThread = new Mp3EncodeThread(resultFile, bufferSize);
                        mp3EncodeThread.start();
                    } catch (Exception e) {
                        Logger.e("SleepRecordHelper", e, e.getMessage());
                    }
                } else {
                    Logger.w("SleepRecordHelper", "mp3EncodeThread != null, 请检查代码");
                }
            }
        }

        /**
         * Drains cachedFrames oldest first into fos, posting each frame's level with its original
         * capture time, and flushes once at the end.
         */
        public final void flushCache(FileOutputStream fos) throws IOException {
            while (!cachedFrames.isEmpty()) {
                Pair<byte[], Long> pair = cachedFrames.poll();
                Long timestamp = pair.second;
                if (soundSizeListener != null) {
                    handler.post(new SoundSizeNotifier(SleepRecordHelper.this, pair.first, timestamp));
                }
                fos.write(pair.first);
            }
            fos.flush();
        }

        @Override
        public final void run() {
            super.run();
            FileOutputStream fos = null;
            // RECORDING is set here rather than by the caller, so the loop condition holds from
            // the first pass.
            state = RecordState.RECORDING;
            notifyState();

            Logger.i("SleepRecordHelper", "开始录制 Pcm");
            try {
                sliceStartTime = System.currentTimeMillis();
                // tmpFile must be set; FileOutputStream creates or truncates it.
                fos = new FileOutputStream(tmpFile);
                audioRecord.startRecording();
                short[] buffer = new short[bufferSize];
                // Whether the current segment has any voiced frame; it gates writing of gaps,
                // caching and cutting, and decides whether stop or pause has a segment to process.
                boolean hasVoice = false; // 当前片段是否已录到声音
                // 状态不再是录音中时结束循环
                while (state == RecordState.RECORDING) {
                    //从录音设备读取一帧数据
                    audioRecord.read(buffer, 0, bufferSize);
                    int voiceType = 0; // 0=silence,1=noise,2=voice
                    // A frame is voice if any sample exceeds ±2000 (the scan stops there) and
                    // noise if some sample exceeds ±800; a frame peaking at 1500 is noise, one
                    // with a single 2500 sample is voice.
                    for (int val : buffer) {
                        if (val > 2000 || val < -2000) {
                            voiceType = 2;
                            break;
                        }
                        if (val > 800 || val < -800) {
                            voiceType = 1;
                        }
                    }
                    // Cached silence and any pending noise are written before this frame so the
                    // segment keeps capture order.
                    if (voiceType == 2) {
                        // 有声音：先写入缓存数据，再写入当前数据
                        flushCache(fos);
                        byte[] array = ByteUtils.toBytes(buffer);
                        if (soundSizeListener != null) {
                            handler.post(new SoundLevelNotifier(SleepRecordHelper.this, array));
                        }
                        if (pendingBytes != null) {
                            fos.write(pendingBytes);
                            pendingBytes = null;
                        }
                        fos.write(array);
                        fos.flush();
                        silenceStartTime = 0;
                        // Ten-second slicing applies only with a model file and is checked only on
                        // voiced frames, so a slice runs past the mark until the next voiced frame
                        // arrives.
                        if (isModelAvailable()) {
                            long now = System.currentTimeMillis();
                            // 每满10秒切一个片段用于识别
                            if (now - sliceStartTime >= 10000) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The stream is closed first so the classifier reads a complete
                                // file.
                                processSegment(0);
                                sliceStartTime = System.currentTimeMillis();
                                // Reopens on tmpFile, which finishSegment replaced with a fresh
                                // path for the next slice.
                                fos = new FileOutputStream(tmpFile);
                            }
                        }
                        hasVoice = true;
                    } else if (voiceType == 1 && !hasVoice) {
                        // 片段开始前的杂音，暂存到下一次有声音时写入
                        pendingBytes = ByteUtils.toBytes(buffer);
                    } else {
                        // Reached by silence and by noise once the segment has voice. With silence
                        // starting at t, a frame at t+1.5 s is written, one at t+3 s is cached,
                        // and one at t+4.2 s triggers the cut.
                        if (silenceStartTime == 0) {
                            silenceStartTime = System.currentTimeMillis();
                        }
                        long duration = System.currentTimeMillis() - silenceStartTime;
                        if (duration < pauseThresholdMs) {
                            // 无声音2秒内，继续写入文件
                            if (hasVoice) {
                                byte[] array = ByteUtils.toBytes(buffer);
                                if (soundSizeListener != null) {
                                    handler.post(new SoundLevelNotifier(SleepRecordHelper.this, array));
                                }
                                fos.write(array);
                                fos.flush();
                            }
                        } else if (duration < cutThresholdMs) {
                            // 无声音，进入2秒~4秒区间，缓存数据，不写文件
                            if (hasVoice) {
                                byte[] array = ByteUtils.toBytes(buffer);
                                cachedFrames.offer(new Pair<>(array, System.currentTimeMillis()));
                            }
                            // The meter gets a null frame during cached silence.
                            if (soundSizeListener != null) {
                                handler.post(new SoundLevelNotifier(SleepRecordHelper.this, null));
                            }
                        } else {
                            // 无声音，超过4秒，切片保存
                            cachedFrames.clear();
                            if (soundSizeListener != null) {
                                handler.post(new SoundLevelNotifier(SleepRecordHelper.this, null));
                            }
                            // Without voice the segment is left open, so long silence between
                            // sounds creates no empty files.
                            if (hasVoice) {
                                Logger.d("SleepRecordHelper", "沉默中...");
                                try {
                                    fos.close();
                                } catch (IOException er) {
                                    er.printStackTrace();
                                }
                                // The stream was closed just before; a new segment then starts on
                                // the fresh tmpFile. silenceStartTime is not reset, so later
                                // silent frames stay in this branch until voice returns.
                                processSegment(1);

                                sliceStartTime = System.currentTimeMillis();
                                fos = new FileOutputStream(tmpFile);
                                hasVoice = false;
                            }
                        }
                    }
                }
                // The loop ends only once state is no longer RECORDING; frames still in
                // cachedFrames are not written.
                audioRecord.stop(); //关闭录音
                //根据循环停止的条件来处理状态
                if (state == RecordState.STOP) {
                    // A voiced final segment is merged with any earlier ones and reports FINISH;
                    // otherwise FINISH is reported straight away.
                    if (hasVoice) {
                        processSegment(2);
                    } else {
                        notifyFinish();
                    }
                } else {
                    // 暂停状态：处理已录制的片段，但不结束录制流程
                    Logger.d("SleepRecordHelper", "暂停！");
                    // Pause closes a voiced segment like a silence cut but keeps the session open
                    // for stop.
                    if (hasVoice) {
                        processSegment(1);
                    }
                }
            } catch (Exception e) {
                //出现异常
                Logger.e("SleepRecordHelper", e, e.getMessage());
                // Any exception from opening the file, reading or processing ends the session and
                // is reported through ErrorNotifier on the main thread.
                if (stateListener != null) {
                    handler.post(new ErrorNotifier(SleepRecordHelper.this, "录音失败"));
                }
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Cleanup runs on every exit; after release the AudioRecord cannot record again,
                // so each session needs a new AudioRecordThread.
                cachedFrames.clear();
                audioRecord.release();
            }
            // Paused state is kept so stop can later finish the session; otherwise the helper
            // returns to IDLE, including after an error.
            if (state != RecordState.PAUSE) {
                state = RecordState.IDLE;
                notifyState();
                Logger.i("SleepRecordHelper", "录音结束");
            }
        }
    }

    /**
     * synchronized because it runs on the recording thread and, through stop, on the caller's
     * thread. type 0 is a timed slice, 1 a silence cut or pause, 2 the final segment.
     */
    public final synchronized void processSegment(int type) {
        // Returns with no segment callback for a missing or empty segment. Type 2 still reports
        // FINISH.
        if (!FileUtils.isFileExists(tmpFile) || tmpFile.length() == 0) {
            if (type == 2) {
                notifyFinish();
            }
            return;
        }
        // Taken when processing begins, which is when the segment was closed, not when it started.
        Long startTime = System.currentTimeMillis();
        // The classifier's first category supplies label and score; an empty result list gives
        // "other" with score 0.
        if (isModelAvailable()) {
            classifying = true;
            float[] inputAudio = audioClassifyHelper.loadAudioFile(tmpFile.getAbsolutePath());
            audioClassifyHelper.classify("", inputAudio, new AudioClassifyListener() {
                @Override
                public void onResult(String text, @NonNull List<Category> results) {
                    if (!results.isEmpty()) {
                        Category category = results.get(0);
                        finishSegment(type, startTime, category.getLabel(), category.getScore());

                    } else {
                        finishSegment(type, startTime, "other", 0f);
                    }
                    classifying = false;
                }
            });

        } else {
            // Without a model every segment is labelled "other" with score 0.
            finishSegment(type, startTime, "other", 0f);
        }
    }

    /**
     * Queues the current segment, then either reports it alone (type 0) or concatenates every
     * queued segment into resultFile and starts a new result file; both paths assign a fresh
     * tmpFile path.
     */
    public final synchronized void finishSegment(int type, Long startTime, String label, float score) {
        File wavFile = tmpFile;
        if (wavFile != null) {
            tmpFiles.add(wavFile);
        }

        // 定时切片：只通知当前片段，不合并
        if (type == 0) {
            // The slice is reported only with recordToFile set and a silenceListener; the last
            // argument is true here and false after a merge.
            if (config.isRecordToFile()) {
                if (silenceListener != null) {
                    silenceListener.onFileCreate(resultFile, tmpFile, startTime, isModelAvailable(), label, score, true);
                }
            }
            // The slice stays in tmpFiles and is merged at the next silence cut, pause or stop.
            tmpFile = new File(createTempFilePath());
            Logger.d("SleepRecordHelper", "pcm缓存 Slice tmpFile: %s", tmpFile.getAbsolutePath());
        } else {
            // 静音切片或停止：合并所有片段到录音文件
            boolean merged = false;
            Long beginTime = System.currentTimeMillis();
            // Captured before the merge and used for the header below.
            boolean isWav = isModelAvailable();
            if (resultFile != null && tmpFiles != null && tmpFiles.size() > 0) {
                Long file_start = System.currentTimeMillis();
                Log.d("Tflite", "开始合并pcm文件");
                byte[] byStreamTemp = new byte[1024];
                try {
                    // resultFile is overwritten, not appended, so each merge rewrites it from all
                    // queued segments.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(resultFile);
                         BufferedOutputStream bufferedInputStream = new BufferedOutputStream(fileOutputStream)) {
                        // Segments are copied in list order, which is recording order.
                        for (int i = 0; i < tmpFiles.size(); i++) {
                            File file = tmpFiles.get(i);
                            BufferedInputStream infifleInputStream = new BufferedInputStream(new FileInputStream(file));
                            int readSize;
                            while ((readSize = infifleInputStream.read(byStreamTemp)) > 0) {
                                bufferedInputStream.write(byStreamTemp, 0, readSize);
                            }
                            infifleInputStream.close();
                        }
                    }

                    // With a model the temp segments are deleted after a successful merge,
                    // including the one passed to silenceListener below; without a model they
                    // remain on disk.
                    if (isModelAvailable()) {
                        for (int i = 0; i < tmpFiles.size(); i++) {
                            tmpFiles.get(i).delete();
                        }
                    }
                    merged = true;
                    Log.d("Tflite", "合并pcm文件结束>>>size>>>" + tmpFiles.size() + ">>>耗时>>>" + (System.currentTimeMillis() - file_start));
                    // Cleared only on success; after a failed merge earlier segments stay queued
                    // for the next merge.
                    tmpFiles.clear();
                } catch (Exception e) {
                    Logger.e("Tflite", e, e.getMessage());
                }
            }
            // A null resultFile or an empty queue leaves merged false and posts an error as well.
            if (!merged && stateListener != null) {
                handler.post(new ErrorNotifier(SleepRecordHelper.this, "合并失败"));
            }
            // writeWavHeader skips a missing or empty file.
            if (isWav) {
                writeWavHeader(resultFile, config.getSampleRate(), config.getChannelCount(), config.getRealEncoding());
            }
            Logger.d("SleepRecordHelper", "makeFile完成！ path: %s ； 大小：%s 合成时间 %s", resultFile.getAbsoluteFile(), resultFile.length(), System.currentTimeMillis() - beginTime);
            // After success this is a no-op; after a failed merge it drops only the current
            // segment from the queue.
            tmpFiles.remove(tmpFile);
            if (config.isRecordToFile()) {
                if (silenceListener != null) {
                    silenceListener.onFileCreate(resultFile, tmpFile, startTime, isModelAvailable(), label, score, false);
                }
            }

            tmpFile = new File(createTempFilePath());
            // Each merge ends a result file: later segments go into a new one with a new
            // timestamped name.
            makeResultFile();
            Logger.d("SleepRecordHelper", "pcm缓存 part tmpFile: %s", tmpFile.getAbsolutePath());
            Logger.d("SleepRecordHelper", "录音文件 resultFile: %s", resultFile.getAbsolutePath());
        }

        //最后一个片段，录音结束
        if (type == 2) {
            // FINISH follows the final merge.
            notifyFinish();
        }
    }


    /**
     * 写入 wav文件头
     *
     * @param wavFile     The wav file where the wav file header is written.
     * @param sampleRate  采样率
     * @param channels    通道数
     * @param audioFormat 每次采样的位数
     */
    public static void writeWavHeader(File wavFile, int sampleRate,
                                      int channels, int audioFormat) {
        // The header is sized from the whole file length cast to int; a missing or empty file gets
        // no header.
        if (FileUtils.isFileExists(wavFile) && wavFile.length() != 0) {
            byte[] wavHeader =
                    WavUtils.generateHeader((int) wavFile.length(),
                            sampleRate,
                            channels,
                            audioFormat);
            WavUtils.writeHeader(wavFile, wavHeader);
        }
    }
}
