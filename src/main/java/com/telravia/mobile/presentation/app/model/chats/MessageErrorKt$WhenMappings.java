/*
 * Maps each MessageErrorCode ordinal to a case number from 1 to 9 in the listed order,
 * ACCESS_RESTRICTED first and UNKNOWN last, so a message error code can be switched on through an
 * int. Slots for constants not listed, or missing when the enum loads, stay 0.
 */
package com.telravia.mobile.presentation.app.model.chats;

import com.telravia.mobile.model.mg.chat.message.MessageErrorCode;

public abstract class MessageErrorKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array has one slot per MessageErrorCode constant, so every ordinal is a valid index.
        int[] mapping = new int[MessageErrorCode.values().length];
        try {
            mapping[MessageErrorCode.ACCESS_RESTRICTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageErrorCode.ASYNC_SEND_TIMEOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageErrorCode.CUSTOMER_NOT_EXISTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageErrorCode.GENERAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageErrorCode.MALFORMED_RESPONSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageErrorCode.NETWORK_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageErrorCode.REPLY_TIMED_OUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageErrorCode.SPAM_SUSPICION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // UNKNOWN gets its own case 9, separate from the 0 left for unlisted constants.
            mapping[MessageErrorCode.UNKNOWN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
