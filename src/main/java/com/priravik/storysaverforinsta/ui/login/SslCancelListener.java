/*
 * Dialog button listener that cancels the SSL error it holds, so the WebView does not load the
 * page.
 */
package com.priravik.storysaverforinsta.ui.login;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class SslCancelListener implements DialogInterface.OnClickListener {
  final SslErrorHandler handler;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.handler.cancel();
  }

  SslCancelListener(SslErrorHandler handler) {
    this.handler = handler;
  }
}
