package com.telravia.mobile.presentation.main.extras

// Selects the ExtrasPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderExtrasTag
