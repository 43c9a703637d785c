/*
 * Keeps the presenter, not the contragent, and reads presenter.company on each focus loss, so the
 * text always goes to the company the presenter holds at that moment. The listener's only effect
 * is to write the text into that company's contragent.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.company;

import com.telravia.mobile.model.other.Contragent;

/**
 * The company editor's requisite inputs: the text an input holds when it loses focus is written
 * into the matching requisite of the company's contragent (a company without one keeps none).
 */
public final class CompanyRequisitesFocusListener implements BaseOnFocusListener {
    public final EditCompanyPresenter presenter;
    public final int classId;

    public CompanyRequisitesFocusListener(EditCompanyPresenter presenter, int classId) {
        this.presenter = presenter;
        this.classId = classId;
    }

    @Override
    public void onFocusLost(TelraviaBaseEnum field, String text) {
        Contragent contragent = presenter.company.getContragent();
        // When there is no contragent, the text is dropped. No contragent is created to hold it.
        if (contragent == null) {
            return;
        }
        // Each of the thirteen enum values maps to one setter, and the text is stored as given,
        // null included, with no trimming or checks. For example, CONTRAGENT_SVID writes the
        // certificate number and CONTRAGENT_BANK_CORR writes the correspondent account. A null
        // field makes this switch throw NullPointerException.
        switch (field) {
            case CONTRAGENT_NAME:
                contragent.setLegalName(text);
                break;
            case CONTRAGENT_ADDRESS:
                contragent.setLegalAddress(text);
                break;
            case CONTRAGENT_INN:
                contragent.setINN(text);
                break;
            case CONTRAGENT_OKPO:
                contragent.setOKPO(text);
                break;
            case CONTRAGENT_KPP:
                contragent.setKPP(text);
                break;
            case CONTRAGENT_OGRN:
                contragent.setOGRN(text);
                break;
            case CONTRAGENT_OGRNIP:
                contragent.setOGRNIP(text);
                break;
            case CONTRAGENT_SVID:
                contragent.setCertificateNumber(text);
                break;
            case CONTRAGENT_BIK:
                contragent.setBIK(text);
                break;
            case CONTRAGENT_BANK:
                contragent.setBank(text);
                break;
            case CONTRAGENT_BANK_ADDR:
                contragent.setBankAddress(text);
                break;
            case CONTRAGENT_BANK_CORR:
                contragent.setCorrAccount(text);
                break;
            case CONTRAGENT_BANK_ACC:
                contragent.setBankAccount(text);
                break;
        }
    }
}
