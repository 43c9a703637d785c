/*
 * Holds the address edited on the address screen and pushes it to the view state. The constructor
 * takes the address from the bundled args, or makes a new one whose main flag comes from
 * isCreatingFirst, and stores a clone as the baseline that isDataTheSame compares against. A
 * country picker result comes in through onFragmentResult and sets the ISO code of the first
 * selected country. The save and parse observers change customerAddress and isSaving on this
 * object.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.address;

import android.app.Application;
import android.os.Bundle;

import com.arellomobile.mvp.MvpPresenter;
import com.telravia.core.android.ParcelablesKt;
import com.telravia.core.android.fragment.FragmentResultGenericListener;
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.domain.repository.CustomerRepository;
import com.telravia.mobile.domain.repository.ReferenceRepository;
import com.telravia.mobile.model.customer.address.CustomerAddress;
import com.telravia.mobile.model.other.Country;
import com.telravia.mobile.presentation.main.extras.ExtrasFragment;
import com.telravia.mobile.presentation.main.customers.CustomerScreensLambda;
import com.telravia.mobile.presentation.main.orders.detail.product.base.MutableData;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CustomerAddressPresenter extends MvpPresenter implements FragmentResultGenericListener, MutableData {

    public final LogExceptionUseCase logExceptionUseCase;
    public final CustomerRepository customerRepository;
    public final ReferenceRepository referenceRepository;
    public final Application application;
    /**
     * Cleared by the save observer when its request succeeds or fails.
     */
    public boolean isSaving;
    public CustomerAddressPresenter$ParseAddressObserver parseAddressObserver;
    public final CustomerAddressVM.Args args;
    /**
     * The address being edited; the parse observer replaces it with the merged result.
     */
    public CustomerAddress customerAddress;
    /**
     * Baseline taken once in the constructor for isDataTheSame.
     */
    public final CustomerAddress initialCustomerAddress;

    public CustomerAddressPresenter(Application application, CustomerRepository customerRepository, ReferenceRepository referenceRepository, LogExceptionUseCase logExceptionUseCase, Bundle bundle) {
        this.isSaving = false;
        this.application = application;
        this.customerRepository = customerRepository;
        this.referenceRepository = referenceRepository;
        this.logExceptionUseCase = logExceptionUseCase;
        // The bundle must hold the args under "args"; without them the next line fails.
        this.args = (CustomerAddressVM.Args) bundle.getParcelable("args");
        CustomerAddress customerAddress = this.args.customerAddress;
        // No address in the args means a new one is being made, and it is marked main when
        // isCreatingFirst is set.
        if (customerAddress == null) {
            CustomerAddress address = new CustomerAddress();
            address.setMain(this.args.isCreatingFirst);
            this.customerAddress = address;
        } else {
            this.customerAddress = customerAddress;
        }
        // Taken after the defaulting above, so a new address is compared against its own starting
        // state.
        this.initialCustomerAddress = ParcelablesKt.clone(this.customerAddress);
        ((CustomerAddressView) getViewState()).setEditMode(this.args.isEditMode);
        ((CustomerAddressView) getViewState()).setAddressData(this.customerAddress);
    }

    @Override
    public final boolean isDataTheSame() {
        CustomerAddress initialCustomerAddress = this.initialCustomerAddress;
        // A null baseline counts as unchanged.
        if (initialCustomerAddress != null) {
            return initialCustomerAddress.equals(this.customerAddress);
        }
        return true;
    }

    @Override
    public final void onFragmentResult(Bundle bundle, Object key) {
        // Only ordinal 0, PICK_COUNTRY, is accepted; any other key throws
        // IllegalArgumentException, and a key that is not a RequestKey fails the cast.
        if (((RequestKey) key).ordinal() != 0) {
            throw new IllegalArgumentException();
        } else {
            // A missing list leaves the country as it is, while an empty list reaches
            // updateCountry and clears it.
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("result.selectedItems");
            if (parcelableArrayList != null) {
                updateCountry(parcelableArrayList);
            }
        }
    }

    public final void updateCountry(ArrayList arrayList) {
        // With no address nothing changes, but the view is still sent the current data.
        if (this.customerAddress != null) {
            if (arrayList != null && arrayList.size() > 0) {
                // Every item is mapped, then only the first result is used; for a selection [A,
                // B], A's ISO code is stored.
                this.customerAddress.setCountry(((Country) CollectionsKt.map(arrayList, new CustomerScreensLambda(23)).get(0)).getIsoCode());
            } else {
                // A null or empty selection clears the country.
                this.customerAddress.setCountry(null);
            }
        }
        ((CustomerAddressView) getViewState()).setAddressData(this.customerAddress);
    }

    /** The picker the address screen opens; results are matched by ordinal above. */
    public enum RequestKey {
        /**
         * onFragmentResult matches by ordinal 0, so adding a constant before this one would change
         * which key is accepted.
         */
        PICK_COUNTRY
    }
}
