/*
 * Builds a lookup table from each ChannelFeature ordinal to a case number, BOTH to 1 and SEND to
 * 2, with every other constant left at 0.
 */
package com.telravia.mobile.presentation.app.model.chats;

import com.telravia.mobile.model.mg.chat.channel.ChannelFeature;

public abstract class ChannelKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChannelFeature.values().length];
        try {
            mapping[ChannelFeature.BOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelFeature.SEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
