package com.priravik.storysaverforinsta

object Consts {
    // Bundle key of the settings screen's download path (argument and saved state)
    const val EXTRA_PATH = "EXTRA_PATH"
}
