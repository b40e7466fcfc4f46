/*
 * Kinds of load failure that the main screen turns into user-facing error text.
 */
package com.priravik.storysaverforinsta.ui.main;

public enum ErrorMessageType {
    LOGIN_REQUIRED,
    SPAM,
    CONNECT,
    UNDEFINED_ERROR
}
