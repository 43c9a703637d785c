package com.telravia.mobile.presentation.app.markup

import io.noties.markwon.Markwon

/**
 * Turns Markdown text into styled text with the app's Markwon instance.
 */
class MarkwonMarkdownParser(val markwon: Markwon) : MarkdownParser {
    override fun parse(string: String): CharSequence = parseString(string)
}
