/*
 * Supplies the offer price list to its view. The helper comes from saved state if there is any,
 * otherwise from the launch args. If the helper already holds a non-empty price list, that list is
 * shown. Otherwise available prices are requested for the helper's offer, order and quantity on
 * the io scheduler, and GetOfferPricesObserver receives them on the main thread. Every view update
 * goes through getViewState. Prices are always shown with no selection, and they are selectable
 * only when the helper is in edit mode.
 */
package com.telravia.mobile.presentation.main.products.detail.offerprices;

import android.os.Bundle;

import com.arellomobile.mvp.MvpPresenter;
import com.telravia.mobile.presentation.app.DeferredRepositoryCall;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.data.repository.ReferenceRepositoryImpl;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.domain.repository.ReferenceRepository;
import com.telravia.mobile.model.filter.AvailableOfferPricesFilter;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.presentation.app.utils.AppUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class OfferPricesPresenter extends MvpPresenter {
    public final ReferenceRepository referenceRepository;
    public final LogExceptionUseCase logExceptionUseCase;
    public final OfferPricesVM$Args args;
    public final OfferPriceHelper offerPriceHelper;

    /**
     * bundle must hold the args under "args". A non-null bundle2 is saved state, and its
     * "state.helper" replaces the args' helper, matching what the fragment writes on save.
     */
    public OfferPricesPresenter(ReferenceRepository referenceRepository, LogExceptionUseCase logExceptionUseCase, Bundle bundle, Bundle bundle2) {
        this.referenceRepository = referenceRepository;
        this.logExceptionUseCase = logExceptionUseCase;
        OfferPricesVM$Args offerPricesArgs = (OfferPricesVM$Args) bundle.getParcelable("args");
        this.args = offerPricesArgs;
        if (bundle2 == null) {
            this.offerPriceHelper = offerPricesArgs.offerPriceHelper;
        } else {
            this.offerPriceHelper = (OfferPriceHelper) bundle2.getParcelable("state.helper");
        }
        // Runs from the constructor, so loading and retry commands reach the view state before any
        // view is attached.
        initialize();
    }

    /**
     * Loading is shown and retry hidden first, so a retry reaches this same path from a clean
     * state.
     */
    public final void initialize() {
        ((OfferPricesView) getViewState()).showLoading(true);
        ((OfferPricesView) getViewState()).hideRetry();
        OfferPriceHelper offerPriceHelper = this.offerPriceHelper;
        String offerId = offerPriceHelper.offerId;
        Order.Set1 order = offerPriceHelper.order;
        List prices = offerPriceHelper.prices;
        // Preloaded prices win and no request is made. If the list is empty and either the offer
        // id or the order is null, neither branch runs, so loading stays on and no request starts.
        if (prices != null && !prices.isEmpty()) {
            ((OfferPricesView) getViewState()).showLoading(false);
            ((OfferPricesView) getViewState()).setOfferPrices(this.offerPriceHelper.prices, null, offerPriceHelper.isEditMode);
        } else if (offerId != null && order != null) {
            Integer quantity = this.offerPriceHelper.quantity;
            // The quantity is passed as a Double, so 3 becomes 3.0, and a null quantity stays
            // null.
            AvailableOfferPricesFilter availableOfferPricesFilter = new AvailableOfferPricesFilter(offerId, order, quantity != null ? Double.valueOf(quantity.intValue()) : null);
            // defer delays the repository call until subscription, and subscribeOn makes that call
            // run on the io scheduler instead of the caller's thread.
            Single single = Single.defer(new DeferredRepositoryCall(availableOfferPricesFilter, 9, (ReferenceRepositoryImpl) this.referenceRepository)).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            GetOfferPricesObserver observer = new GetOfferPricesObserver(this);
            try {
                // A NullPointerException from subscribing is rethrown as is, while any other
                // throwable is wrapped with the "subscribeActual failed" message.
                single.observeOn(scheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw GeneratedCodeHelpers.subscribeFailure(e, "subscribeActual failed", e);
            }
        }
    }

    /**
     * Receives the prices available for the offer in the order: they are shown with no price
     * preselected, selectable in edit mode. A failure is logged and offers a retry.
     */
    public static final class GetOfferPricesObserver extends DisposableSingleObserver {
        public final OfferPricesPresenter presenter;

        public GetOfferPricesObserver(OfferPricesPresenter offerPricesPresenter) {
            this.presenter = offerPricesPresenter;
        }

        @Override
        public final void onError(Throwable error) {
            // The error is logged before loading is hidden and the retry message is shown.
            presenter.logExceptionUseCase.log(error);
            ((OfferPricesView) presenter.getViewState()).showLoading(false);
            ((OfferPricesView) presenter.getViewState()).showRetry(AppUtils.toErrorMessage(error));
        }

        /**
         * The result is cast to a List, the same type setOfferPrices takes for the preloaded
         * branch.
         */
        @Override
        public final void onSuccess(Object value) {
            ((OfferPricesView) presenter.getViewState()).showLoading(false);
            ((OfferPricesView) presenter.getViewState()).setOfferPrices((List) value, null, presenter.offerPriceHelper.isEditMode);
        }
    }
}
