package com.telravia.mobile.presentation.main.tags

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.ILockedFeatures
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM

/**
 * A view model whose screen tags its entity through a [TaggingDelegate]: the delegate asks it to
 * open the tag picker, or the paid-plan prompt when the account's plan lacks tagging.
 */
abstract class TaggingDelegateMainVM(logExceptionUseCase: LogExceptionUseCase) : BaseViewModel(logExceptionUseCase) {

    abstract fun onNavigateAddTagFragment(args: PickTagLinkVM.Args)

    abstract fun onNavigateLockedFeatureDialog(requestKeyAndFeatureType: Pair<String, ILockedFeatures.Type>)
}
