package com.telravia.mobile.presentation.main.promo

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.telravia.mobile.R

/** The keys of the `<annotation>` tags in the year results slide texts. */
@Suppress("EnumEntryName")
enum class AnnotationKey {
    /** The annotated text takes a [TextStyleValue] (the tag's value). */
    textStyle,

    /** The annotated line takes a fixed height (the tag's value, in dp). */
    setHeightRes,

    /** The annotated text is drawn in the accent colour. */
    setForegroundColor,
}

/**
 * The text styles a slide text may name in a textStyle annotation: the style drawn and the line
 * height it keeps. [promoTextCustom] is drawn as an outlined gradient image, the others as text.
 */
@Suppress("EnumEntryName")
enum class TextStyleValue(@StyleRes private val textAppearance: Int, @DimenRes val lineHeight: Int) {
    promoTextCustom(R.style.promoTextCustom, R.dimen.promo_text_custom_line_height),
    promoTextSubtitle2(R.style.promoTextSubtitle2, R.dimen.promo_text_subtitle2_line_height);

    /** The text appearance of this style, as TextAppearanceSpan takes it. */
    @StyleRes
    fun extractTextAppearanceResId(context: Context): Int = textAppearance
}
