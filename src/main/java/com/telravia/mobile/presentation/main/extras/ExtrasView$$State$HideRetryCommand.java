/*
 * Holds a queued ExtrasView call without arguments, which the view state replays to a view that
 * attaches later; the int kind picks which call it is.
 */
package com.telravia.mobile.presentation.main.extras;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/** The recorded no-argument calls of ExtrasView$$State: hideRetry (kind 0) and clearCollection (kind 1). */
public final class ExtrasView$$State$HideRetryCommand extends ViewCommand<ExtrasView> {
    public final int kind;

    public ExtrasView$$State$HideRetryCommand(int kind) {
        // Any kind but 0, not only 1, takes the clearCollection name here and the same branch in
        // apply.
        super(kind == 0 ? "hideRetry" : "clearCollection", AddToEndStrategy.class);
        this.kind = kind;
    }

    @Override
    public void apply(ExtrasView view) {
        if (kind == 0) {
            view.hideRetry();
        } else {
            view.clearCollection();
        }
    }
}
