package com.telravia.mobile.presentation.app.markup;

/**
 * Renders Markdown text as styled text.
 */
public interface MarkdownParser {
    CharSequence parse(String string);
}
