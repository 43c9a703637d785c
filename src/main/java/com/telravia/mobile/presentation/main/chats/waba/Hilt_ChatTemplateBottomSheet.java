package com.telravia.mobile.presentation.main.chats.waba;

import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet;

/**
 * The Hilt base of ChatTemplateBottomSheet (the template sending sheet of a chat). The fragment injects no fields of its own, so what
 * the base does on attach (the component context and the analytics helper) is all there is.
 */
public abstract class Hilt_ChatTemplateBottomSheet extends BaseWrappingBottomSheet {
}
