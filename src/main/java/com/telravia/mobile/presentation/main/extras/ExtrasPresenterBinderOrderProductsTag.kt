package com.telravia.mobile.presentation.main.extras

// Selects the OrderProductsPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderOrderProductsTag
