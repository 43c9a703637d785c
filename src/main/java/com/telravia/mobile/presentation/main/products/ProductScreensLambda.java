package com.telravia.mobile.presentation.main.products;

import com.telravia.mobile.model.offer.Inventory;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.store.Store;
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsFragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The product screens' merged listener, told apart by classId: 23 opens a clicked order product,
 * 27 reloads the catalogue once the search timer fires, 29 marks the offer prices screen as the
 * price list's listener (the click itself is handled by TagClickListener, which reads target). As
 * Function1 also: 4 hands a search query typed in the catalogue's search menu to the catalogue
 * screen, 6 makes a store's stock row (no quantity known) for the inventories screen.
 */
public final class ProductScreensLambda implements Function1, Consumer {
    public final int classId;
    public final Object target;

    public ProductScreensLambda(int classId) {
        this(classId, null);
    }

    public ProductScreensLambda(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public Object invoke(Object item) {
        if (classId == 23) {
            ((OrderProductsFragment) target).openProduct((OrderProduct) item);
        } else if (classId == 4) {
            ((ProductsFragment) target).onSearch((String) item);
        } else if (classId == 6) {
            return new Inventory((Store) item, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void accept(Object tick) {
        if (classId == 27) {
            ProductsPresenter presenter = (ProductsPresenter) target;
            presenter.updateCategories();
            presenter.loadProducts();
        }
    }
}
