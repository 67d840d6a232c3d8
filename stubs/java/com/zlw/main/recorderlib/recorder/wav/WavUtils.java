// Stand-in for the ZlwAudioRecorder library (not served): the 44-byte header that turns raw PCM into a WAV file.
package com.zlw.main.recorderlib.recorder.wav;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavUtils {
    /** The header for a file of fileLength bytes whose first 44 bytes it takes. */
    public static byte[] generateHeader(int fileLength, int sampleRate, int channels, int sampleBits) {
        int dataLength = Math.max(0, fileLength - 44), blockAlign = channels * sampleBits / 8;
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(dataLength + 36).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate).putInt(sampleRate * blockAlign)
                .putShort((short) blockAlign).putShort((short) sampleBits).put("data".getBytes()).putInt(dataLength);
        return b.array();
    }

    /** Writes the header over the start of the file. */
    public static void writeHeader(File file, byte[] header) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(0);
            raf.write(header);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
