package com.telravia.mobile.presentation.main.extras

// Selects the OrderFilterPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderOrderFilterTag
