/*
 * Shows a paged list of one kind of communication (emails, SMS or chat template messages), chosen
 * by the view model's commType. The commType picks the activity title, the empty-state texts and
 * the analytics parameters. Row clicks, the create action and fragment results all go to the view
 * model. The view model's navigation delegates are attached to this fragment on every view
 * creation, so navigation it starts runs through the current view.
 */
package com.telravia.mobile.presentation.main.communications.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telravia.core.android.recyclerview.adapter.CompositePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentListCommunicationsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.viewbinder.EmptyItemWithButtonViewBinder
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.communications.list.items.CommItem
import com.telravia.mobile.presentation.main.communications.list.viewbinders.LetterViewBinder
import com.telravia.mobile.presentation.main.communications.list.viewbinders.MGMessageViewBinder
import com.telravia.mobile.presentation.main.communications.list.viewbinders.SmsViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommunicationListFragment : PagingListFragment<Any>() {

    /**
     * Each of the three commType switches in this class is an exhaustive `when`, so a new CommType
     * value will not compile until every switch maps it.
     */
    override val model: CommunicationListVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("communication-list")

    /**
     * Maps commType to a label for analytics: for example, TEMPLATE is reported as "chat-message".
     */
    override val sceneParams: Map<String, String>
        get() = mapOf(
            "communicationType " to when (model.commType) {
                CommType.EMAIL -> "email"
                CommType.SMS -> "sms"
                CommType.TEMPLATE -> "chat-message"
            }
        )

    var binding: FragmentListCommunicationsBinding by viewBindings()

    override val rvList: RecyclerView get() = binding.rvCommunications

    override val srlList: SwipeRefreshLayout get() = binding.srlCommunications

    override val pbList: PagingListFragment.ProgressIndicator get() = binding.vProgressIndicators

    /**
     * Built lazily, so the model is first read after the fragment is attached. Each item is routed
     * by its runtime class to a binder whose click callback is a bound reference to a model
     * method.
     */
    override val listAdapter: PagingDataAdapter<Any, *> by lazy {
        CompositePagingDataAdapter(
            CommItem.CommLetter::class.java to LetterViewBinder(
                model::onLetterClick
            ),
            CommItem.CommSms::class.java to SmsViewBinder(
                model::onSmsClick
            ),
            CommItem.CommMGMessage::class.java to MGMessageViewBinder(
                model::onMGMessageClick
            )
        )
    }

    /**
     * Gets its message and button text from commType: for example, SMS gives the no-SMS text and
     * the new-SMS button. The button runs onAddCommItem, the same action as the menu's create
     * item, and it also receives isAddMenuAvailable.
     */
    override val listEmptyViewBinder: EmptyItemWithButtonViewBinder by lazy {
        EmptyItemWithButtonViewBinder(
            when (model.commType) {
                CommType.EMAIL -> R.string.order_communications_no_emails
                CommType.SMS -> R.string.order_communications_no_sms
                CommType.TEMPLATE -> R.string.order_communications_no_templates
            },
            when (model.commType) {
                CommType.EMAIL -> R.string.order_communications_new_email
                CommType.SMS -> R.string.order_communications_new_sms
                CommType.TEMPLATE -> R.string.order_communications_send_template
            },
            model.isAddMenuAvailable,
            { model.onAddCommItem() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, so the transitions are in place before the fragment's enter animation
        // runs.
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attach because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentListCommunicationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(
            when (model.commType) {
                CommType.EMAIL -> R.string.order_communications_header_emails
                CommType.SMS -> R.string.order_communications_header_sms
                CommType.TEMPLATE -> R.string.order_communications_header_templates
            }
        )

        // Tied to viewLifecycleOwner at STARTED, so the menu appears only while the view is
        // started and is removed with the view. A recreated view therefore does not stack
        // duplicate menu entries.
        requireActivity().addMenuProvider(
            CreateMenuProvider(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        // Attached on each onViewCreated, so a delegate always points at the current fragment view
        // before the model triggers navigation.
        model.smsDetailsNavDelegate.attachFragment(this)
        model.sendSmsNavDelegate.attachFragment(this)
        model.sendEmailNavDelegate.attachFragment(this)
        model.emailDetailsNavDelegate.attachFragment(this)
        model.sendTemplateNavDelegate.attachFragment(this)
        model.templateDetailsNavDelegate.attachFragment(this)
        // Registers a listener on the parent manager for every RequestKey value and forwards
        // results to the model. The listeners end with the view lifecycle.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner, CommunicationListVM.RequestKey.values(), model
        )

        // The spam notice's visibility follows the model's live data, updating only while the view
        // is active.
        model.isEmailNoticeVisisbleLiveData.observe(viewLifecycleOwner) {
            binding.svSpamNotice.isVisible = it
        }
    }

    private inner class CreateMenuProvider : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.list_communications_options, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            // Re-evaluated each time the menu is prepared, so the create action is visible exactly
            // when isAddMenuAvailable is true.
            menu.findItem(R.id.action_create)
                .isVisible = model.isAddMenuAvailable
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returns true only for the create action, which marks it handled; other items return
            // false, so other menu handlers can still process them.
            return when (menuItem.itemId) {
                R.id.action_create -> {
                    model.onAddCommItem()
                    true
                }

                else -> false
            }
        }
    }
}
