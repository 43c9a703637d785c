package com.telravia.mobile.presentation.main.customers;

import android.widget.CompoundButton;

import com.telravia.mobile.model.company.Company;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.customer.contact.CustomerContact;
import com.telravia.mobile.model.customer.tag.CustomerTag;
import com.telravia.mobile.model.other.Country;
import com.telravia.mobile.presentation.main.extras.refactor.Extra;
import com.telravia.mobile.presentation.main.customerscorporate.detail.address.CustomerAddressFragment;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The customer screens' small lambdas, told apart by classId.
 * As row selectors (Function1): 1 keeps the tag pinned to a customer's card, 21 a corporate
 * customer's main company, 22 its main contact; 23 reads a picked item as a Country; 24 and 27
 * show every custom field of a company or corporate customer being edited.
 * As suppliers (Function0): 2 clears the address's country when its input is cleared, 3 and 4 give
 * the custom fields of the edited company (3) or corporate customer (4).
 * As a check listener: 5 marks the edited address as the main one, or not.
 */
public final class CustomerScreensLambda implements Function0, Function1, CompoundButton.OnCheckedChangeListener {
    public final int classId;
    public final Object target;

    public CustomerScreensLambda(int classId) {
        this(classId, null);
    }

    public CustomerScreensLambda(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public Object invoke(Object item) {
        switch (classId) {
            case 1:
                return Boolean.TRUE.equals(((CustomerTag) item).getAttached());
            case 21:
                return ((Company.Set2) item).isMain();
            case 22:
                return ((CustomerContact.Set2) item).isMain();
            case 23:
                // The country picker answers Extra rows that carry the Country as their payload.
                return (Country) (item instanceof Extra ? ((Extra) item).getPayload() : item);
            case 24:
            case 27:
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("classId " + classId + " is not a selector");
        }
    }

    @Override
    public Object invoke() {
        switch (classId) {
            case 2:
                // A cleared country input clears the address's country and redraws the form.
                ((CustomerAddressFragment) target).presenter.updateCountry(null);
                return kotlin.Unit.INSTANCE;
            case 3: {
                Set fields = ((Company.Set1) target).getCustomFields();
                return fields != null ? new ArrayList(fields) : null;
            }
            case 4:
                return ((CustomerCorporate.Set1) target).getCustomFields();
            default:
                throw new IllegalStateException("classId " + classId + " is not a supplier");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (classId == 5) {
            ((CustomerAddressFragment) target).presenter.customerAddress.setMain(isChecked);
        }
    }
}
