package com.telravia.mobile.presentation.login.login.crmselect

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.databinding.ItemOneLineBinding
import com.telravia.mobile.model.sso.SsoAccount
import kotlinx.parcelize.Parcelize

/**
 * A row of the CRM account list of the sign-in service: the account's name (its host when it has
 * none) under the host; a tap selects the account.
 */
class SsoDomainViewBinder(
    private val onSelect: (SearchSsoAccount) -> Unit,
) : ViewBindingViewBinder<SsoDomainViewBinder.SearchSsoAccount, ItemOneLineBinding>() {

    /** An account of the list and the query that found it (null before any search). */
    @Parcelize
    data class SearchSsoAccount(
        val account: SsoAccount,
        val searchQuery: String?,
    ) : Parcelable

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemOneLineBinding.inflate(inflater, parent)

    override fun bind(binding: ItemOneLineBinding, item: SearchSsoAccount) {
        val account = item.account
        binding.ivOneLineIcon.visibility = View.GONE
        binding.tvOneLinePrimary.text = account.name?.takeIf { it.isNotBlank() } ?: account.host
        // An inactive account stays tappable: the screen explains why it can't be entered.
        binding.rootView.alpha = if (account.active) 1f else 0.5f
        binding.rootView.setOnClickListener { onSelect(item) }
    }

    override fun areItemsTheSame(oldItem: SearchSsoAccount, newItem: SearchSsoAccount): Boolean =
        oldItem.account.uid == newItem.account.uid

    override fun areContentsTheSame(oldItem: SearchSsoAccount, newItem: SearchSsoAccount): Boolean =
        oldItem == newItem

    companion object {
        fun createAdapter(onSelect: (SearchSsoAccount) -> Unit): SimpleAdapter = SimpleAdapter(SsoDomainViewBinder(onSelect))
    }
}
