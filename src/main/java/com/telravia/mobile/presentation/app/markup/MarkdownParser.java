package com.telravia.mobile.presentation.app.markup;

/**
 * Declares no members, so it serves only as a type to depend on.
 */
public interface MarkdownParser {
}
