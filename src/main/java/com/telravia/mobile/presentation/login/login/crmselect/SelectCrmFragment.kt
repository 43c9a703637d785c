/*
 * Shows the SSO accounts passed in the fragment arguments, lets the user pick one, and opens the
 * CRM load screen for the pick. The binding is inflated in onCreateView, then onViewCreated wires
 * the toolbar, back press, bold subtitle and a ConcatAdapter that puts an empty-state adapter
 * ahead of the account adapter. SelectCrmVM owns the account list and two one-shot event streams,
 * which the fragment observes with the view lifecycle. newInstance stores the arguments under the
 * key the view model reads them from.
 */
package com.telravia.mobile.presentation.login.login.crmselect

import com.telravia.mobile.presentation.app.toast.ToastMaker.Companion.makeText
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentSelectCrmBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.item.EmptyItem
import com.telravia.mobile.presentation.app.viewbinder.EmptyItemViewBinder
import com.telravia.mobile.presentation.login.login.crmload.CrmLoadFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCrmFragment : Hilt_SelectCrmFragment() {

    /**
     * The view model gets its Args from this fragment's arguments through SavedStateHandle, so the
     * fragment must be created with them set, as newInstance does.
     */
    private val model by viewModels<SelectCrmVM>()

    private var binding by viewBindings<FragmentSelectCrmBinding>()

    override val sceneDesc: AnalyticsSceneDesc get() {
        return AnalyticsSceneDesc("auth-login-form")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentSelectCrmBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.run {
                setNavigationIcon(R.drawable.ic_arrow_back)
                setNavigationOnClickListener { onNavButton() }
                inflateMenu(R.menu.search)
                // Both listener callbacks return false, so the SearchView keeps its default
                // handling of submit and text change.
                menu.findItem(R.id.mi_search_search)?.actionView?.run {
                    (this as? SearchView)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                        override fun onQueryTextSubmit(query: String?): Boolean {
                            return false
                        }

                        override fun onQueryTextChange(newText: String?): Boolean {
                            return false
                        }
                    })
                }
            }
            // System back goes through the same handler as the toolbar arrow, so an open search
            // collapses before the screen is left.
            addOnBackPressedCallback { onNavButton() }

            // The e-mail inside the subtitle is shown in bold
            val subtitle = SpannableString.valueOf(
                getString(
                    R.string.select_account_subtitle,
                    model.args.email,
                    model.args.accounts.size
                )
            ).apply {
                // The bold span starts at the first occurrence of the email in the formatted text,
                // so the string resource must contain the email argument. For example, an email of
                // length 12 found at index 10 is bold from 10 up to 22.
                val start = indexOf(model.args.email)
                setSpan(
                    StyleSpan(Typeface.BOLD), start, start + model.args.email.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tvSelectCrmDescription.text = subtitle
            // This adapter maps EmptyItem to its view binder and renders only the empty-state row.
            val compositeAdapter = CompositeAdapter(EmptyItem::class.java to EmptyItemViewBinder)

            // Adapter order fixes row order, so the empty-state row sits above the account rows.
            val concatAdapter = ConcatAdapter(
                compositeAdapter,
                ssoAccountAdapter,
            )

            rvSsoAccount.adapter = concatAdapter
            // The empty item shows only while there is no account to list.
            model.accountsLiveData.observe(viewLifecycleOwner) { items ->
                val content = if (items.isEmpty()) {
                    listOf(EmptyItem)
                } else {
                    emptyList()
                }
                compositeAdapter.submitList(content)
                ssoAccountAdapter.submitList(items)
            }
            model.onNavigateToCrmLoad.observe(viewLifecycleOwner) { event ->
                if (!event.handled) {
                    event.handled = true
                    val crmLoadFragment = CrmLoadFragment()
                    // This is the same argument key that newInstance and SelectCrmVM use.
                    crmLoadFragment.arguments = bundleOf("KEY_ARGS_SELECT_CRM" to event.value)
                    // The CRM load screen replaces this one inside the login container.
                    parentFragmentManager.replace(R.id.fcv_login, crmLoadFragment, null)
                }
            }
            model.onShowToast.observe(viewLifecycleOwner) { event ->
                if (!event.handled) {
                    event.handled = true
                    makeText(requireContext(), event.value)
                }
            }
        }
    }

    /**
     * Lazy creation keeps one adapter per fragment instance across view recreations, and each
     * account click is forwarded to model.onSelect.
     */
    val ssoAccountAdapter by lazy { SsoDomainViewBinder.createAdapter { model.onSelect(it) } }

    private fun onNavButton() {
        binding.toolbar.run {
            val menuItem = menu.findItem(R.id.mi_search_search)
            // An expanded search is collapsed first, and only a second press leaves the screen.
            if (menuItem?.isActionViewExpanded == true) {
                menuItem.collapseActionView()
            } else {
                // The keyboard is hidden before popping so it does not stay open over the previous
                // screen.
                requireActivity().hideSoftInputAndClearFocus()
                parentFragmentManager.popBackStack()
            }
        }
    }

    companion object {
        fun newInstance(args: SelectCrmVM.Args) = SelectCrmFragment().apply {
            arguments = bundleOf("KEY_ARGS_SELECT_CRM" to args)
        }
    }
}
