package com.telravia.mobile.model.other

/**
 * An action on an entity that the server allows or denies (OrderAction, CustomerAction, ...).
 */
interface IAction {

    /** The key under which the developer screen stores whether this action is allowed. */
    val preferencesKey: String
        get() = "KEY_ALLOWED_ACTION_${javaClass.simpleName}_$this"

    /** The constant's name; every action type is an enum. */
    val name: String

    /** The action type's name, shown under the action on the developer screen. */
    val className: String
        get() = javaClass.simpleName

    /**
     * The action type's UNKNOWN constant, which stands for actions this app version does not know;
     * null for a type without one.
     */
    val unknownFallback: IAction?
        get() = javaClass.let { if (it.isEnum) it else it.superclass }.enumConstants
            ?.firstOrNull { (it as? IAction)?.name == "UNKNOWN" } as IAction?
}
