package com.telravia.mobile.model.settings

/**
 * A yes/no account setting as the server sends it.
 */
enum class SettingsYesNo {
    YES,
    NO;

    val isYes: Boolean get() = this == YES
}
