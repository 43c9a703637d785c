package com.telravia.mobile.presentation.main.extras

// Selects the EditCompanyPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderEditCompanyTag
