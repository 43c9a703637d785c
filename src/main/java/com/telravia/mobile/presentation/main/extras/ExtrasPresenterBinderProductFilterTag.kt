package com.telravia.mobile.presentation.main.extras

// Selects the ProductFilterPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderProductFilterTag
