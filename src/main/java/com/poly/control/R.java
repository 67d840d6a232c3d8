package com.poly.control;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  public static final class id {
    public static final int splash_content = 0x7f070003;
    public static final int splash_invert = 0x7f070004;
    public static final int splash_logo = 0x7f070005;
    public static final int splash_noise_1 = 0x7f070006;
    public static final int splash_noise_2 = 0x7f070007;
    public static final int splash_root = 0x7f070008;
    public static final int splash_scan_bar = 0x7f070009;
    public static final int splash_title = 0x7f07000a;
    public static final int splash_video_view = 0x7f07000b;
  }
  public static final class layout {
    public static final int activity_swx_splash = 0x7f040005;
  }
}
