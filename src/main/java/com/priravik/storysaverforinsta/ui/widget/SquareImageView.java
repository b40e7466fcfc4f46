package com.priravik.storysaverforinsta.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseImageView;
import unnamed.Intrinsics;

/**
 * Image view whose height always equals its measured width, whatever height the layout requested.
 */
public final class SquareImageView extends BaseImageView {
  public SquareImageView(Context context) {
    super(context);
    Intrinsics.b(context, "context");
  }

  public SquareImageView(Context context, AttributeSet attr) {
    super(context, attr);
    Intrinsics.b(context, "context");
    Intrinsics.b(attr, "attrs");
  }

  public SquareImageView(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);
    Intrinsics.b(context, "context");
    Intrinsics.b(attr, "attrs");
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // super must measure first so getMeasuredWidth holds this pass's width. For example, 320 wide
    // becomes 320 by 320.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int measuredWidth = this.getMeasuredWidth();
    setMeasuredDimension(measuredWidth, measuredWidth);
  }
}
