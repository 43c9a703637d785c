package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import kotlin.jvm.functions.Function1;

/**
 * The corporate customer editor's text listeners, told apart by classId: 0 the nickname, 1 the
 * personal discount, 2 the discount card number; each hands the typed text to the presenter's
 * setter of that field (an empty input as "").
 */
public final class CustomerCorporateTextListener implements Function1 {
    public final EditCustomerCorporatePresenter presenter;
    public final int classId;

    public CustomerCorporateTextListener(EditCustomerCorporatePresenter presenter, int classId) {
        this.presenter = presenter;
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object text) {
        String value = text != null ? (String) text : "";
        switch (classId) {
            case 0:
                return presenter.getOnNickNameChanged().invoke(value);
            case 1:
                return presenter.getOnPersonalDiscountChanged().invoke(value);
            default:
                return presenter.getOnDiscountCardNumberChanged().invoke(value);
        }
    }
}
