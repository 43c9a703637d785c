package com.telravia.mobile.presentation.main.extras

// Selects the OrderStatusPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderOrderStatusTag
