/*
 * Lets the component from generatedComponent() inject a BaseDialogFragment's members.
 */
package com.telravia.mobile.presentation.analytics.ui;

public interface BaseDialogFragment_GeneratedInjector {
    void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
