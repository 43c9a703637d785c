package com.telravia.mobile.presentation.main.extras.refactor

/**
 * A row of a paged picker: a selectable Extra or a section header (ExtraHeader), told apart
 * and matched by [id].
 */
interface IExtra {
    val id: String
}
