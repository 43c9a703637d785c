package com.telravia.mobile.presentation.main.extras

// Selects the ProductPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderProductTag
