/*
 * Shows a full-screen promo dialog that the user cannot cancel, with a pager of slides kept in
 * step with a tab strip, and lets the user request a support ticket or close it. Back presses, the
 * close button and the action button all fire LiveData triggers on the view model. The fragment
 * observes those same triggers and either dismisses itself or puts a ticket-creation screen into
 * the parent's fragment manager. The view model is registered on that same manager to receive the
 * ticket result. While an action is in progress, swiping the pager is turned off.
 */
package com.telravia.mobile.presentation.main.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.call
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.features.banners.presentation.v11.databinding.DialogV11PromoBinding
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.impl.ITicketsImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class V11PromoDialogFragment : Hilt_V11PromoDialogFragment() {

    /**
     * Assigned in onCreateView and read throughout onViewCreated, so it must be set before any of
     * that code runs.
     */
    var binding: DialogV11PromoBinding by viewBindings()

    @Inject
    lateinit var iTickets: ITicketsImpl

    override val model: V11PromoVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc get() {
        return AnalyticsSceneDesc("v11-promo")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the full-screen theme
        // applies to it.
        setStyle(STYLE_NO_TITLE, R.style.V11Promo_Dialog_Fullscreen)
        // The dialog does not close itself on outside taps or back, so every close goes through
        // navigateUp and dismiss().
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_v11_promo, container, false)
        binding = DialogV11PromoBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the model for every RequestKey on the grandparent's manager, the same one the
        // ticket screen is put into below, so that screen's result reaches the model; the
        // listeners are bound to the view lifecycle.
        parentFragment?.parentFragmentManager?.let {
            it.setFragmentResultListeners(viewLifecycleOwner, V11PromoVM.RequestKey.values(), model)
        }

        with(binding) {
            with(vpPromo) {
                // Each slide class maps to its own view binder: the first and last slides reuse
                // shared INSTANCE binders, and Page gets a new binder.
                val compositeAdapter = CompositeAdapter(
                    V11PromoSlide.FirstPage::class.java to V11PromoFirstPageViewBinder.INSTANCE,
                    V11PromoSlide.Page::class.java to V11PromoPageViewBinder(),
                    V11PromoSlide.LastPage::class.java to V11PromoLastPageViewBinder.INSTANCE
                )
                adapter = compositeAdapter
                // Twelve slides in a fixed order: the first page, pages numbered 1 to 10, then the
                // last page.
                compositeAdapter.submitList(
                    listOf(
                        V11PromoSlide.FirstPage,
                        V11PromoSlide.Page(1),
                        V11PromoSlide.Page(2),
                        V11PromoSlide.Page(3),
                        V11PromoSlide.Page(4),
                        V11PromoSlide.Page(5),
                        V11PromoSlide.Page(6),
                        V11PromoSlide.Page(7),
                        V11PromoSlide.Page(8),
                        V11PromoSlide.Page(9),
                        V11PromoSlide.Page(10),
                        V11PromoSlide.LastPage
                    )
                )
            }

            // An empty configure callback still makes one tab per adapter item, which is 12 here,
            // but leaves every tab without text.
            TabLayoutMediator(tlPromo, vpPromo) { _, _ -> }.attach()

            tlPromo.setOnApplyWindowInsetsListener { tlPromoView, insets ->
                val systemBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Pads the tab strip by the bottom system-bar inset so that it sits above the
                // navigation bar in the full-screen layout.
                tlPromoView.updatePadding(bottom = systemBarInsets.bottom)
                // Returns the insets as they came in, so other views still receive them.
                insets
            }

            tlPromo.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        vpPromo.currentItem = tab.position
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                }
            )

            // getContentIfNotHandled returns a value only once per event, so a repeated delivery
            // does not dismiss or open a ticket again.
            model.onNavigateUp.observe(this@V11PromoDialogFragment) { event ->
                if (event.getContentIfNotHandled() != null) {
                    dismiss()
                }
            }
            model.onCreateTicket.observe(this@V11PromoDialogFragment) { event ->
                if (event.getContentIfNotHandled() != null) {
                    // Builds the ticket screen with the "V11_PROMO" source and a localized subject
                    // and message; the dialog itself is not dismissed here.
                    val ticketFragment = iTickets.newCreateTicketInstance(
                        "V11_PROMO",
                        getString(R.string.v11_promo_ticket_subject),
                        getString(R.string.v11_promo_ticket_message)
                    )
                    // Does nothing if this fragment has no parent fragment, because the whole
                    // chain is null-safe.
                    parentFragment?.parentFragmentManager?.replace(R.id.fcv_main, ticketFragment, null)
                }
            }

            // Routes back presses through the helper into the same navigateUp trigger that the
            // close button uses.
            addOnBackPressedCallback {
                model.navigateUp.call()
            }

            // The fragment, not viewLifecycleOwner, owns this observer; the model sets the value
            // back to false when a coroutine fails, which turns swiping on again.
            model.isActionInProgress.observe(this@V11PromoDialogFragment) { isActionInProgress ->
                binding.vpPromo.isUserInputEnabled = !isActionInProgress
            }

            (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // Back presses on the dialog window go to the dialog's own dispatcher, which
                    // the cast requires to be a ComponentDialog; this callback sends them to
                    // navigateUp, and the observer above answers with dismiss().
                    override fun handleOnBackPressed() {
                        model.navigateUp.call()
                    }
                }
            )

            btnAction.setOnClickListener {
                // The repository holds a ticket id once a CREATE_TICKET result has arrived, so the
                // button shows an error toast instead of opening a second ticket.
                if (model.v11Repository.getTicketId() != null) {
                    model.showToastEvent.set(
                        Toast.Args(
                            action = Toast.Action.ERROR,
                            message = App.APPLICATION.getString(R.string.error_ticket_already_created)
                        )
                    )
                } else {
                    // Fires the trigger that the onCreateTicket observer turns into the ticket
                    // screen.
                    model.createTicket.call()
                }
            }

            btnClose.setOnClickListener { model.navigateUp.call() }
        }
    }

}
