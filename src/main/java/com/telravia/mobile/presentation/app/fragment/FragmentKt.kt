@file:JvmName("FragmentKt")

package com.telravia.mobile.presentation.app.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.transition.MaterialSharedAxis
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.R
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldDisplayArea
import com.telravia.mobile.model.customfield.CustomFieldType
import com.telravia.mobile.model.customfield.CustomFieldViewMode
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.app.view.refactor.TelraviaSwitchLayout

/**
 * Screens opened on top of one another slide along the X axis: forward when this fragment enters
 * or the previous one leaves, backward when the stack is popped back to or past it.
 */
fun Fragment.setHorizontalNavigationTransitions() {
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
}

/**
 * Sends [result] one level further up than Fragment.setFragmentResult: to the listeners of the
 * fragment manager that holds this fragment's parent, e.g. for a page inside a pager.
 */
fun setParentFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.requireParentFragment().setFragmentResult(requestKey, result)
}

/**
 * Opens [url] in the app the system picks for it, usually the browser.
 */
fun Fragment.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens [fragment] in place of this fragment's parent (a pager, say), in the main container of the
 * manager that holds the parent; Back returns to the parent.
 */
fun Fragment.replaceParentFragment(fragment: Fragment) {
    requireParentFragment().parentFragmentManager.beginTransaction()
        .replace(R.id.fcv_main, fragment)
        .addToBackStack(null)
        .commit()
}

/** As [Fragment.replaceParentFragment], from [host]. */
@JvmName("replaceParentFragmentOf")
fun replaceParentFragment(host: Fragment, fragment: Fragment) = host.replaceParentFragment(fragment)

/**
 * Listens, while this fragment's view lives, for the results that screens opened with
 * [replaceParentFragment] send (they land in the manager that holds the parent); the listener gets
 * the key object that was registered.
 */
fun Fragment.setParentFragmentResultListeners(requestKeys: Array<out Any>, listener: FragmentResultGenericListener<*>) {
    val fragmentManager = requireParentFragment().parentFragmentManager
    requestKeys.forEach { key ->
        fragmentManager.setFragmentResultListener(key.toString(), viewLifecycleOwner) { _, result -> listener(key, result) }
    }
}

/**
 * Draws an entity's custom fields into the screen's holders, as the edit screens of customers,
 * corporate customers, contacts and companies show them. [clearViews] first removes what an
 * earlier call drew; each field of [customFields] that [isShown] lets through and whose mobile
 * view mode is not hidden (a hidden mandatory field shows read-only once it has a value) gets a
 * switch (boolean) or an input, tagged with its field, and goes to [addFieldView] with its display
 * area. Dictionaries, dates and date-times open their pickers, a switch reports its state and the
 * field code, and the clear icon clears the field. [onInputsCreated] gets every input, to attach
 * the text listeners of the editable types.
 */
fun Fragment.renderCustomFields(
    clearViews: () -> Unit,
    customFields: () -> List<CustomFieldWithSingleValue>?,
    isShown: (CustomField.Set1) -> Boolean,
    onDictionaryClick: (CustomField.Set1) -> Unit,
    onCheckedChange: (Boolean, String) -> Unit,
    onDateClick: (String) -> Unit,
    onDateTimeClick: (String) -> Unit,
    onClearClick: (String) -> Unit,
    addFieldView: (CustomFieldDisplayArea?, View) -> Unit,
    onInputsCreated: (List<TelraviaInputLayout>) -> Unit,
) {
    clearViews()
    val context = requireContext()
    val inputs = ArrayList<TelraviaInputLayout>()
    for (fieldWithValue in customFields().orEmpty()) {
        val field = fieldWithValue.field
        val value = fieldWithValue.value
        if (!isShown(field)) continue
        val enabled = when (field.viewModeMobile) {
            null, CustomFieldViewMode.HIDDEN_AND_OPTIONAL -> continue
            CustomFieldViewMode.HIDDEN_AND_MANDATORY -> if (value.isNullOrEmpty()) continue else false
            CustomFieldViewMode.READ_ONLY -> false
            CustomFieldViewMode.NONE, CustomFieldViewMode.VIEW_MODE_EDITABLE -> true
        }
        val view: View = if (field.type == CustomFieldType.TYPE_BOOLEAN) {
            TelraviaSwitchLayout(context).apply {
                label = field.name
                setCheckedQuietly(ServiceHelper.getBoolean(value ?: field.default))
                onCheckedChangeListener = { _, isChecked -> onCheckedChange(isChecked, field.code) }
            }
        } else {
            val type = when (field.type) {
                CustomFieldType.TYPE_DICTIONARY, CustomFieldType.TYPE_MULTISELECT_DICTIONARY -> TelraviaInputLayout.Type.PICKER
                CustomFieldType.TYPE_DATE -> TelraviaInputLayout.Type.DATE
                CustomFieldType.TYPE_DATETIME -> TelraviaInputLayout.Type.DATETIME
                CustomFieldType.TYPE_INTEGER -> TelraviaInputLayout.Type.INTEGER
                CustomFieldType.TYPE_NUMERIC -> TelraviaInputLayout.Type.DECIMAL
                CustomFieldType.TYPE_TEXT -> TelraviaInputLayout.Type.MULTILINE_TEXT
                else -> TelraviaInputLayout.Type.TEXT
            }
            TelraviaInputLayout(context, config = TelraviaInputLayout.Config(type, field.name, field.required)).apply {
                when (field.type) {
                    CustomFieldType.TYPE_DATE -> setTextQuietly(fieldWithValue.toDate1String())
                    CustomFieldType.TYPE_DATETIME -> setTextQuietly(fieldWithValue.toDateTime1String())
                    CustomFieldType.TYPE_DICTIONARY -> setTextQuietly(fieldWithValue.dictionaryElement?.name)
                    CustomFieldType.TYPE_MULTISELECT_DICTIONARY ->
                        setTextQuietly(fieldWithValue.dictionaryValue?.joinToString(", ") { it.name.orEmpty() })
                    else -> setTextQuietly(value)
                }
                when (field.type) {
                    CustomFieldType.TYPE_DICTIONARY, CustomFieldType.TYPE_MULTISELECT_DICTIONARY ->
                        setOnClickListener { onDictionaryClick(field) }
                    CustomFieldType.TYPE_DATE -> setOnClickListener { onDateClick(field.code) }
                    CustomFieldType.TYPE_DATETIME -> setOnClickListener { onDateTimeClick(field.code) }
                    else -> Unit
                }
                setTextClearedListener { onClearClick(field.code) }
                inputs.add(this)
            }
        }
        view.id = View.generateViewId()
        view.tag = field
        view.isEnabled = enabled
        addFieldView(field.displayArea, view)
    }
    onInputsCreated(inputs)
}
