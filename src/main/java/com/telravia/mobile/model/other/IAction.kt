package com.telravia.mobile.model.other

/**
 * An action on an entity that the server allows or denies (OrderAction, CustomerAction, ...).
 */
interface IAction {

    /** The key under which the developer screen stores whether this action is allowed. */
    val preferencesKey: String
        get() = "KEY_ALLOWED_ACTION_${javaClass.simpleName}_$this"
}
