/*
 * Presenter for the product detail screen: on construction it resolves the order, optionally finds
 * the order product, and loads a product, an offer or both through the product repository, handing
 * the result to ProductPresenter$GetProductObserver. The Single it builds depends on which of
 * productId and offerId the arguments carry: offer only loads the offer and maps its connection to
 * a product, both zips a product load with an offer load, product only maps the product alone, and
 * neither yields an error Single. The order comes from saved state when present, else from args,
 * and it is assigned before initialize runs. newInstance stores args in a fragment's arguments
 * under the same "args" key the constructor reads.
 */
package com.telravia.mobile.presentation.main.products.detail;

import android.os.Bundle;

import com.telravia.mobile.presentation.app.RepositoryCallable;

import com.arellomobile.mvp.MvpPresenter;
import com.telravia.mobile.domain.interactor.product.GetProductAndOfferUseCase;
import com.telravia.core.android.ParcelablesKt;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.data.repository.ProductRepositoryImpl;
import com.telravia.mobile.domain.interactor.company.OfferZipFunction;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.domain.interactor.order.OrderUseCaseKt;
import com.telravia.mobile.domain.interactor.product.OfferConnectionToProduct;
import com.telravia.mobile.domain.interactor.product.ProductOnlyResultMapper;
import com.telravia.mobile.domain.interactor.product.ProductAndOfferCombiner;
import com.telravia.mobile.domain.repository.SettingsRepository;
import com.telravia.mobile.model.filter.OfferFilter;
import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.product.Product;
import com.telravia.mobile.model.connection.Connection;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase;
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceVisibleInOrderUseCase;

public final class ProductPresenter extends MvpPresenter {
    /**
     * Computed once in the constructor and never refreshed afterwards.
     */
    public final boolean isPurchasePriceVisibleInOrder;
    public final ProductVM.Args args;
    public final GetBaseCurrencyCodeUseCase getBaseCurrencyCodeUseCase;
    public final GetProductAndOfferUseCase getProductAndOfferUseCase;
    public final SettingsRepository settingsRepository;
    public final LogExceptionUseCase logExceptionUseCase;
    /**
     * May be null, in which case initialize looks up no order product.
     */
    public final Order.Set1 order;
    /**
     * Set only when both order and args.orderProductIdentifier are non-null; otherwise it stays
     * null and reaches setData as null.
     */
    public OrderProduct orderProduct;
    /**
     * Null until GetProductObserver.onSuccess assigns the loaded product; the same holds for
     * offer.
     */
    public Product.Set1 product;
    public Offer.Set1 offer;

    /**
     * Arguments must hold a ProductVM.Args under "args", because initialize reads its fields
     * without a null check. Loading starts inside this constructor.
     */
    public ProductPresenter(
            GetBaseCurrencyCodeUseCase getBaseCurrencyCodeUseCase,
            GetProductAndOfferUseCase getProductAndOfferUseCase,
            IsPurchasePriceVisibleInOrderUseCase purchasePriceVisibilityUseCase,
            SettingsRepository settingsRepository,
            LogExceptionUseCase logExceptionUseCase,
            Bundle arguments,
            Bundle savedInstanceState
    ) {
        this.getBaseCurrencyCodeUseCase = getBaseCurrencyCodeUseCase;
        this.getProductAndOfferUseCase = getProductAndOfferUseCase;
        this.settingsRepository = settingsRepository;
        this.logExceptionUseCase = logExceptionUseCase;
        this.args = (ProductVM.Args) arguments.getParcelable("args");
        this.isPurchasePriceVisibleInOrder = purchasePriceVisibilityUseCase.execute();
        // A saved state takes priority over args so the order kept across recreation is used; if
        // the key is absent, getParcelable returns null and order stays null.
        if (savedInstanceState == null) {
            this.order = args.order;
        } else {
            this.order = (Order.Set1) savedInstanceState.getParcelable("state.order");
        }
        // Must come after order is assigned, because initialize reads it to find the order
        // product.
        initialize();
    }

    public static ProductFragment newInstance(ProductVM.Args args) {
        Bundle bundle = new Bundle();
        // The key must match the "args" key the constructor reads back.
        bundle.putParcelable("args", ParcelablesKt.clone(args));
        ProductFragment productFragment = new ProductFragment();
        productFragment.setArguments(bundle);
        return productFragment;
    }

    public final void initialize() {
        ProductVM.Args args = this.args;
        Order.Set1 order = this.order;
        if (order != null) {
            String orderProductIdentifier = args.orderProductIdentifier;
            if (orderProductIdentifier != null) {
                this.orderProduct = OrderUseCaseKt.getOrderProduct(order, orderProductIdentifier);
            }
        }
        ((ProductView) getViewState()).hideRetry();
        ((ProductView) getViewState()).showLoading(true);
        String productId = args.productId;
        GetProductAndOfferUseCase getProductAndOfferUseCase = this.getProductAndOfferUseCase;
        // Only the first page of offers is requested.
        Integer page = 1;
        String offerId = args.offerId;
        Single single;
        // Example: productId null with offerId "42" takes this branch; productId "7" with offerId
        // null takes the third branch.
        if (productId == null && offerId != null) {
            // Only the offer is known: load it and resolve its product
            OfferFilter filter = new OfferFilter(CollectionsKt.listOf(offerId));
            // The cast assumes the use case holds a ProductRepositoryImpl; any other
            // implementation throws ClassCastException here.
            ProductRepositoryImpl repository = (ProductRepositoryImpl) getProductAndOfferUseCase.productRepository;
            RepositoryCallable fetchOffers = new RepositoryCallable(filter, page,
                    repository, 10);
            // defer runs the repository query only on subscription, and subscribeOn moves that
            // work to the io scheduler.
            Single offers = Single.defer(fetchOffers).subscribeOn(Schedulers.io());
            OfferConnectionToProduct lookup = new OfferConnectionToProduct(getProductAndOfferUseCase);
            Function mapper = connection -> lookup.invoke((Connection) connection);
            // flatMap is needed because the lookup returns another Single rather than a plain
            // value.
            single = offers.flatMap(mapper);
        } else if (productId != null && offerId != null) {
            OfferFilter filter = new OfferFilter(CollectionsKt.listOf(offerId));
            Single productSingle = ((ProductRepositoryImpl) getProductAndOfferUseCase.productRepository)
                    .product(productId);
            ProductRepositoryImpl repository = (ProductRepositoryImpl) getProductAndOfferUseCase.productRepository;
            RepositoryCallable fetchOffers = new RepositoryCallable(filter, page,
                    repository, 10);
            Single offers = Single.defer(fetchOffers).subscribeOn(Schedulers.io());
            ProductAndOfferCombiner zipper = ProductAndOfferCombiner.INSTANCE;
            // zip waits for both sources and fails if either fails; the combined value must be a
            // GetProductAndOfferUseCaseResult, because onSuccess casts to that type.
            single = Single.zip(productSingle, offers, new OfferZipFunction(zipper, 6));
        } else if (productId != null) {
            Single productSingle = ((ProductRepositoryImpl) getProductAndOfferUseCase.productRepository)
                    .product(productId);
            ProductOnlyResultMapper productMapper = ProductOnlyResultMapper.INSTANCE;
            // The mapped value must be a GetProductAndOfferUseCaseResult too, since the observer
            // casts every success value to it.
            Function mapper = product -> productMapper.invoke((Product.Set1) product);
            single = productSingle.map(mapper);
        } else {
            // Reached when both ids are null; the exception is not thrown here but delivered to
            // onError, which logs it and shows it as a retry message.
            IllegalStateException e = new IllegalStateException("Both productId nad offerId cannot be null!");
            Callable errorSupplier = () -> Single.error(e);
            single = Single.defer(errorSupplier);
        }
        Scheduler mainThread = AndroidSchedulers.mainThread();
        ProductPresenter$GetProductObserver observer = new ProductPresenter$GetProductObserver(this);
        try {
            // observeOn makes the observer's view updates run on the Android main thread whatever
            // scheduler produced the value.
            single.observeOn(mainThread).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw GeneratedCodeHelpers.subscribeFailure(e, "subscribeActual failed", e);
        }
    }
}
