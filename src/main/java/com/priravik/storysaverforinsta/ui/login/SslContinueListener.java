/*
 * Dialog button listener that tells the WebView to proceed with loading despite the SSL error it
 * holds.
 */
package com.priravik.storysaverforinsta.ui.login;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class SslContinueListener implements DialogInterface.OnClickListener {
  final SslErrorHandler handler;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.handler.proceed();
  }

  SslContinueListener(SslErrorHandler handler) {
    this.handler = handler;
  }
}
