/*
 * Lookup table that turns an ErrorMessageType into a small branch number, sized from the enum's
 * value count so every ordinal has a slot; three types get the numbers 1 to 3.
 */
package unnamed;

import com.priravik.storysaverforinsta.ui.main.ErrorMessageType;

public final class ErrorMessageSwitchMap {
    // Maps each ErrorMessageType ordinal to its switch branch; unmapped types stay 0
    public static final int[] $SwitchMap$com$dann$storysaverforinsta$ui$main$ErrorMessageType = new int[ErrorMessageType.values().length];

    static {
        $SwitchMap$com$dann$storysaverforinsta$ui$main$ErrorMessageType[ErrorMessageType.LOGIN_REQUIRED.ordinal()] = 1;
        $SwitchMap$com$dann$storysaverforinsta$ui$main$ErrorMessageType[ErrorMessageType.SPAM.ordinal()] = 2;
        $SwitchMap$com$dann$storysaverforinsta$ui$main$ErrorMessageType[ErrorMessageType.CONNECT.ordinal()] = 3;
    }
}
