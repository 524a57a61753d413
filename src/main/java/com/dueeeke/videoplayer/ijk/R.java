package com.dueeeke.videoplayer.ijk;

public final class R {
  public static final class attr {
    public static final int enableAudioFocus = 0x7f0300fc;

    public static final int looping = 0x7f030280;

    public static final int playerBackgroundColor = 0x7f0302eb;

    public static final int screenScaleType = 0x7f03030a;
  }

  public static final class id {
    public static final int type_16_9 = 0x7f08087a;

    public static final int type_4_3 = 0x7f08087b;

    public static final int type_center_crop = 0x7f08087c;

    public static final int type_default = 0x7f08087d;

    public static final int type_match_parent = 0x7f08087f;

    public static final int type_original = 0x7f080880;
  }

  public static final class string {
    public static final int ijkplayer_dummy = 0x7f0f0094;
  }

  public static final class styleable {
    public static final int[] VideoView = {
      0x7f0300fc, 0x7f030280, 0x7f0302eb, 0x7f03030a
    };

    public static final int VideoView_enableAudioFocus = 0;

    public static final int VideoView_looping = 1;

    public static final int VideoView_playerBackgroundColor = 2;

    public static final int VideoView_screenScaleType = 3;
  }
}
