/*
 * Picks a string resource for each contragent type and reads it through the application context;
 * the when has no else, so every constant needs a string.
 */
package com.telravia.mobile.presentation.app.model

import com.telravia.mobile.R
import com.telravia.mobile.model.other.ContragentType
import com.telravia.mobile.presentation.App

/** The legal form as the requisites blocks name it. */
fun ContragentType.toLocalizedString(): String = App.APPLICATION.getString(
    when (this) {
        ContragentType.INDIVIDUAL -> R.string.contragent_type_individual
        ContragentType.LEGAL_ENTITY -> R.string.contragent_type_legal_entity
        ContragentType.ENTERPRENEUR -> R.string.contragent_type_enterpreneur
        // UNKNOWN reads with the app's general unknown text.
        ContragentType.UNKNOWN -> R.string.unknown
    }
)
