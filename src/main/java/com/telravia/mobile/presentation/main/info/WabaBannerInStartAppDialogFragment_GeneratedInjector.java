/*
 * Empty interface; the in-start-app WABA banner base class casts its generated component to this
 * type.
 */
package com.telravia.mobile.presentation.main.info;

public interface WabaBannerInStartAppDialogFragment_GeneratedInjector {
}
