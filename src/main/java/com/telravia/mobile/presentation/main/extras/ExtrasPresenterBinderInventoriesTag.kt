package com.telravia.mobile.presentation.main.extras

// Selects the InventoriesPresenter constructor of ExtrasPresenterBinder
abstract class ExtrasPresenterBinderInventoriesTag
