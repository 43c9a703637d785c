package com.telravia.mobile.presentation.main.more.model;

/**
 * A tile of the More tab's options grid: its title and icon, and whether it sits in the grid's
 * first or last row (the rows whose tiles are drawn with rounded outer corners). Each option says
 * which other tile is the same row and whether its content changed, for the list's diffing.
 */
public abstract class MoreOptions {
    public final int titleRes;
    public final int icon;
    public final boolean isFirstRow;
    public final boolean isLastRow;

    public MoreOptions(int titleRes, int icon, boolean isFirstRow, boolean isLastRow) {
        this.titleRes = titleRes;
        this.icon = icon;
        this.isFirstRow = isFirstRow;
        this.isLastRow = isLastRow;
    }

    public boolean isFirstRow() {
        return isFirstRow;
    }

    public boolean isLastRow() {
        return isLastRow;
    }

    public abstract boolean areItemsTheSame(MoreOptions moreOptions);

    public abstract boolean areContentTheSame(MoreOptions moreOptions);
}
