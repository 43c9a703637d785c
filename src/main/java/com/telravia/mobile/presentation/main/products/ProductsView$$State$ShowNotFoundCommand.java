/*
 * Carries two boolean arguments and a commandKind that chooses between showNotFound and
 * showLoadingMore on a ProductsView, under the shared tag showNotFound and AddToEndStrategy. apply
 * reads the fields into locals, casts the view, then switches on the same kind again, so kind 0
 * reaches showNotFound and any other kind reaches showLoadingMore.
 */
package com.telravia.mobile.presentation.main.products;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public final class ProductsView$$State$ShowNotFoundCommand extends ViewCommand {
    // 0: showNotFound, other: showLoadingMore
    public final int commandKind;
    public final boolean createProduct;
    public final boolean isCollectionEmpty;

    /**
     * The two flags are stored and returned in argument order whatever they mean:
     * showLoadingMore(true, false) builds kind 1 with isCollectionEmpty true and createProduct
     * false, and apply then calls showLoadingMore(true, false).
     */
    public ProductsView$$State$ShowNotFoundCommand(boolean isCollectionEmpty, boolean createProduct, int commandKind) {
        super("showNotFound", AddToEndStrategy.class);
        this.commandKind = commandKind;
        this.isCollectionEmpty = isCollectionEmpty;
        this.createProduct = createProduct;
    }

    @Override
    public final void apply(MvpView view) {
        int i = this.commandKind;
        boolean createProduct = this.createProduct;
        boolean isCollectionEmpty = this.isCollectionEmpty;
        switch (i) {
            case 0: {
                ProductsView productsView = (ProductsView) view;
                switch (i) {
                    case 0:
                        productsView.showNotFound(isCollectionEmpty, createProduct);
                        return;
                    default:
                        productsView.showLoadingMore(isCollectionEmpty, createProduct);
                        return;
                }
            }
            default: {
                ProductsView productsView = (ProductsView) view;
                switch (i) {
                    case 0:
                        productsView.showNotFound(isCollectionEmpty, createProduct);
                        return;
                    default:
                        productsView.showLoadingMore(isCollectionEmpty, createProduct);
                        return;
                }
            }
        }
    }
}
