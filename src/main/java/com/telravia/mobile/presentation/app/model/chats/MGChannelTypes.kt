/*
 * Maps each chat channel type to an icon drawable and to a localized name, each in its own when
 * with no else, so a new constant needs both an icon and a string before this compiles. The
 * nullable-parameter functions wrap these maps and fall back to a generic icon or an empty name
 * for a null type. They carry JvmName because the extension and the plain function with the same
 * name would otherwise compile to the same static method on the MGChannelTypesKt facade.
 */
@file:JvmName("MGChannelTypesKt")

package com.telravia.mobile.presentation.app.model.chats

import androidx.annotation.DrawableRes
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.channel.MGChannelType
import com.telravia.mobile.presentation.App

/** The icon of a chat channel of this type (the one Channel.getIconResId gives its channel). */
@DrawableRes
fun MGChannelType.getIconResId(): Int = when (this) {
    // Every known constant gets its own drawable here; ic_channel_unknown is reached only through
    // getIconResIdOf with a null type.
    MGChannelType.TELEGRAM -> R.drawable.ic_channel_telegram
    MGChannelType.FBMESSENGER -> R.drawable.ic_channel_fb_messenger
    MGChannelType.WHATSAPP -> R.drawable.ic_channel_whatsapp
    MGChannelType.VK -> R.drawable.ic_channel_vk
    MGChannelType.INSTAGRAM -> R.drawable.ic_channel_instagram
    // CONSULTANT is drawn with the site icon, while its name comes from channel_type_consultant.
    MGChannelType.CONSULTANT -> R.drawable.ic_channel_site
    MGChannelType.YANDEX_CHAT -> R.drawable.ic_channel_yandex
    MGChannelType.VIBER -> R.drawable.ic_channel_viber
    MGChannelType.SKYPE -> R.drawable.ic_channel_skype
    MGChannelType.ODNOKLASSNIKI -> R.drawable.ic_channel_odnoklassniki
    MGChannelType.OZON -> R.drawable.ic_channel_ozon
    MGChannelType.WILDBERRIES -> R.drawable.ic_channel_wb
    MGChannelType.YANDEX_MARKET -> R.drawable.ic_channel_yandex_market
    MGChannelType.MEGA_MARKET -> R.drawable.ic_channel_megamarket
    MGChannelType.AVITO -> R.drawable.ic_channel_avito
    MGChannelType.DROM -> R.drawable.ic_channel_drom
    MGChannelType.YOULA -> R.drawable.ic_channel_yula
    MGChannelType.CUSTOM -> R.drawable.ic_channel_custom
}

/** As [MGChannelType.getIconResId]; a chat of no known type gets the generic icon. */
@JvmName("getIconResIdOf")
fun getIconResId(type: MGChannelType?): Int = type?.getIconResId() ?: R.drawable.ic_channel_unknown

/** The channel type's name as the app shows it where a channel has no name of its own. */
fun MGChannelType.getLocalizedName(): String = App.getAppString(
    when (this) {
        // The name map lists the same eighteen constants as the icon map, in a different order;
        // matching is by constant, so the order has no effect.
        MGChannelType.WHATSAPP -> R.string.channel_type_whatsapp
        MGChannelType.TELEGRAM -> R.string.channel_type_telegram
        MGChannelType.FBMESSENGER -> R.string.channel_type_fbmessenger
        MGChannelType.INSTAGRAM -> R.string.channel_type_instagram
        MGChannelType.VK -> R.string.channel_type_vk
        MGChannelType.VIBER -> R.string.channel_type_viber
        MGChannelType.SKYPE -> R.string.channel_type_skype
        MGChannelType.ODNOKLASSNIKI -> R.string.channel_type_odnoklassniki
        MGChannelType.CONSULTANT -> R.string.channel_type_consultant
        MGChannelType.YANDEX_CHAT -> R.string.channel_type_yandex_chat
        MGChannelType.AVITO -> R.string.channel_type_avito
        MGChannelType.YOULA -> R.string.channel_type_youla
        MGChannelType.DROM -> R.string.channel_type_drom
        MGChannelType.OZON -> R.string.channel_type_ozon
        MGChannelType.WILDBERRIES -> R.string.channel_type_wildberries
        MGChannelType.YANDEX_MARKET -> R.string.channel_type_yandex_market
        MGChannelType.MEGA_MARKET -> R.string.channel_type_mega_market
        MGChannelType.CUSTOM -> R.string.channel_type_custom
    }
)

/** As [MGChannelType.getLocalizedName]; a chat of no known type has no name. */
@JvmName("getLocalizedNameOf")
fun getLocalizedName(type: MGChannelType?): String = type?.getLocalizedName().orEmpty()
