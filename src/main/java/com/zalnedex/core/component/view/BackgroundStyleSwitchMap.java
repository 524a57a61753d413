/*
 * Maps border-style enum ordinals to switch case numbers: SOLID gives 1, DASHED 2, DOTTED 3, and
 * any other ordinal 0. A constant missing at run time is skipped through the caught
 * NoSuchFieldError.
 */
package com.zalnedex.core.component.view;

public class BackgroundStyleSwitchMap {
  public static final int[] BORDER_STYLE_CASES =
      new int[TKViewBackgroundDrawable.BorderStyle.values().length];

  static {
    try {
      BORDER_STYLE_CASES[TKViewBackgroundDrawable.BorderStyle.SOLID.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      BORDER_STYLE_CASES[TKViewBackgroundDrawable.BorderStyle.DASHED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      BORDER_STYLE_CASES[TKViewBackgroundDrawable.BorderStyle.DOTTED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
