package com.telravia.mobile.presentation.app.view.refactor

import com.telravia.mobile.model.other.Money
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.toast.ToastMaker
import java.text.DecimalFormat
import java.util.Currency

/**
 * The app's text field: a Material TextInputLayout holding its own edit text, set up by [Type].
 *
 * Typing types (text and numbers) take keyboard input. Read-only types (pickers, selectors, dates
 * and times) take no input: a tap goes to the click listener, which opens the matching picker, and
 * the clearable ones show a clear icon while they hold text.
 *
 * Text set with [setTextQuietly] reaches no text listener; text typed or set with [setText] does.
 */
open class TelraviaInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    config: Config = Config(),
) : TextInputLayout(context, attrs) {

    /**
     * What a field built in code shows: its type, its label and whether it must be filled.
     */
    data class Config(
        val type: Type = Type.TEXT,
        val label: String? = null,
        val isRequired: Boolean = false,
    )

    enum class Type(val isReadOnly: Boolean, val isClearable: Boolean) {
        TEXT(false, false),
        MULTILINE_TEXT(false, false),
        INTEGER(false, false),
        DECIMAL(false, false),
        PRICE(false, false),
        MONEY(false, false),
        WEIGHT(false, false),
        QUANTITY(false, false),
        PERCENT(false, false),
        DIMENSION(false, false),
        DATE(true, true),
        DATETIME(true, true),
        TIME(true, true),
        TIME_MIN_SEC(true, true),
        PICKER(true, true),
        MULTISELECT(true, true),
        SELECTOR(true, false),
        REQUIRED_SELECTOR(true, false),
    }

    /** Whether order product quantities may be fractional; set from the CRM settings. */
    enum class QuantityType { INTEGER, FRACTIONAL }

    /** Whether weights are entered in milligrams or whole grams; set from the CRM settings. */
    enum class WeightType { GRAM, MILLIGRAM }

    /**
     * What the field shows at its end besides the clear icon: a unit or currency symbol, or an
     * error or warning icon whose tap shows [Error.tooltipMessage] as a toast.
     */
    sealed class EndIcon {
        data class Symbol(val symbol: String) : EndIcon()
        object Quantity : EndIcon()
        data class Error(val tooltipMessage: Toast.Args) : EndIcon()
        data class Warning(@DrawableRes val drawable: Int, val tooltipMessage: Toast.Args) : EndIcon()
    }

    private val inputEditText = TextInputEditText(getContext())
    private val textListeners = mutableListOf<(String?) -> Unit>()
    private var textChangedListener: ((String?) -> Unit)? = null
    private var textClearedListener: (() -> Unit)? = null
    private var focusLostListener: ((String) -> Unit)? = null
    private var isQuiet = false

    // TextInputLayout's constructor calls setEnabled before this class has its edit text.
    private var isSetUp = false
    private var label: CharSequence? = null

    /** Runs after the clear icon has emptied the field, before the cleared listener. */
    var doOnTextClearedCallback: (() -> Unit)? = null

    var type: Type = config.type
        private set

    // Set by setIsClearable; while null the type decides whether the clear icon is offered.
    private var isClearableOverride: Boolean? = null

    var isRequired: Boolean = config.isRequired
        @JvmName("changeRequired")
        set(value) {
            field = value
            updateHint()
        }

    var endIcon: EndIcon? = null
        @JvmName("changeEndIcon")
        set(value) {
            field = value
            suffixText = when (value) {
                is EndIcon.Symbol -> value.symbol
                EndIcon.Quantity -> context.getString(R.string.input_end_icon_quantity)
                else -> null
            }
        }

    /**
     * The text, or null for an empty field. Setting it tells the text listeners.
     */
    var text: String?
        get() = inputEditText.text?.toString()?.takeIf { it.isNotEmpty() }
        set(value) = setText(value)

    /** The text, or null when it is blank. */
    val textOrNull: String?
        get() = text?.takeIf { it.isNotBlank() }

    /** The text, or "" for an empty field. */
    val nonNullText: String
        get() = text.orEmpty()

    init {
        addView(inputEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        label = hint ?: config.label
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
                if (isQuiet) return
                val value = text
                textChangedListener?.invoke(value)
                textListeners.toList().forEach { it(value) }
            }
        })
        inputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) focusLostListener?.invoke(text.orEmpty())
        }
        applyType()
        updateHint()
        isSetUp = true
    }

    fun setType(type: Type) {
        this.type = type
        applyType()
    }

    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
    }

    /** Offers or withholds the clear icon regardless of what the type says. */
    fun setIsClearable(isClearable: Boolean) {
        isClearableOverride = isClearable
        updateClearIcon()
    }

    fun setLabel(label: CharSequence?) {
        this.label = label
        updateHint()
    }

    /** The field's own edit text; unlike [getEditText] it is never null. */
    fun superEditText(): TextInputEditText = inputEditText

    fun setText(value: CharSequence?) {
        inputEditText.setText(value)
    }

    /**
     * Sets the text as typed input: the cursor goes to its end. The text listeners are told.
     */
    fun setInputText(value: CharSequence?) {
        setText(value)
        inputEditText.setSelection(inputEditText.length())
    }

    /** Sets the text without telling any text listener. */
    fun setTextQuietly(value: CharSequence?) {
        isQuiet = true
        try {
            inputEditText.setText(value)
        } finally {
            isQuiet = false
        }
    }

    /** Sets a number without telling any text listener, with no trailing zeros ("12", "12.5"). */
    fun setTextQuietly(value: Double?) =
        setTextQuietly(value?.let { java.math.BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() })

    fun hasNotBlankText(): Boolean = textOrNull != null

    /** The one listener told of each text change; a second call replaces it. */
    fun setTextChangedListener(listener: ((String?) -> Unit)?) {
        textChangedListener = listener
    }

    /** Adds a listener told of each text change, besides the one of [setTextChangedListener]. */
    fun addTextChangedListener(listener: (String?) -> Unit) {
        textListeners += listener
    }

    /** Adds a watcher of the edit text; it sees quiet changes too. */
    fun addTextChangedListener(watcher: TextWatcher) {
        inputEditText.addTextChangedListener(watcher)
    }

    /** Told when the clear icon has emptied the field. */
    fun setTextClearedListener(listener: (() -> Unit)?) {
        textClearedListener = listener
    }

    /** Told the field's text ("" for none) each time the field loses the focus. */
    fun setOnFocusLostListener(listener: ((String) -> Unit)?) {
        focusLostListener = listener
    }

    fun setEndIcon(endIcon: EndIcon?) {
        this.endIcon = endIcon
    }

    /** Shows [symbol] (a unit or currency sign) at the field's end; null removes it. */
    fun setEndSymbol(symbol: String?) {
        endIcon = symbol?.let { EndIcon.Symbol(it) }
    }

    /** Shows the end symbol of [currencyCode], e.g. "₽" for RUB. */
    fun setCurrencyCode(currencyCode: String) {
        endIcon = EndIcon.Symbol(Currency.getInstance(currencyCode).symbol)
    }

    /** Shows [amount] with the symbol of [currencyCode]; a null amount empties the field. */
    fun setCurrency(amount: Double?, currencyCode: String) {
        setCurrencyCode(currencyCode)
        setTextQuietly(amount?.let { decimalFormat.format(it) })
    }

    /** Shows the amount of [money] with the symbol of [currencyCode]; no money empties the field. */
    fun setCurrency(money: Money?, currencyCode: String) = setCurrency(money?.amount, currencyCode)

    /**
     * An [EndIcon.Error] or [EndIcon.Warning] puts its icon at the field's end and marks the
     * field; a tap on the icon shows its message. Null removes the icon.
     */
    fun setErrorIcon(icon: EndIcon?) {
        when (icon) {
            is EndIcon.Error -> {
                setErrorIconDrawable(R.drawable.ic_message_error)
                error = " "
                setErrorIconOnClickListener { ToastMaker.makeText(context, icon.tooltipMessage) }
            }
            is EndIcon.Warning -> {
                setErrorIconDrawable(icon.drawable)
                error = " "
                setErrorIconOnClickListener { ToastMaker.makeText(context, icon.tooltipMessage) }
            }
            else -> {
                error = null
                setErrorIconOnClickListener(null)
            }
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // The edit text takes the touches, so a read-only field passes its taps on.
        inputEditText.setOnClickListener(listener?.let { OnClickListener { listener.onClick(this) } })
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!isSetUp) return
        inputEditText.isEnabled = enabled
        updateClearIcon()
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        inputEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) focusLostListener?.invoke(text.orEmpty())
            listener?.onFocusChange(view, hasFocus)
        }
    }

    private fun applyType() {
        inputEditText.inputType = when (type) {
            Type.TEXT -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            Type.MULTILINE_TEXT ->
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            Type.INTEGER -> InputType.TYPE_CLASS_NUMBER
            Type.QUANTITY -> if (quantityType == QuantityType.FRACTIONAL) DECIMAL_INPUT else InputType.TYPE_CLASS_NUMBER
            Type.WEIGHT -> if (weightType == WeightType.MILLIGRAM) DECIMAL_INPUT else InputType.TYPE_CLASS_NUMBER
            Type.DECIMAL, Type.PRICE, Type.MONEY, Type.PERCENT, Type.DIMENSION -> DECIMAL_INPUT
            else -> InputType.TYPE_NULL
        }
        val isReadOnly = type.isReadOnly
        inputEditText.isFocusable = !isReadOnly
        inputEditText.isFocusableInTouchMode = !isReadOnly
        inputEditText.isCursorVisible = !isReadOnly
        inputEditText.isSingleLine = type != Type.MULTILINE_TEXT
        if (type == Type.MULTILINE_TEXT) inputEditText.maxLines = Int.MAX_VALUE
        updateClearIcon()
    }

    private fun updateHint() {
        hint = label?.let { if (isRequired) "$it *" else it }
    }

    /**
     * A clearable read-only field shows the clear icon while it holds text and is enabled. The
     * icon empties the field, which tells the text listeners, then the cleared callbacks.
     */
    private fun updateClearIcon() {
        val showClear = (isClearableOverride ?: type.isClearable) && isEnabled && !inputEditText.text.isNullOrEmpty()
        if (showClear && endIconMode != END_ICON_CUSTOM) {
            endIconMode = END_ICON_CUSTOM
            setEndIconDrawable(R.drawable.ic_clear)
            setEndIconOnClickListener {
                setText(null)
                doOnTextClearedCallback?.invoke()
                textClearedListener?.invoke()
            }
        } else if (!showClear && endIconMode != END_ICON_NONE) {
            endIconMode = END_ICON_NONE
        }
    }

    companion object {
        private const val DECIMAL_INPUT =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        /** Numbers as fields show them: no grouping, at most three fraction digits. */
        @JvmField
        val decimalFormat = DecimalFormat("0.###")

        @JvmStatic
        var quantityType = QuantityType.INTEGER

        @JvmStatic
        var weightType = WeightType.GRAM
    }
}
