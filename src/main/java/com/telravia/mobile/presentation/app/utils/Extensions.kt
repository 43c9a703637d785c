/*
 * Collects shared helpers for the presentation layer. They format money as localized currency
 * text, localize chat sorting labels, run fragment transactions, result listeners and dialogs,
 * compute the changed fields between two field metadata maps, and pick a chat message author's
 * avatar. Every money overload ends in Double.format, which resolves the currency through
 * getCurrency, so all of them share the BYN handling and the default-locale formatter. The JvmName
 * annotation exposes these functions to Java under the Extensions class name.
 */
@file:JvmName("Extensions")

package com.telravia.mobile.presentation.app.utils

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.telravia.core.android.hideSoftInputFromWindow
import com.telravia.core.cast
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.okhttp3.buildAvatarInitials
import com.telravia.core.okhttp3.iconResId
import com.telravia.field_map.FieldMetaMap
import com.telravia.field_map.Identifiable
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.chat.Bot
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.Cost
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.filter.ChatSorting
import com.telravia.mobile.model.order.dto.MoneyDTO
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.model.chats.buildAvatarInitials
import com.telravia.mobile.presentation.app.view.image.AvatarImageView
import java.text.NumberFormat
import java.util.Currency

/**
 * Hides the keyboard through the shared helper, then drops focus from whichever view holds it;
 * when no view is focused, the clear step is skipped.
 */
fun Activity.hideSoftInputAndClearFocus() {
    hideSoftInputFromWindow(this)
    currentFocus?.clearFocus()
}

fun Money.format() = amount.format(currency)

fun Money.formatWithMaxFractionDigits(defaultCurrencyCode: String) = amount.format(currency, maxFractionDigits = 2)

/**
 * A null Money formats as zero in the given fallback currency; otherwise the money's own currency
 * is used and the fallback is not consulted.
 */
fun Money?.format(defaultCurrencyCode: String) = when (this) {
    null -> 0.0.format(defaultCurrencyCode)
    else -> amount.format(currency)
}

/**
 * A missing currency falls back to defaultCurrencyCode and a missing amount is shown as zero, both
 * capped at two fraction digits; for example, a null amount with a null currency and default USD
 * formats 0.0 in USD.
 */
@JvmName("format")
fun MoneyDTO.format(defaultCurrencyCode: String) =
    amount?.format(currency ?: defaultCurrencyCode, maxFractionDigits = 2) ?: 0.0.format(currency ?: defaultCurrencyCode, maxFractionDigits = 2)

fun Float.format(currencyCode: String, maxFractionDigits: Int? = null) =
    toDouble().format(currencyCode, maxFractionDigits)

/**
 * Uses the default-locale currency formatter. The minimum fraction digits is zero and the maximum
 * is only overridden when one is passed, so whole amounts drop their fraction part.
 */
fun Double.format(currencyCode: String, maxFractionDigits: Int? = null): String {
    val currency = getCurrency(currencyCode)

    return NumberFormat.getCurrencyInstance().apply {
        this.currency = currency
        minimumFractionDigits = 0
        if (maxFractionDigits != null) {
            maximumFractionDigits = maxFractionDigits
        }
        isGroupingUsed = true
    }.format(this).run {
        // Show BYN again when the BYR fallback currency was used
        when {
            // The replace only affects output that contains the literal code text; output that
            // shows a symbol instead is returned unchanged.
            currency.currencyCode == "BYR" && currencyCode == "BYN" -> replace("BYR", "BYN")
            else -> this
        }
    }
}

/**
 * Any other code the platform does not know makes Currency.getInstance throw
 * IllegalArgumentException, which is not caught here and reaches the caller.
 */
fun getCurrency(currencyCode: String) = when {
    // Fall back to BYR where BYN is not a known currency
    "BYN" == currencyCode -> try {
        Currency.getInstance("BYN")
    } catch (e: IllegalArgumentException) {
        Currency.getInstance("BYR")
    }

    else -> Currency.getInstance(currencyCode)
}

/**
 * Resolves through getCurrency, so BYN gets the same fallback; the symbol is the one for the
 * default locale.
 */
fun Money.getCurrencySymbol() = getCurrency(currency).symbol.orEmpty()

/**
 * Strings are read from the application context at call time. The when is exhaustive, so a new
 * ChatSorting value needs a branch here.
 */
fun ChatSorting.toLocalizedString(): String = when (this) {
    ChatSorting.BY_LAST_ACTIVITY -> App.APPLICATION.getString(R.string.messages_sort_by_last_activity)
    ChatSorting.BY_WAITING_LEVEL -> App.APPLICATION.getString(R.string.messages_sort_by_waiting_level)
}

/**
 * Registers one listener per key, using the key's toString as the result key, while the callback
 * receives the original key object so a single generic listener can tell the requests apart; every
 * registration is tied to owner's lifecycle.
 */
fun FragmentManager.setFragmentResultListeners(owner: LifecycleOwner, requestKeys: Array<out Any>, listener: FragmentResultGenericListener<*>) = requestKeys.forEach { key ->
    setFragmentResultListener(key.toString(), owner) { _, result -> listener(key, result) }
}

/**
 * Each replacement is added to the back stack under name, so back navigation restores the previous
 * fragment; commit runs asynchronously and throws if the manager's state is already saved.
 */
fun FragmentManager.replace(@IdRes containerViewId: Int, fragment: Fragment, name: String? = null) {
    beginTransaction()
        .replace(containerViewId, fragment)
        .addToBackStack(name)
        .commit()
}

fun FragmentManager.replace(fragment: Fragment) {
    // Targets the main container with an unnamed back stack entry.
    replace(R.id.fcv_main, fragment)
}

/**
 * The default tag joins the class name and hashCode, so separate instances of one dialog get
 * separate tags. Showing is skipped after state save, where committing would throw, and whenever a
 * fragment with the same tag is already present.
 */
fun FragmentManager.show(dialogFragment: DialogFragment, tag: String? = dialogFragment::class.simpleName + dialogFragment.hashCode()) {
    if (!isStateSaved && findFragmentByTag(tag) == null) {
        dialogFragment.show(this, tag)
    }
}

/**
 * The amount is narrowed to Float, which can lose precision for large or finely fractional values.
 */
fun Money?.toCost() = when (this) {
    null -> null
    else -> Cost(currency, amount.toFloat())
}

/**
 * Returns the fields of this map that differ from [other]; required fields are kept
 * when [checkRequired] is set.
 */
fun FieldMetaMap.minus(other: FieldMetaMap, checkRequired: Boolean = true): FieldMetaMap {
    // Only keys of this map are walked, so keys present only in other never appear in the result.
    val differenceMap = mutableMapOf<String, Any?>()

    fieldMap.forEach { (key, value) ->
        if (!other.containsKey(key)) {
            differenceMap[key] = value
        } else {
            val otherValue = other[key]

            // One side null and the other not counts as a change, reported with this map's value,
            // which may be null.
            if ((otherValue != null && value == null) || (otherValue == null && value != null)) {
                differenceMap[key] = value
            } else {
                // Required fields are only honoured when checkRequired is set; the probe calls
                // below pass false.
                val keyRequired = checkRequired && requiredFieldNames.contains(key)

                when {
                    value is FieldMetaMap && otherValue is FieldMetaMap -> {
                        when {
                            // The probe without required fields tells whether anything really
                            // changed; only then, or for a required key, is the real difference
                            // computed with required fields kept. Example: nested maps differing
                            // in nothing but an equal required id give an empty probe, so the key
                            // is dropped unless it is itself required.
                            value.minus(otherValue, false).fieldMap.isNotEmpty() || keyRequired -> {
                                val difference = value.minus(otherValue, checkRequired)

                                when {
                                    difference.fieldMap.isNotEmpty() || keyRequired -> differenceMap[key] = difference
                                }
                            }
                        }
                    }

                    value is Collection<*> && otherValue is Collection<*> -> {
                        when {
                            // Clearing a list counts as a change and is reported as the empty
                            // collection.
                            otherValue.isNotEmpty() && value.isEmpty() -> differenceMap[key] = value
                            else -> {
                                val valueIdentifiableList = cast(value, Identifiable::class.java)
                                val otherValueIdentifiableList = cast(otherValue, Identifiable::class.java)

                                when {
                                    valueIdentifiableList != null && otherValueIdentifiableList != null -> {
                                        // associateBy keeps the last element for each identifier,
                                        // so duplicate identifiers collapse into one entry.
                                        val valueIdentifiableMap = valueIdentifiableList.associateBy { it.identifier }
                                        val otherValueIdentifiableMap = otherValueIdentifiableList.associateBy { it.identifier }
                                        val differenceList = mutableListOf<Any?>()

                                        // Only this list's items are visited; items present only
                                        // in other are not reported.
                                        valueIdentifiableMap.forEach { (valueIdentifier, valueIdentifiable) ->
                                            run {
                                                if (!otherValueIdentifiableMap.containsKey(valueIdentifier)) {
                                                    differenceList += valueIdentifiable
                                                } else {
                                                    val otherIdentifiable = otherValueIdentifiableMap[valueIdentifier]

                                                    when {
                                                        // Matching map items are compared field by field,
                                                        // and an item is added only when its difference is
                                                        // non-empty.
                                                        valueIdentifiable is FieldMetaMap && otherIdentifiable is FieldMetaMap -> {
                                                            if (valueIdentifiable.minus(otherIdentifiable, false).fieldMap.isNotEmpty()) {
                                                                val metaMapDifference = valueIdentifiable.minus(otherIdentifiable, checkRequired)

                                                                when {
                                                                    metaMapDifference.fieldMap.isNotEmpty() -> differenceList.add(metaMapDifference)
                                                                }
                                                            }
                                                        }

                                                        valueIdentifiable != otherIdentifiable -> differenceList += valueIdentifiable
                                                    }
                                                }
                                            }
                                        }

                                        when {
                                            // The stored list holds only new or changed items, not
                                            // the full list; a required key is stored even when
                                            // that list is empty.
                                            differenceList.isNotEmpty() || keyRequired -> differenceMap[key] = differenceList
                                        }
                                    }

                                    else -> when {
                                        // Collections without identifiable items are reported
                                        // whole when required or unequal.
                                        keyRequired -> differenceMap[key] = value
                                        value != otherValue -> differenceMap[key] = value
                                    }
                                }
                            }
                        }
                    }

                    // Plain values are copied when required or unequal. Example: this {a:1,b:3},
                    // other {a:1,b:2}, a required gives {a:1,b:3}.
                    keyRequired -> differenceMap[key] = value
                    value != otherValue -> differenceMap[key] = value
                }
            }
        }
    }

    // The collected differences are handed to setFieldMap to build the returned map.
    return setFieldMap(differenceMap)
}

/**
 * Chooses the avatar source by author type: a fixed icon for bots and known channels, and URL plus
 * initials otherwise.
 */
fun setMessageAvatar(view: AvatarImageView, message: Message) {
    when (val messageAuthor = message.messageAuthor) {
        is Bot -> {
            // Stored URL and initials are cleared along with the drawable, so only the bot icon
            // remains on the view.
            view.currentAvatarUrl = null
            view.currentInitials = null

            view.setImageDrawable(null)
            view.setImageResource(R.drawable.ic_bot_avatar)
        }

        is Channel -> {
            when {
                // A channel whose icon resolves to the unknown-channel drawable gets initials with
                // no URL instead of an icon.
                messageAuthor.iconResId != R.drawable.ic_channel_unknown -> {
                    view.currentAvatarUrl = null
                    view.currentInitials = null
                    view.setImageDrawable(null)
                    view.setImageResource(messageAuthor.iconResId)
                }

                else -> view.setAvatar(null, messageAuthor.buildAvatarInitials())
            }
        }

        else -> {
            // Authors of types not listed here get no URL and rely on initials.
            val avatarUrl = when (messageAuthor) {
                is ChatUser -> messageAuthor.avatar
                is Customer.Set1 -> messageAuthor.avatar
                is Customer.Set2 -> messageAuthor.avatar
                is Channel -> messageAuthor.avatar
                is Bot -> messageAuthor.avatar
                else -> null
            }
            // A null author yields null initials as well, leaving both inputs of setAvatar null.
            val authorInitials = message.messageAuthor?.buildAvatarInitials()

            view.setAvatar(avatarUrl, authorInitials)
        }
    }
}
