package com.telravia.mobile.presentation.main.extras

// Selects the EditCustomerCorporatePresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderEditCustomerCorporateTag
