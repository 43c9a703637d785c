/*
 * Gathers small helpers used by fragments and views. LiveData observers and back-press callbacks
 * are tied to a lifecycle owner, so they stop when it is destroyed. Other helpers handle hash
 * mixing, shape and dialog styling, lenient JSON parsing, and mapping loyalty statuses and chat
 * channel types to colors and text. The functions keep no shared state, and they do not depend on
 * being called in any order.
 */
package com.telravia.core.org.json

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.telravia.core.android.colorOnSurfaceExtraLight
import com.telravia.core.android.colorPositive
import com.telravia.core.android.resolveColor
import com.telravia.mobile.R
import com.telravia.mobile.model.loyalty.LoyaltyAccountStatus
import com.telravia.mobile.model.mg.chat.channel.ChannelType
import com.telravia.mobile.presentation.App
import com.telravia.core.android.fragment.OnViewDestroyClearedReadWriteProperty
import com.telravia.core.android.lifecycle.Event
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * The observer takes each event once: a null event or one handled already is skipped, so the
 * function never sees a null value nor the same event twice.
 */
fun <T> Fragment.observeEvent(liveData: LiveData<out Event<T>?>, owner: LifecycleOwner, function: (T) -> Unit) {
    liveData.observe(owner, object: Observer<Event<T>?> {
        override fun onChanged(dataSource: Event<T>?) {
            dataSource?.handleEvent(function)
        }
    })
}

/**
 * Returns the wrapper so the caller can later pass it to removeObserver. The lambda itself was
 * never registered, so it could not be removed directly.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, owner: LifecycleOwner, function: (T) -> Unit): Observer<T> {
    val wrappedObserver = Observer<T> { function(it) }
    liveData.observe(owner, wrappedObserver)
    return wrappedObserver
}

/**
 * Binds to viewLifecycleOwner, so it must be called only while the fragment has a view. Accessing
 * that owner with no view throws, and observation ends automatically at onDestroyView.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, function: (T) -> Unit) {
    val wrappedObserver = Observer<T> { function(it) }
    liveData.observe(viewLifecycleOwner, wrappedObserver)
}

fun Fragment.addOnBackPressedCallback(enabled: Boolean = true, function: OnBackPressedCallback.(OnBackPressedCallback) -> Unit): OnBackPressedCallback {
    // The callback is removed when the view lifecycle is destroyed. The function gets the callback
    // both as receiver and as argument, so it can set isEnabled to false or call remove() on
    // itself.
    return requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, enabled) { function(this, this) }
}

/** The same, removed when [owner] (e.g. the fragment itself rather than its view) is destroyed. */
fun Fragment.addOnBackPressedCallback(owner: LifecycleOwner, enabled: Boolean = true, function: OnBackPressedCallback.(OnBackPressedCallback) -> Unit): OnBackPressedCallback {
    return requireActivity().onBackPressedDispatcher.addCallback(owner, enabled) { function(this, this) }
}

/**
 * Multiplies, rotates the bits left by 15 and multiplies again, so input bits spread across the
 * whole result. Zero stays zero: 0 times anything is 0, and rotating 0 gives 0.
 */
fun smear(hashCode: Int): Int {
    return (hashCode * -862048943).rotateLeft(15) * 0x1b873593
}

fun smearedHash(o: Any?): Int {
    // A null object hashes as 0, so smearedHash(null) returns 0.
    return smear(o?.hashCode() ?: 0)
}

/**
 * Converts degrees to a count of quarter turns, for example 270 becomes 3. Any other value, such
 * as 45, -90 or 360, throws.
 */
fun convertToMVRotation(rotation: Int): Int = when (rotation) {
    0 -> 0
    90 -> 1
    180 -> 2
    270 -> 3
    else -> throw IllegalArgumentException("Invalid rotation: $rotation")
}

/**
 * Any family other than CUT, including unknown values, gets a rounded treatment.
 */
fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
    return when (cornerFamily) {
        CornerFamily.ROUNDED -> RoundedCornerTreatment()
        CornerFamily.CUT -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }
}

fun setElevation(view: View, elevation: Float) {
    val background = view.background
    // Views whose background is not a MaterialShapeDrawable, including a null background, are left
    // unchanged.
    if (background is MaterialShapeDrawable) {
        background.elevation = elevation
    }
}

fun DialogFragment.setFullscreenStyle() {
    setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_App_Dialog_Fullscreen)
}

/**
 * This is null when the host activity is not an AppCompatActivity. It throws if the fragment is
 * not attached.
 */
val Fragment.supportActionBar: ActionBar?
    get() = (requireActivity() as? AppCompatActivity)?.supportActionBar

fun <T : Any> Fragment.viewBindings() = OnViewDestroyClearedReadWriteProperty<T>(this)

/**
 * Text that is not a JSON object yields null instead of an exception. For example, "[1]" is an
 * array, so JSONObject throws and the result is null.
 */
fun String.toJsonObjectOrNull() = try {
    JSONObject(this)
} catch (_: JSONException) {
    null
}

fun LoyaltyAccountStatus?.getTextColor(context: Context): Int {
    return when (this) {
        LoyaltyAccountStatus.NOT_CONFIRMED -> context.resolveColor(R.attr.colorNotice, Color.YELLOW)
        LoyaltyAccountStatus.ACTIVATED -> context.colorPositive()
        LoyaltyAccountStatus.DEACTIVATED -> context.colorOnSurfaceExtraLight()
        // A missing status gets the same color as DEACTIVATED.
        null -> context.colorOnSurfaceExtraLight()
    }
}

inline val ChannelType.localizedName: String
    get() = when (this) {
        // Strings come from App.APPLICATION rather than from a caller's context. Any channel type
        // not listed here gets the custom label.
        ChannelType.TELEGRAM -> App.APPLICATION.getString(R.string.channel_type_telegram)
        ChannelType.FBMESSENGER -> App.APPLICATION.getString(R.string.channel_type_fbmessenger)
        ChannelType.WHATSAPP -> App.APPLICATION.getString(R.string.channel_type_whatsapp)
        ChannelType.VK -> App.APPLICATION.getString(R.string.channel_type_vk)
        ChannelType.INSTAGRAM -> App.APPLICATION.getString(R.string.channel_type_instagram)
        ChannelType.CONSULTANT -> App.APPLICATION.getString(R.string.channel_type_consultant)
        ChannelType.YANDEX_CHAT -> App.APPLICATION.getString(R.string.channel_type_yandex_chat)
        ChannelType.VIBER -> App.APPLICATION.getString(R.string.channel_type_viber)
        ChannelType.SKYPE -> App.APPLICATION.getString(R.string.channel_type_skype)
        ChannelType.ODNOKLASSNIKI -> App.APPLICATION.getString(R.string.channel_type_odnoklassniki)
        else -> App.APPLICATION.getString(R.string.channel_type_custom)
    }

/**
 * The receiver is non-null and there is no else branch. Adding a new status therefore breaks
 * compilation until it is mapped here.
 */
fun LoyaltyAccountStatus.toLocalizedString(context: Context): String = when (this) {
    LoyaltyAccountStatus.NOT_CONFIRMED -> context.getString(R.string.loyalty_account_status_not_confirmed)
    LoyaltyAccountStatus.ACTIVATED -> context.getString(R.string.loyalty_account_status_activated)
    LoyaltyAccountStatus.DEACTIVATED -> context.getString(R.string.loyalty_account_status_deactivated)
}

fun MaterialDatePicker<*>.addAnalyticsArguments(requestKey: String) {
    // Each call stores a fresh random scene id. requireArguments throws if the picker has no
    // arguments bundle.
    requireArguments().putString("STATE_SCENE_UID", UUID.randomUUID().toString())
    requireArguments().putString("STATE_REQUEST_KEY", requestKey)
}
