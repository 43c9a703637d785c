package com.telravia.mobile.presentation.main.customerscorporate.detail.company;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The company editor's text listeners, told apart by classId: 0 the name, 1 the brand, 2 the web
 * site; each writes the typed text into the edited company.
 */
public final class CompanyTextListener implements Function1 {
    public final EditCompanyPresenter presenter;
    public final int classId;

    public CompanyTextListener(EditCompanyPresenter presenter, int classId) {
        this.presenter = presenter;
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object text) {
        String value = (String) text;
        switch (classId) {
            case 0:
                presenter.company.setName(value);
                break;
            case 1:
                presenter.company.setBrand(value);
                break;
            default:
                presenter.company.setSite(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
