/*
 * Picks the texts shown after a bulk action on chats, adding six resource ids to the title and
 * message ids passed up to EventProcessResultMap. The constructor reads the type once and fills
 * every field from exactly one of four fixed sets. All fields are final, so an instance never
 * changes afterwards.
 */
package com.telravia.mobile.presentation.main.chats.list;

import com.telravia.mobile.R;

public final class EventProcessResultMap$MarkChatsEventProcessResult extends EventProcessResultMap {
    /**
     * The allOne, allFew, failOne and failFew ids point to R.string entries with a separate single
     * and several variant, while the two partial ids point to R.plurals entries that carry their
     * own quantity forms.
     */
    public final int allFewResId;
    public final int allOneResId;
    public final int failFewResId;
    public final int failOneResId;
    public final int partialNotResId;
    public final int partialResId;

    // type: 1 = assign, 2 = close, 3 = delete, anything else = mark
    public EventProcessResultMap$MarkChatsEventProcessResult(int titleResId, int messageResId, int type) {
        super(titleResId, messageResId);
        if (type == 1) {
            this.allOneResId = R.string.chats_reassign_all_one;
            this.allFewResId = R.string.chats_reassign_all_few;
            this.failOneResId = R.string.chats_assign_all_not_one;
            this.failFewResId = R.string.chats_assign_all_not_few;
            this.partialResId = R.plurals.chats_assign_partial;
            this.partialNotResId = R.plurals.chats_assign_partial_not;
        } else if (type == 2) {
            this.allOneResId = R.string.chats_close_all_one;
            this.allFewResId = R.string.chats_close_all_few;
            this.failOneResId = R.string.chats_close_all_not_one;
            this.failFewResId = R.string.chats_close_all_not_few;
            this.partialResId = R.plurals.chats_close_partial;
            this.partialNotResId = R.plurals.chats_close_partial_not;
        } else if (type == 3) {
            this.allOneResId = R.string.chats_delete_all_one;
            this.allFewResId = R.string.chats_delete_all_few;
            this.failOneResId = R.string.chats_delete_all_not_one;
            this.failFewResId = R.string.chats_delete_all_not_few;
            this.partialResId = R.plurals.chats_delete_partial;
            this.partialNotResId = R.plurals.chats_delete_partial_not;
        } else {
            this.allOneResId = R.string.chats_mark_all_one;
            this.allFewResId = R.string.chats_mark_all_few;
            this.failOneResId = R.string.chats_mark_all_not_one;
            this.failFewResId = R.string.chats_mark_all_not_few;
            this.partialResId = R.plurals.chats_mark_partial;
            this.partialNotResId = R.plurals.chats_mark_partial_not;
        }
    }
}
