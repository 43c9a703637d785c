package com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary

import com.telravia.mobile.model.HasCustomFields

/**
 * An editor of an entity's custom fields that picks dictionary values with the custom dictionary
 * picker (see onCustomDictionaryFieldClick / onPickCustomFieldResult).
 */
interface CustomDictionaryPickerPresenter {

    /** The entity whose custom fields are edited. */
    val entity: HasCustomFields

    /** The key the picker's result comes back under. */
    val requestKey: String

    /** Opens the dictionary picker with [args]. */
    fun pickDictionaryElement(args: Args)

    /** Called after a picked result changed [entity]. */
    fun onEntityUpdated()
}
