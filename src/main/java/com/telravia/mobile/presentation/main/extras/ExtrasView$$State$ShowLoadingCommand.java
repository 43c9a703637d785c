/*
 * Queues one boolean ExtrasView call for replay to a later-attached view; the kind picks the
 * method and the flag is passed through as given, so showLoading(true) and showLoading(false) are
 * separate queued entries.
 */
package com.telravia.mobile.presentation.main.extras;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/** The recorded one-flag calls of ExtrasView$$State: showLoading (kind 0) and showNotFound (kind 1). */
public final class ExtrasView$$State$ShowLoadingCommand extends ViewCommand<ExtrasView> {
    public final boolean value;
    public final int kind;

    public ExtrasView$$State$ShowLoadingCommand(boolean value, int kind) {
        // Every kind other than 0 falls to showNotFound, both here and in apply.
        super(kind == 0 ? "showLoading" : "showNotFound", AddToEndStrategy.class);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void apply(ExtrasView view) {
        if (kind == 0) {
            view.showLoading(value);
        } else {
            view.showNotFound(value);
        }
    }
}
