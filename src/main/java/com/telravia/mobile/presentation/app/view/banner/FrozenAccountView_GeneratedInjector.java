package com.telravia.mobile.presentation.app.view.banner;

/**
 * FrozenAccountView.inject casts its generated component to this type.
 */
public interface FrozenAccountView_GeneratedInjector {
    void injectFrozenAccountView(FrozenAccountView frozenAccountView);
}
