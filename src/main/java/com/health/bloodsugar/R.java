package com.health.bloodsugar;

public final class R {

  public static final class anim {
  }

  public static final class array {
  }

  public static final class attr {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class mipmap {
  }

  public static final class navigation {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {

    public static final int[] BarChart = com.healthapplines.healthsense.bloodsugarhub.R.styleable.BarChart;
    public static final int BarChart_chart_bar_cornerRadius = com.healthapplines.healthsense.bloodsugarhub.R.styleable.BarChart_chart_bar_cornerRadius;
    public static final int BarChart_chart_bar_width = com.healthapplines.healthsense.bloodsugarhub.R.styleable.BarChart_chart_bar_width;
    public static final int[] CircleScaleView = com.healthapplines.healthsense.bloodsugarhub.R.styleable.CircleScaleView;
    public static final int[] CoverShimmerView = com.healthapplines.healthsense.bloodsugarhub.R.styleable.CoverShimmerView;
    public static final int[] EmptyView = com.healthapplines.healthsense.bloodsugarhub.R.styleable.EmptyView;
    public static final int[] LightBtnView = com.healthapplines.healthsense.bloodsugarhub.R.styleable.LightBtnView;
    public static final int[] LineChart = com.healthapplines.healthsense.bloodsugarhub.R.styleable.LineChart;
    public static final int LineChart_chart_line_color = com.healthapplines.healthsense.bloodsugarhub.R.styleable.LineChart_chart_line_color;
    public static final int LineChart_chart_line_width = com.healthapplines.healthsense.bloodsugarhub.R.styleable.LineChart_chart_line_width;
    public static final int LineChart_chart_point_radius = com.healthapplines.healthsense.bloodsugarhub.R.styleable.LineChart_chart_point_radius;
    public static final int LineChart_chart_select_point_radius = com.healthapplines.healthsense.bloodsugarhub.R.styleable.LineChart_chart_select_point_radius;
    public static final int[] NetErrorView = com.healthapplines.healthsense.bloodsugarhub.R.styleable.NetErrorView;
    public static final int[] PlayVoiceButton = com.healthapplines.healthsense.bloodsugarhub.R.styleable.PlayVoiceButton;

    public static final int[] styleableSet01 = {
        0x7f05009e, 0x7f05009f
    };

    public static final int[] styleableSet02 = {
        0x7f050430, 0x7f050458, 0x7f0504ad, 0x7f0504ae, 0x7f0504b3, 0x7f0506a3, 0x7f0506a4
    };

    public static final int[] styleableSet03 = {
        0x7f0501f1, 0x7f0501f2, 0x7f0501f3, 0x7f0501f4, 0x7f0501f5, 0x7f0501f6, 0x7f0501f7
    };

    public static final int[] styleableSet04 = {
        0x7f05015f, 0x7f0502ad, 0x7f050548, 0x7f05057d, 0x7f050687
    };

    public static final int[] styleableSet05 = {
        0x7f050064, 0x7f050065, 0x7f050066, 0x7f050067, 0x7f050068, 0x7f050069
    };

    public static final int[] styleableSet06 = {
        0x7f050000, 0x7f050001, 0x7f050002, 0x7f050003, 0x7f050004, 0x7f050005
    };

    public static final int[] styleableSet07 = {
        0x7f0501ef, 0x7f0501f0
    };

    public static final int[] styleableSet08 = {
        0x7f050268, 0x7f050269
    };

    public static final int[] styleableSet09 = {
        0x7f050281, 0x7f050282
    };

    public static final int[] styleableSet10 = {
        0x7f0502ee, 0x7f0502ef, 0x7f0502f0, 0x7f0502f1, 0x7f0502f2, 0x7f0502f3, 0x7f0502f4, 0x7f0502f5,
        0x7f0502f6, 0x7f0502f7, 0x7f0502f8, 0x7f0502f9, 0x7f0502fa, 0x7f0502fb, 0x7f0502fc, 0x7f0502fd
    };

    public static final int[] styleableSet11 = {
        0x7f05006b, 0x7f050642, 0x7f05067f
    };

    public static final int[] styleableSet12 = {
        0x7f050138, 0x7f050139, 0x7f0503f1, 0x7f0503f2
    };

    public static final int[] styleableSet13 = {
        0x7f0504db, 0x7f0504dc, 0x7f0504dd, 0x7f0504de, 0x7f0504df, 0x7f0504e0, 0x7f0504e1, 0x7f0504e2,
        0x7f0504e3
    };

    public static final int[] styleableSet14 = {
        0x7f050515, 0x7f050516
    };

    public static final int[] styleableSet15 = {
        0x7f050285, 0x7f050286, 0x7f050301, 0x7f05042f, 0x7f05053f
    };

    public static final int[] styleableSet16 = {
        0x7f05068e, 0x7f0506ec, 0x7f0506ed, 0x7f0506ee, 0x7f0506f0, 0x7f0506f1, 0x7f0506f5
    };

    public static final int[] styleableSet17 = {
        0x7f050242, 0x7f0502b1, 0x7f0502b2, 0x7f0502b3, 0x7f0502b4, 0x7f0503c2, 0x7f0503c3, 0x7f0503c4,
        0x7f0503c5, 0x7f0503c6, 0x7f0503c7, 0x7f05051f, 0x7f050520, 0x7f050521, 0x7f050522, 0x7f050523,
        0x7f050524, 0x7f050525, 0x7f050526, 0x7f050528, 0x7f050529, 0x7f05052a, 0x7f05052b, 0x7f0505b3,
        0x7f0505b4, 0x7f0505b7, 0x7f0505ba, 0x7f050723
    };
  }

  public static final class xml {
  }
}
