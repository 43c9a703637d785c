/*
 * Adapts a Boolean observer to FrozenAccountView: classId 0 sets the description from the view
 * model for that value, and any other classId sets the banner's visibility.
 */
package com.telravia.mobile.presentation.app.view.banner

import androidx.core.view.isVisible

class FrozenAccountViewBooleanObserver(val view: FrozenAccountView, val classId: Int): Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        when (classId) {
            0 -> {
                view.binding.tvFrozenAccountDescription.text =
                    view.frozenAccountModel?.getDescription(value, view.fragmentManager)
            }
            else -> {
                view.isVisible = value
            }
        }
    }
}
