/*
 * Renders a Markdown string into styled text through the parser's markwon instance.
 */
package com.telravia.mobile.presentation.app.markup

internal fun MarkwonMarkdownParser.parseString(string: String): CharSequence {
    return markwon.toMarkdown(string)
}
