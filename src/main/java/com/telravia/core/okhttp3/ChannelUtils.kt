/*
 * Provides channel helpers for chat screens: avatar initials, an icon resource for each channel
 * type, attachment limits from channel settings, and an icon-prefixed preview line for dialog
 * lists. Separate process, color, label and exception helpers share no state with them.
 * toLocalizedString reads its strings through App.APPLICATION, so the application instance must be
 * set first. The JvmName annotation lets Java callers reach these functions through ChannelUtils.
 */
@file:JvmName("ChannelUtils")

package com.telravia.core.okhttp3

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.telravia.mobile.presentation.app.model.chats.getIconResId
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.channel.ChannelType
import com.telravia.mobile.model.mg.chat.file.MessageAudioItem
import com.telravia.mobile.model.mg.chat.file.MessageFileItem
import com.telravia.mobile.model.mg.chat.file.MessageImageItem
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.presentation.App
import java.io.EOFException
import java.util.Locale
import kotlin.reflect.KClass
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.Buffer

/**
 * Returns the first character of the channel name in upper case, or the placeholder when the
 * channel is null or that character is blank. For example, " shop" starts with a space and so
 * gives the placeholder.
 */
fun buildAvatarInitials(channel: Channel?): String {
    var initials = "\u2014"
    if (channel != null) {
        // take(1) stays in range for an empty or missing name. Locale.ROOT makes the case mapping
        // independent of the device locale, so "shop" gives "S".
        val firstLetter = channel.name.orEmpty().take(1).uppercase(Locale.ROOT)
        if (!firstLetter.isBlank()) {
            initials = firstLetter
        }
    }
    return initials
}

/**
 * Turns a plain color drawable into a single-color list and returns a ColorStateListDrawable's own
 * list. A null input or any other kind of drawable gives null.
 */
fun getColorStateListOrNull(drawable: Drawable?): ColorStateList? {
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    }
    // ColorStateListDrawable exists only from API 29, so older devices fall through to null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }
    return null
}

/**
 * Any type without a dedicated icon falls through to the unknown icon.
 */
fun Channel.getIconResId(): Int = when (type) {
    ChannelType.TELEGRAM -> R.drawable.ic_channel_telegram
    ChannelType.FBMESSENGER -> R.drawable.ic_channel_fb_messenger
    ChannelType.WHATSAPP -> R.drawable.ic_channel_whatsapp
    ChannelType.VK -> R.drawable.ic_channel_vk
    ChannelType.INSTAGRAM -> R.drawable.ic_channel_instagram
    ChannelType.CONSULTANT -> R.drawable.ic_channel_site
    ChannelType.YANDEX_CHAT -> R.drawable.ic_channel_yandex
    ChannelType.VIBER -> R.drawable.ic_channel_viber
    ChannelType.SKYPE -> R.drawable.ic_channel_skype
    ChannelType.ODNOKLASSNIKI -> R.drawable.ic_channel_odnoklassniki
    ChannelType.OZON -> R.drawable.ic_channel_ozon
    ChannelType.WILDBERRIES -> R.drawable.ic_channel_wb
    ChannelType.YANDEX_MARKET -> R.drawable.ic_channel_yandex_market
    ChannelType.MEGA_MARKET -> R.drawable.ic_channel_megamarket
    ChannelType.AVITO -> R.drawable.ic_channel_avito
    ChannelType.DROM -> R.drawable.ic_channel_drom
    ChannelType.YOULA -> R.drawable.ic_channel_yula
    ChannelType.CUSTOM -> R.drawable.ic_channel_custom
    else -> R.drawable.ic_channel_unknown
}

/**
 * Int.MAX_VALUE stands for no limit. Files and audio share the file limit and images use the image
 * limit. Any other class, a null channel or missing settings keep MAX_VALUE; for example, a file
 * limit of 5 gives 5 for MessageAudioItem.
 */
fun getMaxFileCount(channel: Channel?, fileType: KClass<*>): Int {
    var maxCount = Int.MAX_VALUE
    if (channel != null) {
        if (fileType == MessageFileItem::class || fileType == MessageAudioItem::class) {
            maxCount = channel.settings?.file?.maxItemsCount ?: maxCount
        } else if (fileType == MessageImageItem::class) {
            maxCount = channel.settings?.image?.maxItemsCount ?: maxCount
        }
    }
    return maxCount
}

/** As [getPreview] with the dialog as receiver, the form the list rows call. */
@JvmName("previewOf")
fun MGLastDialogDTO?.getPreview(context: Context): SpannableString? = getPreview(this, context)

/**
 * Builds "* name" with the star drawn as the channel icon, sized to a grid_2 square and aligned to
 * the text bottom. It returns null only when there is neither an icon nor a channel name; with an
 * icon but no name the result is "* ", which shows just the icon.
 */
fun getPreview(dto: MGLastDialogDTO?, context: Context): SpannableString? {
    val channelType = dto?.channelType
    val drawable = if (channelType != null) {
        ContextCompat.getDrawable(context, getIconResId(channelType))
    } else {
        null
    }
    val size = context.resources.getDimensionPixelSize(R.dimen.grid_2)
    val span = if (drawable != null) {
        drawable.setBounds(0, 0, size, size)
        ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
    } else {
        null
    }
    if (span == null && dto?.channelName == null) {
        return null
    }
    // The leading "*" is replaced by the channel icon.
    val preview = SpannableString("* " + (dto?.channelName ?: ""))
    preview.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return preview
}

/**
 * Looks up this process's name by pid among the running processes and compares it with the package
 * name, which names the default process. If no entry matches, the name stays null and the result
 * is false.
 */
fun Application.isMainProcess(): Boolean {
    val myPid = android.os.Process.myPid()
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    var processName: String? = null
    for (info in activityManager.runningAppProcesses) {
        if (info.pid == myPid) {
            processName = info.processName
        }
    }
    return packageName == processName
}

fun CustomerType.toLocalizedString(): String = when (this) {
    // UNKNOWN and ANY share the same label.
    CustomerType.UNKNOWN, CustomerType.ANY -> App.APPLICATION.getString(R.string.customer_type_any)
    CustomerType.CONTACT -> App.APPLICATION.getString(R.string.order_customer_label_contact)
    CustomerType.CUSTOMER -> App.APPLICATION.getString(R.string.order_customer_label_customer)
}

/**
 * Calls addSuppressed through reflection. Any exception from looking up or invoking the method is
 * caught and dropped, and exception is then left unchanged.
 */
fun addSuppressedReflectively(exception: Throwable, suppressed: Throwable) {
    try {
        Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
            .invoke(exception, suppressed)
    } catch (e: Exception) {
    }
}

// Its getter would share getIconResId(Channel) with the function above, hence its own JVM name.
@get:JvmName("iconResIdOf")
val Channel.iconResId: Int
    get() = getIconResId()
