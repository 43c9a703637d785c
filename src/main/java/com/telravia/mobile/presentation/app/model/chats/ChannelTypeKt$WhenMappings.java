/*
 * Builds a table mapping each ChannelType constant's ordinal to a case number from 1 to 18 in the
 * order listed, so a channel type can be switched on through a plain int. Constants not listed
 * keep the array's default of 0.
 */
package com.telravia.mobile.presentation.app.model.chats;

import com.telravia.mobile.model.mg.chat.channel.ChannelType;

public abstract class ChannelTypeKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing from values().length keeps every ordinal in range, even for constants this table
        // leaves unnumbered.
        int[] mapping = new int[ChannelType.values().length];
        // If a listed constant is absent from ChannelType when this class loads, the
        // NoSuchFieldError is swallowed and its slot stays 0, so the rest of the table still
        // fills.
        try {
            mapping[ChannelType.TELEGRAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.FBMESSENGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.WHATSAPP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.VK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.INSTAGRAM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.CONSULTANT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.YANDEX_CHAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.VIBER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.SKYPE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.ODNOKLASSNIKI.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.OZON.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.WILDBERRIES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.YANDEX_MARKET.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.MEGA_MARKET.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.AVITO.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.DROM.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.YOULA.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChannelType.CUSTOM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is written, and static initialization
        // completes before any reader can see it.
        $EnumSwitchMapping$0 = mapping;
    }
}
