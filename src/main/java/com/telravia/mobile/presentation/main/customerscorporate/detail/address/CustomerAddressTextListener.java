package com.telravia.mobile.presentation.main.customerscorporate.detail.address;

import com.telravia.mobile.model.customer.address.CustomerAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The address editor's text listeners, told apart by classId (the input they listen to): 0 name,
 * 1 block, 2 floor, 3 address text, 4 post index, 5 region, 6 city, 7 metro, 8 street,
 * 9 building, 10 flat, 11 house, 12 housing. Each writes the typed text into the edited address;
 * block and floor keep only a whole number (none when the text is not one).
 */
public final class CustomerAddressTextListener implements Function1 {
    public final CustomerAddressPresenter presenter;
    public final int classId;

    public CustomerAddressTextListener(CustomerAddressPresenter presenter, int classId) {
        this.presenter = presenter;
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object text) {
        String value = (String) text;
        CustomerAddress address = presenter.customerAddress;
        if (address == null) {
            return Unit.INSTANCE;
        }
        switch (classId) {
            case 0: address.setName(value); break;
            case 1: address.setBlock(value != null ? StringsKt.toIntOrNull(value) : null); break;
            case 2: address.setFloor(value != null ? StringsKt.toIntOrNull(value) : null); break;
            case 3: address.setText(value); break;
            case 4: address.setIndex(value); break;
            case 5: address.setRegion(value); break;
            case 6: address.setCity(value); break;
            case 7: address.setMetro(value); break;
            case 8: address.setStreet(value); break;
            case 9: address.setBuilding(value); break;
            case 10: address.setFlat(value); break;
            case 11: address.setHouse(value); break;
            default: address.setHousing(value); break;
        }
        return Unit.INSTANCE;
    }
}
