// Stand-in for the MagicIndicator library (not served): blends two ARGB colours.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {
    /** Each channel moves from start to end by fraction, e.g. 0.5 between 0xFF000000 and 0xFFFFFFFF gives 0xFF7F7F7F. */
    public static int eval(float fraction, int startValue, int endValue) {
        int r = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (startValue >>> shift) & 0xFF, b = (endValue >>> shift) & 0xFF;
            // Falling channels may end one below the library's value.
            r |= ((int) (a + fraction * (b - a)) & 0xFF) << shift;
        }
        return r;
    }
}
