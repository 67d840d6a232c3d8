/*
 * Lists the native ad layouts, plus static aliases under shorter names.
 */
package poly.ad.core;

/**
 * Native ad layouts. The ordinal doubles as the list item type of an ad row, so the order is fixed.
 * The NativeX names are the same layouts under their short names.
 */
public enum NativeType {
    /**
     * Native1 has ordinal 0 and NATIVE_INSIDE2 has ordinal 19.
     */
    Native1, NATIVE_AD1_LIGHT, NATIVE_AD1_2, NATIVE_AD1_3, NATIVE_AD2, NATIVE_AD3, NATIVE_AD4, NATIVE_AD5,
    NATIVE_AD6, NATIVE_AD7, NATIVE_AD8, NATIVE_AD9, NATIVE_AD9_1, NATIVE_AD10, NATIVE_AD11, NATIVE_BANNER,
    NATIVE_BIG_AD, NATIVE_BIG_AD2, NATIVE_INSIDE, NATIVE_INSIDE2;

    /**
     * The aliases are static fields, not constants. They share their target's ordinal and compare
     * equal with ==, but are absent from values() and valueOf and cannot be switch case labels.
     */
    public static final NativeType Native1_Light = NATIVE_AD1_LIGHT;
    public static final NativeType Native2 = NATIVE_AD2;
    public static final NativeType Native5 = NATIVE_AD5;
    public static final NativeType Native7 = NATIVE_AD7;
    public static final NativeType Native8 = NATIVE_AD8;
    public static final NativeType Native9 = NATIVE_AD9;
    public static final NativeType Native9_1 = NATIVE_AD9_1;
    public static final NativeType Native10 = NATIVE_AD10;
    public static final NativeType NativeBanner = NATIVE_BANNER;
    public static final NativeType NativeBig1 = NATIVE_BIG_AD;
    public static final NativeType NativeBig2 = NATIVE_BIG_AD2;
}
