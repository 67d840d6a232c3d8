// Stand-in for the ZlwAudioRecorder library (not served): sample conversions.
package com.zlw.main.recorderlib.utils;

public class ByteUtils {
    /** 16-bit samples to little-endian bytes. */
    public static byte[] toBytes(short[] src) {
        byte[] out = new byte[src.length * 2];
        for (int i = 0; i < src.length; i++) {
            out[2 * i] = (byte) src[i];
            out[2 * i + 1] = (byte) (src[i] >> 8);
        }
        return out;
    }
}
