/*
 * Base for option rows with a badge, holding whether the badge shows, its text and its background
 * drawable, on top of the title, icon and row flags kept by MoreOptions.
 */
package com.telravia.mobile.presentation.main.more.model;

import com.telravia.mobile.R;

public abstract class MoreOptionWBadge extends MoreOptions {
    public final boolean badgeIsEnabled;
    public final String badgeText;
    public final int badgeBackground;

    public MoreOptionWBadge(boolean badgeIsEnabled, String badgeText, int titleRes, int icon, boolean isFirstRow, boolean isLastRow) {
        // The shorter form fills in the default badge background; Analytics uses the longer form
        // to pass its own.
        this(badgeIsEnabled, badgeText, R.drawable.ic_more_options_badge_background, titleRes, icon, isFirstRow, isLastRow);
    }

    public MoreOptionWBadge(boolean badgeIsEnabled, String badgeText, int badgeBackground, int titleRes, int icon, boolean isFirstRow, boolean isLastRow) {
        super(titleRes, icon, isFirstRow, isLastRow);
        this.badgeIsEnabled = badgeIsEnabled;
        this.badgeText = badgeText;
        this.badgeBackground = badgeBackground;
    }
}
