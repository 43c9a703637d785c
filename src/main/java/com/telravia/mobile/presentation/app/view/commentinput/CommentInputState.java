package com.telravia.mobile.presentation.app.view.commentinput;

/**
 * What the comment input holds: a new comment being typed (Simple) or an existing comment being
 * edited (Edit). Each keystroke replaces the state with copyState(text).
 */
public abstract class CommentInputState {

    /** The same kind of state holding [text] as the typed text. */
    public abstract CommentInputState copyState(String text);

    /** The typed text. */
    public abstract String getText();
}
