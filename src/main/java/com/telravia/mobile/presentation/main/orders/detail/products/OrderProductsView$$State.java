/*
 * Relays each call on the order-products screen to every attached view and records it in the
 * shared command queue. Each method follows the same pattern. It builds a command object for the
 * call and passes it to beforeApply. If any views are attached, it calls the same method on each
 * one and then passes the command to afterApply. Nothing is forwarded while no view is attached,
 * but beforeApply has already seen the command. Several calls reuse command classes that are
 * declared for other screens. The trailing constructor arguments are the only thing that sets
 * these shared commands apart.
 */
package com.telravia.mobile.presentation.main.orders.detail.products;

import com.telravia.mobile.presentation.app.moxy.AppMvpViewState;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;
import com.telravia.mobile.presentation.main.extras.ExtrasView$$State$ShowRetryCommand;
import com.telravia.mobile.presentation.main.products.ProductsView$$State$ShowToastCommand;
import com.telravia.mobile.presentation.main.products.ShowToastCommandMarker4;
import com.telravia.mobile.presentation.main.products.detail.ProductView$$State$ShowLoadingCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import java.util.Iterator;
import java.util.List;

public final class OrderProductsView$$State extends AppMvpViewState implements OrderProductsView {
   @Override // com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView
   public final void initialize(Order.Set1 order) {
      // The command is built before any view is checked, so it exists even when no view will
      // receive the call.
      OrderProductsView$$State$InitializeCommand command = new OrderProductsView$$State$InitializeCommand(order);
      ViewCommands viewCommands = this.mViewCommands;
      // beforeApply runs unconditionally, so the queue sees the command even with no view
      // attached.
      viewCommands.beforeApply(command);
      // With no attached view, delivery and afterApply are both skipped.
      if (!hasNotView()) {
         Iterator it = this.mViews.iterator();
         while (it.hasNext()) {
            ((OrderProductsView)it.next()).initialize(order);
         }
         // afterApply runs only after every attached view has received the call.
         viewCommands.afterApply(command);
      }
   }

   @Override // com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView
   public final void navigateToLongClickProduct(OrderProduct product) {
      // This uses the same command class as openProduct, but with a trailing 1 instead of 0.
      OrderProductsView$$State$OpenProductCommand command = new OrderProductsView$$State$OpenProductCommand(product, 1);
      ViewCommands viewCommands = this.mViewCommands;
      viewCommands.beforeApply(command);
      if (!hasNotView()) {
         Iterator it = this.mViews.iterator();
         while (it.hasNext()) {
            ((OrderProductsView)it.next()).navigateToLongClickProduct(product);
         }
         viewCommands.afterApply(command);
      }
   }

   @Override // com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView
   public final void onUpdateProduct(List list) {
      // This reuses the retry command class with the list and a trailing 0. pickExtras builds the
      // same class from its args alone.
      ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(list, 0);
      ViewCommands viewCommands = this.mViewCommands;
      viewCommands.beforeApply(command);
      if (!hasNotView()) {
         Iterator it = this.mViews.iterator();
         while (it.hasNext()) {
            ((OrderProductsView)it.next()).onUpdateProduct(list);
         }
         viewCommands.afterApply(command);
      }
   }

   @Override // com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView
   public final void openProduct(OrderProduct product) {
      // This uses the same command class as navigateToLongClickProduct, with a trailing 0.
      OrderProductsView$$State$OpenProductCommand command = new OrderProductsView$$State$OpenProductCommand(product, 0);
      ViewCommands viewCommands = this.mViewCommands;
      viewCommands.beforeApply(command);
      if (!hasNotView()) {
         Iterator it = this.mViews.iterator();
         while (it.hasNext()) {
            ((OrderProductsView)it.next()).openProduct(product);
         }
         viewCommands.afterApply(command);
      }
   }

   @Override // com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView
   public final void pickExtras(ExtrasVM.Args args) {
      ExtrasView$$State$ShowRetryCommand command = new ExtrasView$$State$ShowRetryCommand(args);
      ViewCommands viewCommands = this.mViewCommands;
      viewCommands.beforeApply(command);
      if (!hasNotView()) {
         Iterator it = this.mViews.iterator();
         while (it.hasNext()) {
            ((OrderProductsView)it.next()).pickExtras(args);
         }
         viewCommands.afterApply(command);
      }
   }

   @Override // com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView
   public final void setResult() {
      // This shares its command class with showToastForDeletedItem. Only the trailing 0 here
      // versus 1 there differs.
      OrderProductsView$$State$SetResultCommand command = new OrderProductsView$$State$SetResultCommand(0);
      ViewCommands viewCommands = this.mViewCommands;
      viewCommands.beforeApply(command);
      if (!hasNotView()) {
         Iterator it = this.mViews.iterator();
         while (it.hasNext()) {
            ((OrderProductsView)it.next()).setResult();
         }
         viewCommands.afterApply(command);
      }
   }

   @Override // com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView
   public final void showBottomLoader(boolean visible) {
      // The second argument is a typed null; only the visibility flag carries data.
      ProductView$$State$ShowLoadingCommand command = new ProductView$$State$ShowLoadingCommand(visible, (GeneratedCodeHelpers) null);
      ViewCommands viewCommands = this.mViewCommands;
      viewCommands.beforeApply(command);
      if (!hasNotView()) {
         Iterator it = this.mViews.iterator();
         while (it.hasNext()) {
            ((OrderProductsView)it.next()).showBottomLoader(visible);
         }
         viewCommands.afterApply(command);
      }
   }

   @Override // com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView
   public final void showToast(Toast.Action action, CharSequence message) {
      // The third argument is a typed null; the command carries only the action and the message.
      ProductsView$$State$ShowToastCommand command = new ProductsView$$State$ShowToastCommand(action, message, (ShowToastCommandMarker4) null);
      ViewCommands viewCommands = this.mViewCommands;
      viewCommands.beforeApply(command);
      if (!hasNotView()) {
         Iterator it = this.mViews.iterator();
         while (it.hasNext()) {
            ((OrderProductsView)it.next()).showToast(action, message);
         }
         viewCommands.afterApply(command);
      }
   }

   @Override // com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsView
   public final void showToastForDeletedItem() {
      // This uses the same command class as setResult, with a trailing 1.
      OrderProductsView$$State$SetResultCommand command = new OrderProductsView$$State$SetResultCommand(1);
      ViewCommands viewCommands = this.mViewCommands;
      viewCommands.beforeApply(command);
      if (!hasNotView()) {
         Iterator it = this.mViews.iterator();
         while (it.hasNext()) {
            ((OrderProductsView)it.next()).showToastForDeletedItem();
         }
         viewCommands.afterApply(command);
      }
   }
}
