/*
 * Builds and refreshes one row per custom field of an order inside this layout. Each update call
 * walks the values and skips fields the delegate's display use case rejects. It derives visibility
 * and enabled state from the field's mobile view mode, then finds the row through the field object
 * used as its view tag. On first sight it creates a switch for boolean fields or an input for the
 * rest, so repeated calls reuse rows and only rewrite their state and text. User edits flow back
 * through the delegate's view model and picker methods.
 */
package com.telravia.mobile.presentation.app.view.fields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.telravia.mobile.R
import com.telravia.mobile.model.customfield.CustomFieldType
import com.telravia.mobile.model.customfield.CustomFieldViewMode
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout.Type
import com.telravia.mobile.presentation.app.view.refactor.TelraviaSwitchLayout
import com.telravia.mobile.presentation.main.orders.detail.delegates.fields.OrderCustomFieldsDelegate

class CustomFieldsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {

    /**
     * Each entry pairs a field definition with its current single value, and list order decides
     * the order in which new rows are appended.
     */
    fun update(customFieldsDelegate: OrderCustomFieldsDelegate, values: List<CustomFieldWithSingleValue>) {
        for (fieldWithValue in values) {
            val field = fieldWithValue.field
            val value = fieldWithValue.value
            // The corporate-order result feeds the display check. Fields the check rejects are
            // skipped without touching any row already created for them.
            val corporateOrder = customFieldsDelegate.viewModel.customerDelegate.isCorporateOrder()
            if (!customFieldsDelegate.isCustomFieldDisplayedUseCase.forOrder(field = field, isCorporate = corporateOrder)) continue

            // Starts disabled, and each view-mode branch decides the final state.
            var enabled = false
            when (field.viewModeMobile) {

                // A null view mode is treated like hidden-and-optional: an existing row is hidden
                // and no row is created.
                null,
                CustomFieldViewMode.HIDDEN_AND_OPTIONAL -> {
                    findViewWithTag<View>(field)?.visibility = View.GONE
                    continue
                }

                CustomFieldViewMode.NONE, CustomFieldViewMode.VIEW_MODE_EDITABLE -> {
                    enabled = true
                }

                // Shown only when it has a value, and then disabled. For example, a null or ""
                // value hides the row, while "42" shows it read-only.
                CustomFieldViewMode.HIDDEN_AND_MANDATORY -> {
                    if (value.isNullOrEmpty()) {
                        findViewWithTag<View>(field)?.visibility = View.GONE
                        continue
                    }
                    enabled = false
                }

                CustomFieldViewMode.READ_ONLY -> {
                    enabled = false
                }
            }

            // findViewWithTag matches by the tag's equals, so the field object itself is the key
            // linking a row to its field across calls.
            var view: View? = findViewWithTag(field)

            if (view == null) {
                // Boolean fields become switches, and each toggle is pushed to the view model by
                // field code.
                if (field.type == CustomFieldType.TYPE_BOOLEAN) {
                    val switch = TelraviaSwitchLayout(context)
                    view = switch.apply {
                        id = generateViewId()
                        tag = field
                        this.label = field.name
                        this.onCheckedChangeListener = { _, isChecked ->
                            customFieldsDelegate.viewModel.changeField(code = field.code, value = isChecked)
                        }
                    }
                } else {
                    // Dictionary types map to a picker and date and datetime types to their own
                    // input types. Integer and numeric map to number types, long text to
                    // multiline, and every other type to single-line text.
                    val editText = TelraviaInputLayout(
                        context,
                        config = TelraviaInputLayout.Config(
                            type = when (field.type) {
                                CustomFieldType.TYPE_DICTIONARY,
                                CustomFieldType.TYPE_MULTISELECT_DICTIONARY -> Type.PICKER

                                CustomFieldType.TYPE_DATE -> Type.DATE
                                CustomFieldType.TYPE_DATETIME -> Type.DATETIME

                                CustomFieldType.TYPE_INTEGER -> Type.INTEGER
                                CustomFieldType.TYPE_NUMERIC -> Type.DECIMAL

                                CustomFieldType.TYPE_TEXT -> Type.MULTILINE_TEXT
                                CustomFieldType.TYPE_STRING,
                                CustomFieldType.TYPE_EMAIL,
                                -> Type.TEXT

                                else -> Type.TEXT
                            },
                            label = field.name,
                            isRequired = field.required
                        )
                    )
                    view = editText.apply {
                        id = generateViewId()
                        tag = field

                        // Picker-style rows forward clicks to the delegate. Dictionaries pass the
                        // whole field, while date and datetime pickers pass only its code.
                        if (field.type == CustomFieldType.TYPE_DICTIONARY
                            || field.type == CustomFieldType.TYPE_MULTISELECT_DICTIONARY
                        ) {
                            setOnClickListener {
                                customFieldsDelegate.pickCustomDictionaryValues(field)
                            }
                        } else if (field.type == CustomFieldType.TYPE_DATE) {
                            setOnClickListener {
                                customFieldsDelegate.pickCustomFieldDate(field.code)
                            }
                        } else if (field.type == CustomFieldType.TYPE_DATETIME) {
                            setOnClickListener {
                                customFieldsDelegate.pickCustomFieldDateTime(field.code)
                            }
                        }

                        // Text changes reach the view model only for input types that are not
                        // read-only, but clearing the text always removes the field's value.
                        if (!type.isReadOnly) {
                            setTextChangedListener { customFieldsDelegate.viewModel.changeField(field, it) }
                        }
                        setTextClearedListener { customFieldsDelegate.viewModel.removeField(field) }
                    }
                }

                // Rows fill the width, with a top margin of grid_2 for inputs and grid_1 for
                // switches.
                val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                if (view is TelraviaInputLayout) {
                    params.setMargins(0, view.context.resources.getDimensionPixelSize(R.dimen.grid_2), 0, 0)
                }
                if (view is TelraviaSwitchLayout) {
                    params.setMargins(0, view.context.resources.getDimensionPixelSize(R.dimen.grid_1), 0, 0)
                }
                addView(view, params)
            }

            // Runs for both new and reused rows, so a row hidden by an earlier call shows again
            // once its mode allows.
            view.isEnabled = enabled
            view.visibility = View.VISIBLE

            // The switch state comes from the value, or from the field default when the value is
            // null, and both pass through ServiceHelper.getBoolean.
            if (view is TelraviaSwitchLayout) {
                val isChecked = if (value != null) {
                    ServiceHelper.getBoolean(value)
                } else {
                    ServiceHelper.getBoolean(field.default)
                }
                view.setCheckedQuietly(isChecked)
            }

            // Date types use the formatting helpers and a dictionary shows its element's name.
            // Multiselect joins names with ", ", so "A" and a null name give "A, ", and other
            // types show the raw value.
            if (view is TelraviaInputLayout) {
                when (field.type) {
                    CustomFieldType.TYPE_DATE -> {
                        view.setTextQuietly(fieldWithValue.toDate1String())
                    }

                    CustomFieldType.TYPE_DATETIME -> {
                        view.setTextQuietly(fieldWithValue.toDateTime1String())
                    }

                    CustomFieldType.TYPE_DICTIONARY -> {
                        view.setTextQuietly(fieldWithValue.dictionaryElement?.name)
                    }

                    CustomFieldType.TYPE_MULTISELECT_DICTIONARY -> {
                        view.setTextQuietly(fieldWithValue.dictionaryValue?.joinToString(", ") { it.name.orEmpty() })
                    }

                    else -> view.setTextQuietly(value)
                }
            }
        }
    }
}
