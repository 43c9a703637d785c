package com.telravia.mobile.presentation.app.utils

import android.text.TextPaint
import androidx.core.graphics.PaintCompat

object UnicodeRenderableManager {
    /**
     * One shared TextPaint with default settings backs every glyph check.
     */
    val paint = TextPaint()

    /**
     * Returns the emoji if the font draws it. A listed emoji may instead come back without U+FE0F.
     * Otherwise returns null.
     */
    fun getClosestRenderable(emoji: String): String? {
        // Check the emoji itself
        if (PaintCompat.hasGlyph(paint, emoji)) {
            return emoji
        }

        // Check the emoji without the variation selector
        if (emoji in CATEGORY_MOVED_EMOJIS) {
            val emojiWithoutVariationSelector16 = emoji.replace("\uFE0F", "")
            if (PaintCompat.hasGlyph(paint, emojiWithoutVariationSelector16)) {
                return emojiWithoutVariationSelector16
            }
        }

        // Unable to find a matching renderable emoji
        return null
    }

    /**
     * Each entry is one symbol followed by variation selector-16.
     */
    val CATEGORY_MOVED_EMOJIS = listOf("\u2695\uFE0F", "\u2640\uFE0F", "\u2642\uFE0F", "\u265F\uFE0F", "\u267E\uFE0F")
}
