package com.telravia.mobile.model.other

/**
 * Colour of a tag: [colorName] is the name the server sends, [hex] the colour shown. DEMO_COLOR_*
 * are used by the demo data only.
 */
enum class TagColorCode(val colorName: String, val hex: String) {
    RED("red", "#F44336"),
    ORANGE("orange", "#FF9800"),
    YELLOW("yellow", "#FFEB3B"),
    GREEN("green", "#4CAF50"),
    TURQUOISE("turquoise", "#1DE9B6"),
    BLUE("blue", "#2196F3"),
    VIOLET("violet", "#9C27B0"),
    PINK("pink", "#E91E63"),
    GREY("grey", "#9E9E9E"),
    DEMO_COLOR_1("demo-color-1", "#FFD54F"),
    DEMO_COLOR_2("demo-color-2", "#7986CB");

    /**
     * True when dark text reads better on this colour (relative luminance above one half).
     */
    fun isLight(): Boolean {
        val rgb = hex.removePrefix("#").toInt(16)
        val red = (rgb shr 16) and 0xFF
        val green = (rgb shr 8) and 0xFF
        val blue = rgb and 0xFF
        return (0.299 * red + 0.587 * green + 0.114 * blue) / 255 > 0.5
    }

    companion object {
        @JvmField
        val default = GREY
    }
}
