/*
 * Handles every button and field click on the corporate customer edit screen by calling the
 * fragment's presenter, with the action chosen by the branch number given at construction. Save
 * runs its guards in order before any repository work: frozen account, then required fields, then
 * the loading state. Only after that does it build the create or update call as a deferred Single,
 * which runs on the io scheduler and reports to a ChangeCustomerCorporateObserver on the main
 * thread. The toggle branches flip a flag on the presenter's customer and redraw. The picker
 * branches build the current selection and ask the view to open the manager or site picker.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import android.content.Context;
import android.view.View;

import com.telravia.mobile.presentation.app.RepositoryCallable;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.presentation.app.DeferredRepositoryCall;
import com.telravia.mobile.R;
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.data.repository.CustomerRepositoryImpl;
import com.telravia.mobile.data.repository.MeRepositoryImpl;
import com.telravia.mobile.domain.repository.CustomerRepository;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.user.Me;
import com.telravia.mobile.presentation.app.moxy.ToastView;
import com.telravia.mobile.presentation.app.toast.Toast;
import com.telravia.mobile.presentation.main.extras.MapKt;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * One click listener class for the screen. classId picks the action: 0 save, 1 toggle VIP, 2
 * toggle bad, 3 retry, 4 manager picker, any other value the site picker.
 */
public final /* synthetic */ class EditCustomerCorporateClickListener implements View.OnClickListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ EditCustomerCorporateFragment fragment;

    public /* synthetic */ EditCustomerCorporateClickListener(EditCustomerCorporateFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.classId;
        EditCustomerCorporateFragment editCustomerCorporateFragment = this.fragment;
        switch (i) {
            case 0: {
                Extensions.hideSoftInputAndClearFocus(editCustomerCorporateFragment.requireActivity());
                EditCustomerCorporatePresenter presenter = editCustomerCorporateFragment.presenter;
                // A frozen account stops the save after a warning toast. No validation, loading or
                // repository call happens.
                boolean frozen = presenter.isFrozenAccountUseCase.execute();
                Context application = presenter.application;
                if (frozen) {
                    presenter.getViewState().showToast(Toast.Action.WARNING, application.getString(R.string.frozen_account_system_is_frozen));
                } else {
                    try {
                        // Validation reports a failure by throwing. The exception's message fills
                        // the pattern of the error toast, and the click returns without saving.
                        presenter.checkRequiredFilled();
                    } catch (Exception e) {
                        ToastView viewState = presenter.getViewState();
                        viewState.showToast(Toast.Action.ERROR, application.getString(R.string.required_field_not_filled_pattern, e.getMessage()));
                        return;
                    }
                    // Loading is shown and any earlier retry panel is hidden before the request is
                    // built.
                    presenter.getViewState().showLoading(true);
                    presenter.getViewState().hideRetry();
                    CustomerRepository customerRepository = presenter.customerRepository;
                    // Locally created customers use DeferredRepositoryCall with the current copy
                    // only. All others use RepositoryCallable, which also receives the initial
                    // copy.
                    if (presenter.customerCorporate.isLocallyCreated()) {
                        CustomerCorporate.Set1 customerCorporate = presenter.customerCorporate;
                        // This cast requires the injected repository to be CustomerRepositoryImpl;
                        // any other implementation throws ClassCastException.
                        CustomerRepositoryImpl repository = (CustomerRepositoryImpl) customerRepository;
                        DeferredRepositoryCall source = new DeferredRepositoryCall(customerCorporate, 4, repository);
                        // defer postpones building the repository Single until subscription, and
                        // subscribeOn moves that work onto the io scheduler.
                        Single single = Single.defer(source).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        EditCustomerCorporatePresenter.ChangeCustomerCorporateObserver observer = presenter.new ChangeCustomerCorporateObserver();
                        try {
                            // A NullPointerException from subscribe is rethrown unchanged. Any
                            // other Throwable is wrapped by subscribeFailure and thrown.
                            single.observeOn(scheduler).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw GeneratedCodeHelpers.subscribeFailure(e, "subscribeActual failed", e);
                        }
                    } else {
                        CustomerCorporate.Set1 customerCorporate = presenter.customerCorporate;
                        CustomerCorporate.Set1 initialCustomerCorporate = presenter.initialCustomerCorporate;
                        CustomerRepositoryImpl repository = (CustomerRepositoryImpl) customerRepository;
                        RepositoryCallable source = new RepositoryCallable(customerCorporate, initialCustomerCorporate, repository, 5);
                        Single single = Single.defer(source).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        EditCustomerCorporatePresenter.ChangeCustomerCorporateObserver observer = presenter.new ChangeCustomerCorporateObserver();
                        try {
                            single.observeOn(scheduler).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw GeneratedCodeHelpers.subscribeFailure(e, "subscribeActual failed", e);
                        }
                    }
                }
                return;
            }
            case 1: {
                Extensions.hideSoftInputAndClearFocus(editCustomerCorporateFragment.requireActivity());
                EditCustomerCorporatePresenter presenter = editCustomerCorporateFragment.presenter;
                // Toggling changes only the model, so updateView redraws the form to show the new
                // flag. The bad toggle below follows the same pattern.
                boolean vip = presenter.customerCorporate.getVip();
                presenter.customerCorporate.setVip(!vip);
                presenter.updateView();
                return;
            }
            case 2: {
                Extensions.hideSoftInputAndClearFocus(editCustomerCorporateFragment.requireActivity());
                EditCustomerCorporatePresenter presenter = editCustomerCorporateFragment.presenter;
                boolean bad = presenter.customerCorporate.getBad();
                presenter.customerCorporate.setBad(!bad);
                presenter.updateView();
                return;
            }
            case 3: {
                Extensions.hideSoftInputAndClearFocus(editCustomerCorporateFragment.requireActivity());
                // Retry calls initialize on the presenter again.
                editCustomerCorporateFragment.presenter.initialize();
                return;
            }
            case 4: {
                EditCustomerCorporatePresenter presenter = editCustomerCorporateFragment.presenter;
                // The current manager, if any, becomes a one-element selection list. With no
                // manager the picker gets null rather than an empty list.
                List selected = presenter.customerCorporate.getManager() != null
                        ? Collections.singletonList(MapKt.toExtra(presenter.customerCorporate.getManager())) : null;
                // The manager picker gets null as its site id list.
                presenter.getViewState().showManager(selected, null);
                return;
            }
            default: {
                EditCustomerCorporatePresenter presenter = editCustomerCorporateFragment.presenter;
                // A missing profile gives an empty list of available site ids rather than null.
                Me me = ((MeRepositoryImpl) presenter.meRepository).getMe();
                List availableSiteIds = me != null ? me.getAvailableSiteIds() : Collections.emptyList();
                // Uses the same selection rule as the manager branch: a one-element list for the
                // current site, or null.
                List selected = presenter.customerCorporate.getSite() != null
                        ? Collections.singletonList(MapKt.toExtra(presenter.customerCorporate.getSite())) : null;
                presenter.getViewState().showSite(selected, availableSiteIds);
                return;
            }
        }
    }
}
