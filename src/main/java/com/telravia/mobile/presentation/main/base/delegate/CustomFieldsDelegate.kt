package com.telravia.mobile.presentation.main.base.delegate

import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel

/**
 * Base of the delegates that edit an entity's custom fields on a detail screen: they run their
 * work in the screen model's scope, with its error handling.
 */
abstract class CustomFieldsDelegate(viewModel: BaseViewModel) : BaseViewModelDelegate(viewModel)
