/*
 * Acts for OrderStatusView under Moxy. The presenter calls these methods, and each one wraps its
 * arguments in a command object, hands it to mViewCommands and forwards the call to every attached
 * view. All five methods follow the same beforeApply, forward, afterApply sequence, so a new view
 * method needs a matching command and the same steps.
 */
package com.telravia.mobile.presentation.main.orders.detail.status;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$HideRetryCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;

public final class OrderStatusView$$State extends AppMvpViewState<OrderStatusView> implements OrderStatusView
{
	@Override
	public void hideRetry()
	{
		ProductView$$State$HideRetryCommand command = new ProductView$$State$HideRetryCommand(0);
		ViewCommands mViewCommands = this.mViewCommands;
		// The command is handed to mViewCommands before the no-view check, so the call is still
		// recorded while no view is attached.
		mViewCommands.beforeApply(command);
		if (hasNotView()) {
			// With no view attached the method stops here, and afterApply is skipped.
			return;
		}
		for (OrderStatusView view : mViews) {
			view.hideRetry();
		}
        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(command);
	}
	@Override
	public void setCollections(List collections, List statuses)
	{
		OrderStatusView$$State$SetCollectionsCommand command = new OrderStatusView$$State$SetCollectionsCommand(collections, statuses);
		ViewCommands mViewCommands = this.mViewCommands;
		mViewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrderStatusView view : mViews) {
			view.setCollections(collections, statuses);
		}
        mViewCommands.afterApply(command);
	}
	@Override
	public void showEmpty(boolean isEmpty)
	{
		OrderStatusView$$State$ShowEmptyCommand command = new OrderStatusView$$State$ShowEmptyCommand(isEmpty, 0);
		ViewCommands mViewCommands = this.mViewCommands;
		mViewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrderStatusView view : mViews) {
			view.showEmpty(isEmpty);
		}
        mViewCommands.afterApply(command);
	}
	@Override
	public void showLoading(boolean isLoading)
	{
		// Loading uses the same command class as showEmpty, but built with 1 where showEmpty
		// passes 0.
		OrderStatusView$$State$ShowEmptyCommand command = new OrderStatusView$$State$ShowEmptyCommand(isLoading, 1);
		ViewCommands mViewCommands = this.mViewCommands;
		mViewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrderStatusView view : mViews) {
			view.showLoading(isLoading);
		}
        mViewCommands.afterApply(command);
	}
	@Override
	public void showRetry(CharSequence message)
	{
		ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(message, (GeneratedCodeHelpers) null);
		ViewCommands mViewCommands = this.mViewCommands;
		mViewCommands.beforeApply(command);
		if (hasNotView()) {
			return;
		}
		for (OrderStatusView view : mViews) {
			view.showRetry(message);
		}
        mViewCommands.afterApply(command);
	}
}
