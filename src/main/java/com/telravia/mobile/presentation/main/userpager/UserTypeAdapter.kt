package com.telravia.mobile.presentation.main.userpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telravia.mobile.model.user.AbstractUserType
import com.telravia.mobile.presentation.main.extras.ExtrasPresenter

/**
 * The pages of the performer picker, one per kind in [items]: the users picker for
 * [AbstractUserType.USER], the groups picker for [AbstractUserType.GROUP], each with its own
 * arguments from [args].
 */
class UserTypeAdapter(
    fragment: Fragment,
    private val items: List<AbstractUserType>,
    private val args: UserPagerVM.Args,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = ExtrasPresenter.newInstance(
        when (items[position]) {
            AbstractUserType.USER -> args.usersArgs
            AbstractUserType.GROUP -> args.groupsArgs
        }
    )
}
