package com.telravia.mobile.features.banners.presentation.common;

public abstract class R$styleable {
    /**
     * Entry order fixes the index each styled attribute is read at, so do not reorder.
     */
    public static final int[] GradientTextView = {16843165, 16843166, 2130969243};
    public static final int[] PromoBanner = {16843033};
    public static final int[] PromoBubbleView = {16843087};
}
