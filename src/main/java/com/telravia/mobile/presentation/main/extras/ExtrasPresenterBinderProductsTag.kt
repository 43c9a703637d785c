package com.telravia.mobile.presentation.main.extras

// Selects the ProductsPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderProductsTag
