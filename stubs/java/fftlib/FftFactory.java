// Stand-in for the fftlib package of the ZlwAudioRecorder library (not served): spectrum of a 16-bit PCM frame.
package fftlib;

public class FftFactory {
    /** Magnitudes of the frame's first 128 frequency bins, scaled into 0..127; null for no data. */
    public byte[] makeFftData(byte[] pcm) {
        if (pcm == null || pcm.length < 4) return null;
        int n = Integer.highestOneBit(pcm.length / 2);
        double[] re = new double[n], im = new double[n];
        for (int i = 0; i < n; i++) re[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8)) / 32768.0;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) { double t = re[i]; re[i] = re[j]; re[j] = t; }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double ang = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double c = Math.cos(ang * k), s = Math.sin(ang * k);
                    int a = i + k, b = a + len / 2;
                    double xr = re[b] * c - im[b] * s, xi = re[b] * s + im[b] * c;
                    re[b] = re[a] - xr; im[b] = im[a] - xi; re[a] += xr; im[a] += xi;
                }
            }
        }
        byte[] out = new byte[Math.min(128, Math.max(1, n / 2))];
        for (int i = 0; i < out.length; i++) {
            double mag = Math.hypot(re[i], im[i]) * 2 / n;
            out[i] = (byte) Math.min(127, Math.round(mag * 127));
        }
        return out;
    }
}
