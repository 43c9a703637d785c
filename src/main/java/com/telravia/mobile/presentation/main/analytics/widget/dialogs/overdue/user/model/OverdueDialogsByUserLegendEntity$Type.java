package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model;

/**
 * The two series of the overdue-dialogs-by-user bars, one legend row each: dialogs waiting past
 * their answer time, and the others.
 */
public enum OverdueDialogsByUserLegendEntity$Type {
    NON_OVERDUE,
    OVERDUE
}
