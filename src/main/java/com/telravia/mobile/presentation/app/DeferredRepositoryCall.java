package com.telravia.mobile.presentation.app;

import com.telravia.mobile.data.repository.CustomerRepositoryImpl;
import com.telravia.mobile.data.repository.ReferenceRepositoryImpl;
import com.telravia.mobile.data.repository.fieldssettings.AbstractFieldsSettingsRepositoryImpl;
import com.telravia.mobile.model.company.Company;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.filter.AvailableOfferPricesFilter;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

/**
 * A repository call the screens run on subscription (Single.defer / Single.fromCallable), told
 * apart by classId: 3 creates a company that exists only on the device (value: the company,
 * repository: the customer repository), 4 creates a new corporate customer, 9 asks for the prices
 * an offer can be sold at in an order (value: the filter, repository: the reference repository),
 * 12 reads the user's active preview fields stored under a key (value: the settings repository,
 * repository: the key) and answers them paired with Unit, as the list screens zip them.
 */
public final class DeferredRepositoryCall implements Callable<Object> {
    public final Object value;
    public final int classId;
    public final Object repository;

    public DeferredRepositoryCall(Object value, int classId, Object repository) {
        this.value = value;
        this.classId = classId;
        this.repository = repository;
    }

    @Override
    public Object call() {
        switch (classId) {
            case 3:
                return ((CustomerRepositoryImpl) repository).createCompany((Company.Set1) value);
            case 4:
                return ((CustomerRepositoryImpl) repository).createCustomerCorporate((CustomerCorporate.Set1) value);
            case 9:
                return ((ReferenceRepositoryImpl) repository).availableOfferPrices((AvailableOfferPricesFilter) value);
            case 12:
                return new Pair(((AbstractFieldsSettingsRepositoryImpl) value).getActiveFields((String) repository), Unit.INSTANCE);
            default:
                throw new IllegalStateException("classId " + classId + " is no repository call");
        }
    }
}
