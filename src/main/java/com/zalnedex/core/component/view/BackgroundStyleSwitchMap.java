package com.zalnedex.core.component.view;

/**
 * Maps BorderStyle ordinals to switch case numbers 1 to 3; any style not listed keeps the default
 * 0.
 */
public class BackgroundStyleSwitchMap {
  public static final int[] $SwitchMap$com$zalnedex$core$component$view$TKViewBackgroundDrawable$BorderStyle =
      new int[TKViewBackgroundDrawable.BorderStyle.values().length];

  static {
    // Each entry is guarded on its own, so a missing enum constant skips only that one entry.
    try {
      $SwitchMap$com$zalnedex$core$component$view$TKViewBackgroundDrawable$BorderStyle[TKViewBackgroundDrawable.BorderStyle.SOLID.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$zalnedex$core$component$view$TKViewBackgroundDrawable$BorderStyle[TKViewBackgroundDrawable.BorderStyle.DASHED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$zalnedex$core$component$view$TKViewBackgroundDrawable$BorderStyle[TKViewBackgroundDrawable.BorderStyle.DOTTED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
