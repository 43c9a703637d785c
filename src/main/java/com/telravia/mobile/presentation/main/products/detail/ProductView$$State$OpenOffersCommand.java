package com.telravia.mobile.presentation.main.products.detail;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.product.Product;


/** The recorded openOffers call of ProductView$$State; opening a screen is not replayed to a later view. */
public final class ProductView$$State$OpenOffersCommand extends ViewCommand<ProductView> {
    public final Product.Set1 product;

    public ProductView$$State$OpenOffersCommand(Product.Set1 product) {
        super("openOffers", SkipStrategy.class);
        this.product = product;
    }

    @Override
    public void apply(ProductView view) {
        view.openOffers(product);
    }
}
