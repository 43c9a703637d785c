package com.telravia.mobile.presentation.main.extras

// Selects the OfferPricesPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderOfferPricesTag
