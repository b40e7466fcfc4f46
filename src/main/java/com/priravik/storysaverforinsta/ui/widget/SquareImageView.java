/*
 * Image view that is always exactly as tall as it is wide. It lets the normal measurement run,
 * then replaces the height with the measured width.
 */
package com.priravik.storysaverforinsta.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatImageView;
import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends AppCompatImageView {
  public SquareImageView(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  /**
   * Both attribute constructors reject a null AttributeSet through Kotlin's parameter check.
   */
  public SquareImageView(Context context, AttributeSet attr) {
    super(context, attr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attr, "attrs");
  }

  public SquareImageView(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attr, "attrs");
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Example: if measurement gives a width of 240 px, the view is set to 240 by 240, whatever the
    // height spec asked for.
    int measuredWidth = this.getMeasuredWidth();
    setMeasuredDimension(measuredWidth, measuredWidth);
  }
}
