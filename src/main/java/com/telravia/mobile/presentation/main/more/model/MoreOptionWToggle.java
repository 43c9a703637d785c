package com.telravia.mobile.presentation.main.more.model;

/**
 * An option tile with an on/off state (security's passcode, caller ID): isEnabled shows as its
 * switch.
 */
public abstract class MoreOptionWToggle extends MoreOptions {
    public final boolean isEnabled;

    public MoreOptionWToggle(boolean isEnabled, int titleRes, int icon, boolean isFirstRow, boolean isLastRow) {
        super(titleRes, icon, isFirstRow, isLastRow);
        this.isEnabled = isEnabled;
    }
}
