/*
 * Acts as the view seen by the presenter. Each OfferPricesView call is wrapped in a command and
 * passed to the command queue with beforeApply. If any views are attached, the call is then
 * forwarded to each of them and afterApply is called. With no view attached the method returns
 * after beforeApply, leaving the command to the queue's handling for a view that attaches later.
 */
package com.telravia.mobile.presentation.main.products.detail.offerprices;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.telravia.mobile.model.offer.OfferPrice;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.extras.OfferPricesShowRetryMarker;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$HideRetryCommand;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$ShowLoadingCommand;
import com.telravia.mobile.presentation.main.products.detail.OfferPricesShowLoadingMarker;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

public final class OfferPricesView$$State extends AppMvpViewState implements OfferPricesView {
    @Override
    public final void hideRetry() {
        ProductView$$State$HideRetryCommand command = new ProductView$$State$HideRetryCommand(null);
        ViewCommands viewCommands = this.mViewCommands;
        // beforeApply runs ahead of the view check so the command is recorded even when no view is
        // attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // mViews is a set, so each attached view receives the call once.
        for (OfferPricesView offerPricesView : (Set<OfferPricesView>) this.mViews) {
            offerPricesView.hideRetry();
        }
        // afterApply is reached only after every attached view has run the call; it is skipped
        // when none is attached.
        viewCommands.afterApply(command);
    }

    @Override
    public final void setOfferPrices(List list, OfferPrice offerPrice, boolean isSelectableMode) {
        // The command keeps the list, the selection and the selectable flag, so a view attached
        // later can be given the same arguments.
        OfferPricesView$$State$SetOfferPricesCommand command = new OfferPricesView$$State$SetOfferPricesCommand(list, offerPrice, isSelectableMode);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OfferPricesView offerPricesView : (Set<OfferPricesView>) this.mViews) {
            offerPricesView.setOfferPrices(list, offerPrice, isSelectableMode);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading(boolean isLoading) {
        // Both true and false pass through this command, so a later view is given whatever the
        // queue kept for the loading state.
        ProductView$$State$ShowLoadingCommand command = new ProductView$$State$ShowLoadingCommand(isLoading, (OfferPricesShowLoadingMarker) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OfferPricesView offerPricesView : (Set<OfferPricesView>) this.mViews) {
            offerPricesView.showLoading(isLoading);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showRetry(CharSequence charSequence) {
        // The message text is kept in the command so it can reach a view that attaches after the
        // failure.
        ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(charSequence, (OfferPricesShowRetryMarker) null);
        ViewCommands viewCommands = this.mViewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OfferPricesView offerPricesView : (Set<OfferPricesView>) this.mViews) {
            // Each attached view receives the same CharSequence instance.
            offerPricesView.showRetry(charSequence);
        }
        viewCommands.afterApply(command);
    }
}
