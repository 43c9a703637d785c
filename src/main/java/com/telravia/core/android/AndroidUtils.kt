/*
 * Gathers stateless top-level helpers, compiled into the JVM facade class AndroidUtils. They cover
 * comparing and resolving reflection Types, view and text chores (dp conversion, RTL checks,
 * highlighting, emoji, visibility), localized labels for two enums, and small value utilities.
 * Nothing here holds state. The only links between members are the recursion in equals and
 * getRawType and the isAtLeastS property calling its function. The labels read strings from the
 * passed Context or from App.APPLICATION.
 */
@file:JvmMultifileClass
@file:JvmName("AndroidUtils")

package com.telravia.core.android

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.SavedStateHandle

import com.telravia.graphql_builder.reflect.Util
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.chat.filter.LastMessageAuthor
import com.telravia.mobile.model.store.StoreType
import com.telravia.mobile.presentation.App

import java.io.Serializable
import java.lang.reflect.Array
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Compares two reflection Types by structure, not identity. A Class counts as equal to a
 * GenericArrayType when their component types match. Type arguments and wildcard bounds are
 * compared with contentEquals, which uses each element's own equals rather than recursing into
 * this function.
 */
fun equals(type: Type?, type1: Type?): Boolean = when {
    type === type1 -> true
    type is Class<*> -> when (type1) {
        is GenericArrayType -> equals(type.componentType, type1.genericComponentType)
        else -> type == type1
    }
    type is ParameterizedType -> when {
        type1 !is ParameterizedType -> false
        (if (type is Util.ParameterizedTypeImpl) type.typeArguments else type.getActualTypeArguments()) contentEquals
            (if (type1 is Util.ParameterizedTypeImpl) type1.typeArguments else type1.getActualTypeArguments()) && equals(type.getOwnerType(), type1.ownerType) && type.getRawType() == type1.rawType -> true
        else -> false
    }
    type is GenericArrayType -> when (type1) {
        is Class<*> -> equals(type1.componentType, type.genericComponentType)
        is GenericArrayType -> equals(type.genericComponentType, type1.genericComponentType)
        else -> false
    }
    type is WildcardType -> when {
        type1 !is WildcardType -> false
        type.upperBounds contentEquals type1.upperBounds && type.lowerBounds contentEquals type1.lowerBounds -> true
        else -> false
    }
    type is TypeVariable<*> -> when {
        type1 !is TypeVariable<*> -> false
        // Type variables match only when they have the same name and come from the identical
        // declaring class or method.
        type.genericDeclaration === type1.genericDeclaration && type.name == type1.name -> true
        else -> false
    }
    else -> false
}

fun dpToPx(context: Context, dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

/**
 * A key that is stored with a null value throws just like a missing key.
 */
inline fun <reified T> SavedStateHandle.getOrThrow(key: String): T {
    return get<T>(key) ?: throw IllegalArgumentException("Value for key '$key' is missing")
}

/**
 * Returns t1 whenever it is non-null, even if t2 is also set. It throws only when both are null.
 */
fun firstNonNull(t1: Serializable?, t2: Serializable?): Any {
    return if (t1 != null) {
        t1
    } else {
        t2 ?: throw NullPointerException("Both parameters are null")
    }
}

/**
 * For a generic array, a zero-length array of the erased component is built just to get its class,
 * so List<String>[] yields List[]. A wildcard resolves through its first upper bound, which is
 * Object for "? super X".
 */
fun getRawType(type: Type?): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as Class<*>
    is GenericArrayType -> Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
    is TypeVariable<*> -> Any::class.java
    is WildcardType -> getRawType(type.upperBounds[0])
    else -> {
        val className = if (type == null) "null" else type.javaClass.name
        throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $className")
    }
}

/**
 * Folds the high 32 bits into the low ones. For 0x100000001, the shift gives 1, the xor gives
 * 0x100000000, and the Int is 0.
 */
fun Long.hashCode(): Int {
    return (this xor (this ushr 32)).toInt()
}

fun View.isLayoutRtl(): Boolean {
    return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
}

fun <T> newArrayList(iterator: Iterator<T>): ArrayList<T> {
    val result = arrayListOf<T>()
    while (iterator.hasNext()) result.add(iterator.next())

    return result
}

/**
 * Values outside the listed cases return defaultMode, which may be null. For example, 14 gives
 * MULTIPLY and 7 gives defaultMode.
 */
fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?) = when (value) {
    3 -> PorterDuff.Mode.SRC_OVER
    5 -> PorterDuff.Mode.SRC_IN
    9 -> PorterDuff.Mode.SRC_ATOP
    14 -> PorterDuff.Mode.MULTIPLY
    15 -> PorterDuff.Mode.SCREEN
    16 -> PorterDuff.Mode.ADD
    else -> defaultMode
}

/**
 * Falls back to the input if EmojiCompat is not initialized, if processing fails, or if it returns
 * null.
 */
fun processEmoji(sequence: CharSequence): CharSequence = try {
    EmojiCompat.get().process(sequence) ?: sequence
} catch (throwable: Exception) {
    sequence
}

/**
 * Searches case-insensitively and restarts one character after each hit, so overlapping matches
 * are all tinted. For "aaa" and "aa", hits at 0 and 1 are both tinted. A hit whose start equals
 * foundText gets the darker yellow_500.
 */
fun TextView.setHighLightedText(textToHighlight: String, foundText: Int?) {
    val indexOfWhole = text.toString()
    var index = indexOfWhole.indexOf(textToHighlight, 0, true)
    val wordToSpan = text
    val ssb = SpannableString(wordToSpan)
    var i = 0
    while (i < indexOfWhole.length && index != -1) {
        index = indexOfWhole.indexOf(textToHighlight, i, true)
        if (index == -1) break

        val selectedResId = foundText?.let { if (index == it) R.color.yellow_500 else R.color.yellow_400 } ?: R.color.yellow_400
        val background = ContextCompat.getColor(context, selectedResId)
        val colorSpan1 = BackgroundColorSpan(background)
        ssb.setSpan(colorSpan1, index, index + textToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = ssb
        i = index + 1
    }
}

fun setTextOrGone(tv: TextView, text: String?) {
    tv.setText(text)
    // Whitespace-only text is still set but the view is hidden.
    tv.isVisible = !text.isNullOrBlank()
}

fun StoreType.toLocalizedString(context: Context): String {
    // There is no else branch, so a new StoreType value fails to compile until it gets a label
    // here.
    return when (this) {
        StoreType.UNKNOWN -> {
            context.getString(R.string.unknown)
        }

        StoreType.TYPE_ONLINE -> {
            context.getString(R.string.store_type_online)

        }

        StoreType.TYPE_RETAIL -> {
            context.getString(R.string.store_type_retail)
        }

        StoreType.TYPE_SUPPLIER -> {
            context.getString(R.string.store_type_supplier)
        }

        StoreType.TYPE_WAREHOUSE -> {
            context.getString(R.string.store_type_warehouse)
        }
    }
}

fun isAtLeastS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * Null means no filter and shows the "all" label. Values not listed map to an empty string.
 */
fun LastMessageAuthor?.toLocalizedString(): String = when (this) {
    null -> App.APPLICATION.getString(R.string.messages_dialogs_type_all)
    LastMessageAuthor.MANAGER -> App.APPLICATION.getString(R.string.messages_dialogs_type_last_message_from_manager)
    LastMessageAuthor.CUSTOMER -> App.APPLICATION.getString(R.string.messages_dialogs_type_last_message_from_customer)
    LastMessageAuthor.BOT -> App.APPLICATION.getString(R.string.messages_dialogs_type_last_message_from_bot)
    else -> ""
}

/** [isAtLeastS] read as a property, as the caller-id screens do. */
@get:JvmName("isAtLeastSProperty")
val isAtLeastS: Boolean get() = isAtLeastS()
