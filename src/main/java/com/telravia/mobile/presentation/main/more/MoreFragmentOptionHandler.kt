/*
 * Acts as a function from a More-screen option to a result, and what it does depends on actionId.
 * With id 0 it ignores the option and returns the root view of the fragment's header binding. With
 * any other id it matches the option's runtime type and then does one of three things: it swaps a
 * screen into the main container through the parent fragment manager, opens the store page, or
 * shows a locked-feature dialog. After that it returns Unit. An option whose type is not listed
 * matches no branch, so nothing happens and Unit is still returned.
 */
package com.telravia.mobile.presentation.main.more

import com.telravia.mobile.openApplicationInMarket
import com.telravia.mobile.presentation.app.utils.replace
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.R
import com.telravia.mobile.databinding.LayoutMoreFragmentHeaderBinding
import com.telravia.mobile.domain.ILockedFeatures
import com.telravia.mobile.presentation.analytics.ui.BaseFragment
import com.telravia.mobile.presentation.main.analytics.list.AnalyticsListFragment
import com.telravia.mobile.presentation.main.calls.CallsFragment
import com.telravia.mobile.presentation.main.calls.CallsVM
import com.telravia.mobile.presentation.main.chats.list.ChatsListFragment
import com.telravia.mobile.presentation.main.deliveryroute.DeliveryRouteFragment
import com.telravia.mobile.presentation.main.more.callerid.CallerIdFragment
import com.telravia.mobile.presentation.main.more.callerid.unsupported.CallerIdUnsupportedFragment
import com.telravia.mobile.presentation.main.more.debug.DesignInfoFragment
import com.telravia.mobile.presentation.main.more.debug.DevModeFragment
import com.telravia.mobile.presentation.main.more.model.Analytics
import com.telravia.mobile.presentation.main.more.model.CallerId
import com.telravia.mobile.presentation.main.more.model.Calls
import com.telravia.mobile.presentation.main.more.model.DeliveryRoute
import com.telravia.mobile.presentation.main.more.model.DesignInfo
import com.telravia.mobile.presentation.main.more.model.DevMode
import com.telravia.mobile.presentation.main.more.model.Products
import com.telravia.mobile.presentation.main.more.model.Security
import com.telravia.mobile.presentation.main.more.model.Support
import com.telravia.mobile.presentation.main.more.model.UpdateAvailable
import com.telravia.mobile.presentation.main.more.security.SecurityFragment
import com.telravia.mobile.presentation.main.more.security.SecurityVM
import com.telravia.mobile.presentation.main.more.tickets.TicketsFragment
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM
public class MoreFragmentOptionHandler(
    private val moreFragment: MoreFragment,
    private val actionId: Int
) : Function1<Any, Any> {
    public override fun invoke(option: Any): Any {
        when (actionId) {
            0 -> {
                // The cast throws when headerBinding holds anything other than this binding type,
                // null included.
                val binding = moreFragment.headerBinding as LayoutMoreFragmentHeaderBinding
                return binding.root
            }
            else -> {
                // Only DeliveryRoute reads a field of the option; every other branch uses the
                // option's type alone to decide.
                when (option) {
                    is Analytics -> {
                        val parentFragmentManager = moreFragment.parentFragmentManager
                        // Throws if the dependency was not injected
                        moreFragment.iAnalyticsListFragment
                        // This is the only screen here added with a non-null tag; every other
                        // replace call in this handler passes null.
                        parentFragmentManager.replace(
                            R.id.fcv_main,
                            AnalyticsListFragment(),
                            "BACKSTACK_TAG_AnalyticsList"
                        )
                    }
                    is Calls -> {
                        val parentFragmentManager = moreFragment.parentFragmentManager
                        val callsFragment = CallsFragment()
                        // The arguments sit under the key args as a CallsVM.Args of null and
                        // false, the same values every time this entry is opened.
                        callsFragment.arguments = bundleOf("args" to CallsVM.Args(null, false))
                        parentFragmentManager.replace(R.id.fcv_main, callsFragment, null)
                    }
                    is CallerId -> {
                        val isCallerIdSupportedUseCase =
                            moreFragment.model.isCallerIdSupportedUseCase
                        // Throws if the dependency was not injected
                        moreFragment.iCallerId
                        // The support check runs on each click, so whether CallerIdFragment or
                        // CallerIdUnsupportedFragment opens follows the use case's answer at that
                        // moment.
                        val fragment: Fragment =
                            if (isCallerIdSupportedUseCase()) CallerIdFragment() else CallerIdUnsupportedFragment()
                        moreFragment.parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                    }
                    is DesignInfo -> {
                        moreFragment.parentFragmentManager.replace(R.id.fcv_main, DesignInfoFragment(), null)
                    }
                    is DevMode -> {
                        moreFragment.parentFragmentManager.replace(R.id.fcv_main, DevModeFragment(), null)
                    }
                    is DeliveryRoute -> {
                        // When locked, the dialog goes on the child manager with request key
                        // KEY_REQUEST_LOCKED_FEATURE and the delivery-route type, and no screen is
                        // opened; only the unlocked case navigates.
                        if (option.isLocked) {
                            moreFragment.iLockedFeatures.showLockedFeatureDialog(
                                moreFragment.childFragmentManager,
                                "KEY_REQUEST_LOCKED_FEATURE",
                                ILockedFeatures.Type.LOCKED_FEATURE_DELIVERY_ROUTE
                            )
                        } else {
                            val parentFragmentManager = moreFragment.parentFragmentManager
                            // Throws if the dependency was not injected
                            moreFragment.iDeliveryRouteFragment
                            parentFragmentManager.replace(R.id.fcv_main, DeliveryRouteFragment(), null)
                        }
                    }
                    is Support -> {
                        val parentFragmentManager = moreFragment.parentFragmentManager
                        // Throws if the dependency was not injected
                        moreFragment.iTickets
                        parentFragmentManager.replace(R.id.fcv_main, TicketsFragment(), null)
                    }
                    is UpdateAvailable -> {
                        // This is the same store-page action as id 2 of
                        // MoreFragmentControlsClickListener.
                        openApplicationInMarket(moreFragment.requireContext())
                    }
                    is Products -> {
                        // The pager always gets the same args: an empty string first, then null or
                        // false in each of the other seven fields.
                        val args = OrderProductPagerVM.Args("", null, null, null, false, null, false, false)
                        val fragment = OrderProductPagerFragment()
                        fragment.arguments = bundleOf("args" to args)
                        moreFragment.parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                    }
                    is Security -> {
                        val parentFragmentManager = moreFragment.parentFragmentManager
                        // Throws if the dependency was not injected
                        moreFragment.iSecurity
                        val fragment: BaseFragment = SecurityFragment()
                        parentFragmentManager.replace(R.id.fcv_main, fragment, null)
                    }
                }
                // Every non-zero id reaches this line, whether or not a branch matched, so callers
                // get the header root only from id 0 and Unit otherwise.
                return Unit
            }
        }
    }
}
