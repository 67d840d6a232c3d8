package com.pritevik.googlepay;

public final class HexUtils {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
}
