/*
 * Empty marker interface with no methods; MarkwonMarkdownSetter implements it.
 */
package com.telravia.mobile.presentation.app.markup;

public interface MarkdownSetter {
}
