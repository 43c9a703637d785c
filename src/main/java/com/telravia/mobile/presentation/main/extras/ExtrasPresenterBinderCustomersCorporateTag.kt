package com.telravia.mobile.presentation.main.extras

// Selects the CustomersCorporatePresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderCustomersCorporateTag
