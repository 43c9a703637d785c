package com.telravia.mobile.presentation.main.pick.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemTwoLineRadioBinding
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener

/**
 * A user row of the user picker: the user's nickname with a radio button, checked for the user
 * already chosen ([selectedItemId]). A tap hands the user to [onItemClickListener] (action 21 of
 * TagClickListener).
 */
class UserViewBinder(
    private val selectedItemId: String?,
    val onItemClickListener: (User.Set1) -> Unit,
) : ViewBindingViewBinder<User.Set1, ItemTwoLineRadioBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemTwoLineRadioBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemTwoLineRadioBinding, item: User.Set1) {
        binding.tvTwoLineRadioPrimary.text = item.nickName
        binding.tvTwoLineRadioSecondary.text = item.email
        binding.tvTwoLineRadioSecondary.isGone = item.email.isNullOrBlank()
        binding.rbTwoLineRadio.isChecked = item.id == selectedItemId
        binding.root.setOnClickListener(TagClickListener(this, 21, item))
    }

    override fun areItemsTheSame(oldItem: User.Set1, newItem: User.Set1): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: User.Set1, newItem: User.Set1): Boolean = oldItem == newItem
}
