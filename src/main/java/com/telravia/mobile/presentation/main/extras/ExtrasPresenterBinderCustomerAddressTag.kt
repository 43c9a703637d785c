package com.telravia.mobile.presentation.main.extras

// Selects the CustomerAddressPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderCustomerAddressTag
