/*
 * Dispatches LiveData updates to one of many screen-specific renderers, chosen by the integer
 * classId fixed at construction. Each instance holds two untyped references, liveData and owner,
 * whose real types depend on classId. The matching handler recovers them by casts, so a wrong
 * pairing fails with ClassCastException only when a value arrives. Ids 1 and 2 go through the
 * Event overload, which consumes the event once and opens an info banner. The other ids render
 * settings, chat state, SMS counters, customer cards, package tabs, menu visibility, delivery time
 * and privilege loading state straight into views.
 */
package com.telravia.mobile.presentation.main

import com.telravia.mobile.colorPrimary
import com.telravia.mobile.colorOnSurfaceLight
import com.telravia.mobile.presentation.app.utils.toFormatAddress
import com.telravia.mobile.presentation.app.utils.format
import android.content.res.ColorStateList
import android.graphics.drawable.InsetDrawable
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.telravia.mobile.presentation.app.model.toLocalizedString
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.toLocalizedString
import com.telravia.core.trimIfBlankNull
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.org.json.localizedName
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEditCustomerBinding
import com.telravia.mobile.features.chats.presentation.databinding.LayoutChatDialogHeaderBinding
import com.telravia.mobile.databinding.FragmentSendSmsBinding
import com.telravia.mobile.databinding.ItemOneLineBinding
import com.telravia.mobile.databinding.ViewInfoBinding
import com.telravia.mobile.databinding.ViewRetryBinding
import com.telravia.mobile.features.chats.presentation.databinding.FragmentChatDialogBinding
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customfield.CustomFieldType
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.ReplyMode
import com.telravia.mobile.model.mg.chat.channel.ChannelFeature
import com.telravia.mobile.model.order.delivery.OrderDeliveryTimeType
import com.telravia.mobile.model.other.ContragentType
import com.telravia.mobile.model.settings.Settings
import com.telravia.mobile.domain.repository.getSettings
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.model.settings.demomode.SettingsDemoMode
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.item.EmptyItem
import com.telravia.mobile.presentation.app.item.StartSearchItem
import com.telravia.mobile.presentation.app.model.bind
import com.telravia.mobile.presentation.app.model.getFullName
import com.telravia.mobile.presentation.app.model.chats.buildInitials
import com.telravia.mobile.presentation.app.model.chats.isCustomerBlocked
import com.telravia.mobile.presentation.app.model.chats.isEditable
import com.telravia.mobile.presentation.app.model.chats.isMyDialog
import com.telravia.mobile.presentation.app.view.avatar.DialogHeaderAvatar
import com.telravia.mobile.presentation.app.view.chats.ChatDeadlineTimer
import com.telravia.mobile.presentation.app.view.chats.ChatStatusTextView
import com.telravia.mobile.presentation.app.view.nav.BottomNavigationExtendedView
import com.telravia.mobile.presentation.app.view.nav.BottomNavigationExtendedView.Companion.MenuProfile
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout.QuantityType
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout.WeightType
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate.InfoBannerType
import com.telravia.mobile.presentation.login.login.crmselect.SelectCrmFragment
import com.telravia.mobile.presentation.main.base.SearchableListFragment
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsFragment
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM.SmsInfo
import com.telravia.mobile.presentation.main.customers.detail.CustomerFragment
import com.telravia.mobile.presentation.main.customers.detail.KeyDataItem
import com.telravia.mobile.presentation.main.customers.detail.KeyIndicatorAdapter
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageIndexListFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.PackageTabModel
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.PackageTabModel.TemplatePackage
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.PagerDiffUtil
import com.telravia.mobile.presentation.main.orders.detail.privilegetype.OrderPrivilegeTypeVM.InitializeState
import java.time.LocalDateTime

/**
 * A single Observer implementation reused across screens: classId selects the handler and decides
 * what liveData and owner must be. Ids 0 to 14 are handled explicitly, and any other id falls
 * through to the privilege-state handler.
 */
class MainScreensObserver : Observer<Any?> {
    /**
     * Routing key read on every onChanged call; it never changes after construction.
     */
    val classId: Int
    /**
     * Second target of the handler, for example MainActivity for ids 0 and 4, a CompositeAdapter
     * for id 5, and a KeyIndicatorAdapter for ids 10 and 11.
     */
    val owner: Any
    /**
     * First target of the handler. Only for id 0 is it the observed LiveData itself, which is
     * needed to remove this observer. For other ids it holds a view, binding, fragment, adapter or
     * delegate, for example the BottomNavigationExtendedView for id 4.
     */
    val liveData: Any

    /**
     * Shortcut for the settings observer: it always uses id 4, storing the navigation view as
     * liveData and the activity as owner, which is the pairing onSettingsChanged casts to.
     */
    constructor(view: BottomNavigationExtendedView, activity: MainActivity) : super() {
        this.classId = 4
        this.owner = activity
        this.liveData = view
    }

    /**
     * General constructor. Callers must pass liveData and owner of the types that the handler for
     * classId casts to, because nothing checks them here.
     */
    constructor(liveData: Any, classId: Int, owner: Any) : super() {
        this.classId = classId
        this.liveData = liveData
        this.owner = owner
    }

    /**
     * Shows either the empty placeholder or the account list, never both. An empty list puts the
     * single EmptyItem into the CompositeAdapter held in liveData and clears the
     * SelectCrmFragment's ssoAccountAdapter. A non-empty list clears the placeholder adapter and
     * hands the whole list to ssoAccountAdapter.
     */
    private fun onSelectCrmChanged(it: Any) {
        // The value must be a List; a null value has already failed at the value!! in onChanged.
        val list = it as List<*>
        if (list.isEmpty()) {
            (liveData as CompositeAdapter).submitList(listOf(
                EmptyItem))
            (owner as SelectCrmFragment).ssoAccountAdapter.submitList(emptyList<Any>())
        } else {
            (liveData as CompositeAdapter).submitList(emptyList<Any>())
            (owner as SelectCrmFragment).ssoAccountAdapter.submitList(list)
        }
    }

    /**
     * Applies settings in two parts: first the global input modes of TelraviaInputLayout, then the
     * bottom navigation menu profile. The menu is rebuilt only when setProfile reports a change;
     * in that case stale back stacks are dropped, tabs are hidden by permission, a visible tab is
     * selected and badge counters are reapplied. Selection listeners are reattached at the end in
     * every case.
     */
    private fun onSettingsChanged(it: Any?) {
        // Settings may be null here. The two input-mode checks use safe calls and fall back to
        // INTEGER and GRAM, but the profile choice below dereferences settings with !!, so a null
        // value throws there.
        val settings = it as Settings?
        TelraviaInputLayout.quantityType = if (settings?.orderProductQuantityIsFractional == SettingsYesNo.YES) {
            QuantityType.FRACTIONAL
        } else {
            QuantityType.INTEGER
        }
        // Same rule for weight units: MILLIGRAM only for YES, otherwise GRAM.
        TelraviaInputLayout.weightType = if (settings?.weightAllowMilligrams == SettingsYesNo.YES) {
            WeightType.MILLIGRAM
        } else {
            WeightType.GRAM
        }

        // The view and activity come from the id 4 pairing made by the first constructor.
        val view = liveData as BottomNavigationExtendedView
        val activity = owner as MainActivity
        // Profile priority is demo data first, then messaging enabled, then messaging on a frozen
        // system, else no chats. For example, demo mode with messaging enabled still yields
        // DEMO_CHATS, and the use cases are not even called in that case.
        val profile = if (settings!!.demoMode == SettingsDemoMode.DEMO_DATA) {
            MenuProfile.DEMO_CHATS
        } else if (activity.model.isMgEnabledUseCase.execute()) {
            MenuProfile.WITH_CHATS
        } else if (activity.model.isMgEnabledOnFrozenSystemUseCase.execute()) {
            MenuProfile.FROZEN_WITH_CHATS
        } else {
            MenuProfile.NO_CHATS
        }
        // Listeners are detached while the menu profile is being rebuilt
        view.setOnItemSelectedListener(null)
        view.setOnItemReselectedListener(null)
        // setProfile reports whether the menu actually changed; when it returns false, back
        // stacks, tab visibility and selection are left as they were.
        val updated = view.setProfile(profile)

        if (updated) {
            // From here on, menu state is read and changed through the activity binding's bnvMain.
            val bottomNavigationView: NavigationBarView = activity.binding.bnvMain

            // Drop the back stacks of tabs that are no longer in the menu
            val hostIds = activity.backStackManager!!.backStacks.map { backStack -> backStack.hostId }
            for (hostId in hostIds) {
                if (bottomNavigationView.menu.findItem(hostId) == null) {
                    val backStacks = activity.backStackManager!!.backStacks
                    // One stack is removed per entry in hostIds, so when two stacks share a
                    // missing host id, the id appears twice and both stacks go.
                    val backStack = backStacks.firstOrNull { stack -> stack.hostId == hostId }
                    if (backStack != null) {
                        backStacks.remove(backStack)
                    }
                }
            }

            // Walks every menu item and sets its visibility from permissions; items outside the
            // four listed tabs keep whatever visibility they had.
            for (i in 0 until bottomNavigationView.menu.size()) {
                val item = bottomNavigationView.menu.getItem(i)

                // Maps each permission-controlled tab id to the grants that allow it; null marks
                // an item that is not checked.
                val grantedActions = when (item.itemId) {
                    R.id.menu_tab_orders -> listOf(GrantedAction.ORDER_VIEW)
                    // The customers tab needs either of two grants.
                    R.id.menu_tab_customers -> listOf(GrantedAction.CUSTOMER_VIEW, GrantedAction.CUSTOMER_CORPORATE_VIEW)
                    R.id.menu_tab_tasks -> listOf(GrantedAction.TASK_VIEW)
                    R.id.menu_tab_products -> listOf(GrantedAction.PRODUCT_VIEW)
                    else -> null
                }
                if (grantedActions != null) {
                    // Folding with || makes the tab visible when at least one listed action is
                    // granted. For example, CUSTOMER_VIEW denied but CUSTOMER_CORPORATE_VIEW
                    // granted still shows customers. Once acc is true, the use case is not called
                    // for the remaining actions.
                    item.isVisible = grantedActions.fold(false) { acc, grantedAction ->
                        acc || activity.model.isMeActionGrantedUseCase.execute(grantedAction)
                    }
                }
            }

            // Keeps the current selection if that item is still visible; otherwise it selects the
            // first visible item. If no item is visible, the !! throws.
            val firstGrantedItem = bottomNavigationView.menu.children.firstOrNull { menuItem ->
                menuItem.isVisible && menuItem.itemId == bottomNavigationView.selectedItemId
            } ?: run {
                bottomNavigationView.menu.children.firstOrNull { menuItem -> menuItem.isVisible }!!
                    .also { bottomNavigationView.selectedItemId = it.itemId }
            }

            // The root fragment is set for the chosen tab before the badges are restored.
            activity.setRootTabFragment(firstGrantedItem)
            // Badges are reapplied only after a profile change. Each LiveData value is read with
            // !!, so both must already hold a value when this runs.
            val moreItemBadgeNumber = activity.model.moreItemBadgeNumber.value!!
            activity.updateMoreItemBadgeNumber(moreItemBadgeNumber.toInt())
            val chatsCounter = activity.model.chatsCounter.value!!
            activity.updateChatsItemBadgeNumber(chatsCounter.toInt())
        }

        // Listeners are reattached whether or not the profile changed; each navigation event
        // builds a fresh listener through createNavListener.
        view.setOnItemSelectedListener {
            activity.createNavListener().onNavigationItemSelected(it)
        }
        view.setOnItemReselectedListener {
            activity.createNavListener().onNavigationItemReselected(it)
        }
    }

    /**
     * Renders the chat dialog's status banner, message input and template banner from one
     * Chat.Set1. liveData is the ChatDialogFragment, which supplies model, and owner is its
     * FragmentChatDialogBinding.
     */
    private fun onChatChanged(it: Any) {
        val chatSet = it as Chat.Set1
        (liveData as ChatDialogFragment).apply {
            (owner as FragmentChatDialogBinding).apply {
                // The status branches are tried in order and the first match wins. The own
                // editable dialog and the two template reply modes hide the banner; someone else's
                // editable dialog shows who holds it; then come an inactive channel, an expired
                // reply deadline and a blocked customer. If no branch matches, vDialogStatus keeps
                // its previous visibility and text.
                if (chatSet.isEditable && chatSet.isMyDialog) {
                    vDialogStatus.visibility = View.GONE
                } else if (chatSet.replyMode == ReplyMode.TEMPLATE_AFTER_REPLY_TIMEOUT || chatSet.replyMode == ReplyMode.TEMPLATE_NEW_CUSTOMER) {
                    vDialogStatus.visibility = View.GONE
                } else if (chatSet.isEditable && !chatSet.isMyDialog) {
                    vDialogStatus.visibility = View.VISIBLE
                    val dialog = chatSet.lastDialog
                    // The responsible is used only when it is a ChatUser; anything else, including
                    // null, counts as unassigned.
                    val assignedUser = dialog?.responsible as? ChatUser
                    val text = if (assignedUser != null) {
                        val firstName = assignedUser.firstName
                        val lastName = assignedUser.lastName
                        // Name choice: with both names it gives "first last" (for example "Anna"
                        // and "Lee" give "Anna Lee"); with only a first name, that name; otherwise
                        // the user's name field; otherwise a dash.
                        val userName = when {
                            !firstName.isNullOrBlank() && !lastName.isNullOrBlank() -> "$firstName $lastName"
                            !firstName.isNullOrBlank() -> firstName
                            assignedUser.name.isNotBlank() -> assignedUser.name
                            else -> "\u2014"
                        }
                        // The resource string's placeholder receives the chosen user name.
                        vDialogStatus.context.getString(
                            R.string.messages_dialog_status_assigned_to_other_user
                        ).format(userName)
                    } else {
                        vDialogStatus.context.getString(
                            R.string.messages_dialog_status_unassigned
                        )
                    }
                    vDialogStatus.setStatusInfo(text)
                } else if (!(chatSet.channel?.isActive ?: true)) {
                    // Reached only when the channel is non-null and isActive is false; a missing
                    // channel counts as active.
                    vDialogStatus.visibility = View.VISIBLE
                    val text = vDialogStatus.context.getString(
                        R.string.messages_dialog_status_channel_inactive
                    ).format(
                        chatSet.channel?.type?.localizedName.orEmpty(),
                        chatSet.channel?.name.orEmpty(),
                    )
                    vDialogStatus.setStatusError(text)
                } else if (chatSet.replyDeadline?.let { LocalDateTime.now() > it } == true) {
                    // Runs only when replyDeadline is set and already in the past by the device
                    // clock.
                    vDialogStatus.visibility = View.VISIBLE
                    val text = vDialogStatus.context.getString(
                        R.string.messages_dialog_status_expired
                    ).format(chatSet.channel?.type?.localizedName.orEmpty())
                    vDialogStatus.setStatusNotice(text)
                } else if (chatSet.isCustomerBlocked) {
                    vDialogStatus.visibility = View.VISIBLE
                    val text = vDialogStatus.context.getString(
                        R.string.messages_dialog_status_customer_blocked,
                    )
                    vDialogStatus.setStatusError(text)
                }

                // The input is shown for any editable chat, whichever status branch ran above.
                if (chatSet.isEditable) {
                    milSendMessage.visibility = View.VISIBLE
                    milSendMessage.setListener(model.inputDelegate)

                    // The mic is enabled only when the channel's audio settings allow at least one
                    // item and creating is BOTH or SEND; a missing channel, settings or audio
                    // block gives false.
                    milSendMessage.setMicBtnEnabled(
                        chatSet.channel?.run {
                            settings?.audio?.run {
                                this.maxItemsCount >= 1 && (this.creating == ChannelFeature.BOTH || this.creating == ChannelFeature.SEND)
                            }
                        } ?: false
                    )
                } else {
                    milSendMessage.visibility = View.GONE
                }

                // The template banner and the send-template button follow replyMode alone: the two
                // template modes show both with a mode-specific text, and any other mode hides
                // both.
                when (chatSet.replyMode) {
                    ReplyMode.TEMPLATE_AFTER_REPLY_TIMEOUT -> {
                        vTemplateStatus.visibility = View.VISIBLE
                        val text = vTemplateStatus.context.getString(
                            R.string.messages_dialog_status_expired_template
                        ).format(chatSet.channel?.type?.localizedName ?: "-")
                        vTemplateStatus.setStatusNotice(text)
                        btnSendTemplate.visibility = View.VISIBLE
                    }
                    ReplyMode.TEMPLATE_NEW_CUSTOMER -> {
                        vTemplateStatus.visibility = View.VISIBLE
                        val text = vTemplateStatus.context.getString(
                            R.string.messages_dialog_status_without_first_message
                        ).format(chatSet.channel?.type?.localizedName ?: "-")
                        vTemplateStatus.setStatusNotice(text)
                        btnSendTemplate.visibility = View.VISIBLE
                    }
                    else -> {
                        vTemplateStatus.visibility = View.GONE
                        btnSendTemplate.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Fills the toolbar header binding (liveData) of the ChatDialogFragment (owner) from a chat.
     * Customer dialogs show the channel, the customer avatar and the reply deadline. Other dialogs
     * show the other member's online status and the chat avatar. Tapping the header calls
     * onChatHeaderClicked on the fragment.
     */
    private fun onCreateOptionsMenuChanged(it: Any) {
        val chatSet = it as Chat.Set1
        val binding = liveData as LayoutChatDialogHeaderBinding
        val fragment = owner as ChatDialogFragment
        binding.apply {
            root.visibility = View.VISIBLE
            // Uses the customer name first, otherwise the first member who is not me. first throws
            // NoSuchElementException when members is non-null and every member is me.
            tvName.text = chatSet.customer?.name ?: chatSet.members?.first { it.user.isMe.not() }?.user?.name
            // A non-null customer decides which header variant is shown.
            val isCustomerDialog = chatSet.customer != null
            if (isCustomerDialog) {
                llChannel.visibility = View.VISIBLE
                llStatus.visibility = View.GONE
                tvChannel.text = chatSet.channel?.name

                vAvatar.setCustomerAvatar(
                    chatSet.customer?.avatar,
                    chatSet.buildInitials()
                )

                // The deadline view receives the raw replyDeadline, which may be null.
                vDeadline.setDeadline(chatSet.replyDeadline)
            } else {
                llChannel.visibility = View.GONE
                llStatus.visibility = View.VISIBLE

                // Online state comes from the same first non-me member; a null member list gives
                // offline.
                val isOnline = (chatSet.members?.first { it.user.isMe.not() }?.user)?.isOnline ?: false
                val statusView = tvStatus
                // The online or offline dot is wrapped with a top inset equal to the status view's
                // bottom padding, with no other insets.
                val drawable = InsetDrawable(
                    if (isOnline) statusView.drawableOnline else statusView.drawableOffline,
                    0,
                    statusView.paddingBottom,
                    0,
                    0
                )
                statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                statusView.text = if (isOnline) statusView.textOnline else statusView.textOffline

                vAvatar.setCustomerAvatar(
                    chatSet.avatar,
                    chatSet.buildInitials()
                )
            }

            // The main toolbar is looked up once per update and captured by the click listener;
            // requireActivity throws if the fragment is not attached.
            val toolbar = fragment.requireActivity().findViewById<View>(R.id.tb_main)
            root.setOnClickListener {
                fragment.onChatHeaderClicked(binding, toolbar)
            }
        }
    }

    /**
     * Shows the SMS text and counters in the send-SMS binding (liveData), using the
     * SendSmsFragment (owner) for strings.
     */
    private fun onSmsInfoChanged(it: Any) {
        val smsInfo = it as SmsInfo
        (liveData as FragmentSendSmsBinding).apply {
            silMessage.setTextQuietly(smsInfo.message)
            // More than 10 parts shows the too-long error; exactly 10 is accepted, and setting
            // null clears any earlier error.
            silMessage.error = if (smsInfo.numSmsParts > 10) (owner as SendSmsFragment).getString(
                R.string.send_sms_message_too_long
            ) else null
            // The info line fills the string's two placeholders with the symbol count first and
            // the part count second, for example 170 and 2.
            tvSmsInfo.text = (owner as SendSmsFragment).getString(R.string.send_sms_info).format(
                smsInfo.numSymbols,
                smsInfo.numSmsParts
            )
        }
    }

    /**
     * Entry point for LiveData, routed on classId. Ids 3, 6 to 12 and the fallback assert a
     * non-null value with !!. Ids 4, 13 and 14 accept null, id 5 acts only on null, and id 0
     * ignores the value.
     */
    override fun onChanged(value: Any?) {
        when (classId) {
            // The value itself is ignored; only the first emission after observing matters.
            0 -> {
                // One-shot observer: detach before handling the launch intent
                val liveData = this.liveData as LiveData<Any?>
                // Removing the observer before handleIntent keeps later emissions from handling
                // the intent again.
                liveData.removeObserver(this)
                val mainActivity = this.owner as MainActivity
                mainActivity.handleIntent(mainActivity.intent)
            }
            // Ids 1 and 2 go to the Event overload, which picks the fragment manager by id; a null
            // value fails the cast.
            1 -> onChanged(value as Event<*>)
            2 -> onChanged(value as Event<*>)
            3 -> onSelectCrmChanged(value!!)
            4 -> onSettingsChanged(value)
            // Id 5 resets the search screen when the value becomes null: it hides the progress and
            // shows the StartSearchItem prompt. Non-null values are ignored here.
            5 -> {
                if (value == null) {
                    (liveData as SearchableListFragment<*>).pbSearch
                        .showSearchProgress(false)

                    (owner as CompositeAdapter)
                        .submitList(listOf(StartSearchItem))
                }
            }
            6 -> this.onChatChanged(value!!)
            7 -> this.onCustomerFieldsPopupChanged(value!!)
            8 -> this.onCreateOptionsMenuChanged(value!!)
            9 -> this.onSmsInfoChanged(value!!)
            10 -> this.onCustomerChanged(value!!)
            11 -> this.onCorporateChanged(value!!)
            12 -> this.onPackagesChanged(value!!)
            // Ids 13 and 14 pass the value on without !!, so their handlers receive null as is.
            13 -> this.onVisibilityChanged(value)
            14 -> this.onDeliveryTimeChanged(value)
            else -> this.onPrivilegeStateChanged(value!!)
        }
    }

    /**
     * Consumes an info-banner event once: handled is set before navigating, so another observer or
     * a repeated delivery of the same Event does nothing. Id 1 navigates with the activity's
     * supportFragmentManager, and every other id uses the fragment's parentFragmentManager.
     */
    fun onChanged(event: Event<*>) {
        when (classId) {
            1 -> {
                if (!event.handled) {
                    event.handled = true
                    // The event payload must be an InfoBannerType.
                    val bannerType = event.value as InfoBannerType
                    (liveData as InfoBannerNavDelegate).onNavigateTo(
                        (owner as FragmentActivity).supportFragmentManager,
                        bannerType
                    )
                }
            }
            else -> {
                if (!event.handled) {
                    event.handled = true
                    val bannerType = event.value as InfoBannerType
                    (liveData as InfoBannerNavDelegate).onNavigateTo(
                        (owner as Fragment).parentFragmentManager,
                        bannerType
                    )
                }
            }
        }
    }

    /**
     * Renders the whole customer card on CustomerFragment (liveData) from a Customer.Set1: header,
     * address, contacts, last dialogs, custom fields, info rows, legal and bank details, source
     * and key indicators. Containers built from lists are cleared first, so repeated updates
     * replace rows rather than append them. owner is the KeyIndicatorAdapter and is touched only
     * when isAllOrdersControlVisible.
     */
    private fun onCustomerChanged(it: Any) {
        val customer = it as Customer.Set1
        (liveData as CustomerFragment).apply {
            // Avatar, name, birthday and sex are updated only when the fragment sits in a bottom
            // sheet; otherwise they keep their previous content.
            if (isParentBottomSheet()) {
                customer.bind(binding.vCustomerAvatar)

                binding.tvCustomerName.text = customer.getFullName(requireContext())
                // A missing birthday hides both the icon and the text.
                val birthday = customer.birthday?.toDate1String()
                binding.tvCustomerBirthday.text = birthday
                binding.ivCustomerBirthday.visibility = if (birthday != null) View.VISIBLE else View.GONE
                binding.tvCustomerBirthday.visibility = if (birthday != null) View.VISIBLE else View.GONE
                // Recorded sex wins over presumableSex. Matching is case-insensitive through
                // uppercase, and any other non-null value shows the unknown label. The row is
                // hidden only when both values are null.
                val sex = (customer.sex ?: customer.presumableSex)?.let {
                    val context = App.APPLICATION
                    when (it.uppercase()) {
                        "MALE" -> context.getString(R.string.sex_male)
                        "FEMALE" -> context.getString(R.string.sex_female)
                        else -> context.getString(R.string.sex_unknown)
                    }
                }
                binding.tvCustomerSex.text = sex
                binding.ivCustomerSex.visibility = if (sex != null) View.VISIBLE else View.GONE
                binding.tvCustomerSex.visibility = if (sex != null) View.VISIBLE else View.GONE
            }
            val address = customer.mainAddress?.let { toFormatAddress(it) }
            binding.tvAddress.text = address
            // A null or empty formatted address hides the address row.
            binding.flAddress.visibility = if (address.isNullOrEmpty().not()) View.VISIBLE else View.GONE

            val email = customer.email
            val phones = customer.phones

            binding.llCustomerContacts.run {
                // Contacts are rebuilt from scratch on every update.
                removeAllViews()

                // Icon tint: the disabled state uses the on-surface colour and every other state
                // the primary colour. The empty state array matches any state, so it must stay
                // last.
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                    intArrayOf(
                        colorOnSurfaceLight(requireContext()),
                        colorPrimary(requireContext())
                    )
                )

                // Numbers for which trimIfBlankNull returns null are dropped; each remaining
                // number gets its own row, in list order and before any email row.
                phones?.node
                    ?.mapNotNull { it.number?.let { number -> number.trimIfBlankNull() } }
                    ?.forEach { phone ->
                        ItemOneLineBinding.inflate(layoutInflater, this).apply {
                            // When masking is required, the icon is disabled (so it takes the
                            // disabled tint) and the row has no click or long-click action.
                            val isPhoneMasked = model.isPhoneMaskingRequired()

                            ivOneLineIcon.apply {
                                visibility = View.VISIBLE
                                setImageResource(R.drawable.ic_phone)
                                isEnabled = isPhoneMasked.not()
                                imageTintList = colorStateList
                            }
                            tvOneLinePrimary.text = phone
                            with(rootView) {
                                if (isPhoneMasked.not()) {
                                    // A tap dials and a long tap copies the number; the long-click
                                    // handler returns true to consume the event.
                                    setOnClickListener { view ->
                                        view.context.dial(phone)
                                    }
                                    setOnLongClickListener {
                                        requireContext().copy(phone)
                                        true
                                    }
                                } else {
                                    // Listeners are cleared explicitly in the masked case.
                                    setOnClickListener(null)
                                    setOnLongClickListener(null)
                                }
                            }
                            addView(rootView)
                        }
                    }

                // The email row appears only for a non-empty email and is never masked; a tap goes
                // through the model's onSendEmailRequested and a long tap copies the address.
                if (!email.isNullOrEmpty()) {
                    ItemOneLineBinding.inflate(layoutInflater, this).apply {
                        ivOneLineIcon.apply {
                            visibility = View.VISIBLE
                            setImageResource(R.drawable.ic_mail_outline)
                            imageTintList = colorStateList
                        }
                        tvOneLinePrimary.text = email
                        with(rootView) {
                            setOnClickListener {
                                model.onSendEmailRequested()
                            }
                            setOnLongClickListener {
                                requireContext().copy(email)
                                true
                            }
                        }
                        addView(rootView)
                    }
                }
                // The contacts block is hidden when neither phones nor email produced a row.
                visibility = if (childCount != 0) View.VISIBLE else View.GONE
            }

            val lastDialogs = customer.mgLastDialogs
            binding.clLastDialogs.apply {
                // Visibility follows whether the list is non-empty, but setDialogs always receives
                // the list, null included.
                visibility = if (!lastDialogs.isNullOrEmpty()) View.VISIBLE else View.GONE

                setDialogs(customer.mgLastDialogs)
                setOnDialogClickedListener {
                    model.onCustomerDialogNavigationRequested(it)
                }
            }

            val customFields = customer.customFields
            // Custom fields are cleared even when the new list is null or empty.
            binding.customFieldsWrapper.removeAllViews()
            if (customFields != null && customFields.isNotEmpty()) {
                customFields.forEach {
                    val field = it.field
                    // Fields without a value are skipped before the display check.
                    val value = it.value ?: return@forEach
                    // Only fields that the use case allows for customers are shown; the corporate
                    // card applies no such filter.
                    if (model.isCustomFieldDisplayedUseCase.forCustomer(field)) {
                        // Value text by type: a dictionary shows the element name; a multiselect
                        // joins names with comma and space, for example "Red, Blue"; a boolean
                        // goes through parseStringBoolean; date and datetime are formatted from
                        // the field entry; anything else shows the raw value. A dictionary entry
                        // with no element or values is skipped entirely.
                        val valueText = when {
                            field.type == CustomFieldType.TYPE_DICTIONARY -> {
                                it.dictionaryElement?.name ?: return@forEach
                            }
                            field.type == CustomFieldType.TYPE_MULTISELECT_DICTIONARY -> {
                                it.dictionaryValue?.joinToString(", ") { el ->
                                    el.name.orEmpty()
                                } ?: return@forEach
                            }
                            field.type == CustomFieldType.TYPE_BOOLEAN -> {
                                serviceHelper.parseStringBoolean(value)
                            }
                            field.type == CustomFieldType.TYPE_DATE -> {
                                it.toDate1String()
                            }
                            field.type == CustomFieldType.TYPE_DATETIME -> {
                                it.toDateTime1String()
                            }
                            else -> value
                        }
                        val infoBinding = ViewInfoBinding.inflate(layoutInflater)
                        infoBinding.tvInfoLabel.text = field.name
                        infoBinding.tvInfoValue.text = valueText
                        binding.customFieldsWrapper.addView(infoBinding.root)
                    }
                }
            }
            // The created date always shows, falling back to the not-specified text.
            val createdAt = customer.createdAt?.toDate1String()
            binding.vCustomerCreated
                .tvInfoValue.text = createdAt ?: getString(R.string.not_specified)
            val siteName = customer.site?.name
            if (siteName != null) {
                binding.vCustomerSite.rootView.visibility = View.VISIBLE
                binding.vCustomerSite.tvInfoValue.text = siteName
            } else {
                binding.vCustomerSite.rootView.visibility = View.GONE
            }

            val managerNickName = customer.manager?.nickName
            if (managerNickName != null) {
                binding.vCustomerManager.rootView.visibility = View.VISIBLE
                binding.vCustomerManager.tvInfoValue.text = managerNickName
            } else {
                binding.vCustomerManager.rootView.visibility = View.GONE
            }
            // A null discount counts as 0, and the row appears only for a positive discount while
            // the all-orders control is visible.
            val discount = customer.personalDiscount ?: 0.0
            if (discount > 0 && model.isAllOrdersControlVisible) {
                binding.vCustomerPersonalDiscount.rootView.visibility = View.VISIBLE
                binding.vCustomerPersonalDiscount.tvInfoValue.text = getString(
                    R.string.all_discount, format(discount, null)
                )
            }
            else {
                binding.vCustomerPersonalDiscount.rootView.visibility = View.GONE
            }
            val discountCardNumber = customer.discountCardNumber
            // Settings are read from the repository at bind time; null settings count as the card
            // number being disabled.
            val settings = model.settingsRepository.getSettings()
            val isCustomerDiscountCardNumberEnabled =
                settings?.customerDiscountCardNumber == SettingsYesNo.YES
            // The card number row needs all three conditions: a number, the setting set to YES and
            // the all-orders control visible.
            if (discountCardNumber != null && isCustomerDiscountCardNumberEnabled && model.isAllOrdersControlVisible) {
                binding.vCustomerDiscountCardNumber.rootView.visibility = View.VISIBLE
                binding.vCustomerDiscountCardNumber.tvInfoValue.text = discountCardNumber
            }
            else {
                binding.vCustomerDiscountCardNumber.rootView.visibility = View.GONE
            }

            // Legal details are rebuilt only when the model allows them; otherwise both blocks are
            // hidden without clearing their old children.
            if (model.areLegalDetailsDisplayed) {
                val requisites = binding.llRequisitesContent
                val bankRequisites = binding.llBankRequisitesContent
                requisites.removeAllViews()
                bankRequisites.removeAllViews()

                val contragent = customer.contragent
                val contragentType = contragent?.contragentType
                // These rows are shared by legal entities and entrepreneurs. contragent cannot be
                // null here because contragentType was read through it.
                if (contragentType == ContragentType.LEGAL_ENTITY || contragentType == ContragentType.ENTERPRENEUR) {
                    requisites.addView(createInfoView(R.string.contragent_type, contragentType.toLocalizedString()))
                    // Each optional value is added only when trimIfBlankNull returns non-null, so
                    // the rows keep a fixed order and skipped values leave no gaps.
                    contragent!!.legalName?.let { it.trimIfBlankNull() }?.let {
                        requisites.addView(createInfoView(R.string.full_name, it))
                    }
                    contragent.legalAddress?.let { it.trimIfBlankNull() }?.let {
                        requisites.addView(createInfoView(R.string.registration_address, it))
                    }
                    contragent.INN?.let { it.trimIfBlankNull() }?.let {
                        requisites.addView(createInfoView(R.string.inn, it))
                    }
                    contragent.OKPO?.let { it.trimIfBlankNull() }?.let {
                        requisites.addView(createInfoView(R.string.okpo, it))
                    }

                    // Bank fields go into the separate bank block.
                    contragent.BIK?.let { it.trimIfBlankNull() }?.let {
                        bankRequisites.addView(createInfoView(R.string.bik, it))
                    }
                    contragent.bank?.let { it.trimIfBlankNull() }?.let {
                        bankRequisites.addView(createInfoView(R.string.bank, it))
                    }
                    contragent.bankAddress?.let { it.trimIfBlankNull() }?.let {
                        bankRequisites.addView(createInfoView(R.string.address, it))
                    }
                    contragent.corrAccount?.let { it.trimIfBlankNull() }?.let {
                        bankRequisites.addView(createInfoView(R.string.corr_account, it))
                    }
                    contragent.bankAccount?.let { it.trimIfBlankNull() }?.let {
                        bankRequisites.addView(createInfoView(R.string.bank_account, it))
                    }
                }
                // After the shared rows, legal entities also get KPP and OGRN, while entrepreneurs
                // get OGRNIP and certificate data instead.
                if (contragentType == ContragentType.LEGAL_ENTITY) {
                    contragent!!.KPP?.let { it.trimIfBlankNull() }?.let {
                        requisites.addView(createInfoView(R.string.kpp, it))
                    }
                    contragent.OGRN?.let { it.trimIfBlankNull() }?.let {
                        requisites.addView(createInfoView(R.string.ogrn, it))
                    }
                }
                if (contragentType == ContragentType.ENTERPRENEUR) {
                    contragent!!.OGRNIP?.let { it.trimIfBlankNull() }?.let {
                        requisites.addView(createInfoView(R.string.ogrnip, it))
                    }
                    contragent.certificateNumber?.let { it.trimIfBlankNull() }?.let {
                        requisites.addView(createInfoView(R.string.certificate_number, it))
                    }
                    // The certificate date is formatted without a blank check, unlike the string
                    // fields.
                    contragent.certificateDate?.let {
                        requisites.addView(
                            createInfoView(
                                R.string.certificate_date,
                                it.toDate1String()
                            )
                        )
                    }
                }

                // Each block shows only if at least one row was added; other contragent types
                // leave both blocks empty and hidden.
                binding.llRequisites.visibility = if (requisites.childCount != 0) View.VISIBLE else View.GONE
                binding.llBankRequisites.visibility = if (bankRequisites.childCount != 0) View.VISIBLE else View.GONE
            } else {
                binding.llRequisites.visibility = View.GONE
                binding.llBankRequisites.visibility = View.GONE
            }

            val source = customer.source
            // The source block shows for any non-null source, even when all of its fields are
            // empty.
            binding.llSource.visibility = if (source != null) View.VISIBLE else View.GONE

            source?.let {
                // Each label and value pair shows only when its own field is non-empty.
                binding.tvCustomerSourceLabel.visibility = if (!it.name.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerSource.visibility = if (!it.name.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerSource.text = it.name

                binding.tvCustomerCampaignLabel.visibility = if (!it.campaign.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerCampaign.visibility = if (!it.campaign.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerCampaign.text = it.campaign

                // Visibility tests medium, while the text shows mediumRaw.
                binding.tvCustomerChannelLabel.visibility = if (!it.medium.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerChannel.visibility = if (!it.medium.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerChannel.text = it.mediumRaw

                binding.tvCustomerCampaignValueLabel.visibility = if (!it.adContent.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerCampaignValue.visibility = if (!it.adContent.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerCampaignValue.text = it.adContent

                binding.tvCustomerKeywordLabel.visibility = if (!it.keyword.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerKeyword.visibility = if (!it.keyword.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvCustomerKeyword.text = it.keyword
            }
            // Key indicators are set only when the all-orders control is visible; otherwise the
            // adapter keeps its earlier items.
            if (model.isAllOrdersControlVisible) {
                (owner as KeyIndicatorAdapter).apply {
                    // Four fixed items in this order: total, average, orders count (null shown as
                    // 0) and margin. The money values are formatted with the model's default
                    // currency code.
                    this@apply.keyDataItems = buildList {
                        add(KeyDataItem(
                            getString(R.string.label_total_summ),
                            customer.totalSumm.format(model.defaultCurrencyCode)
                        ))
                        add(KeyDataItem(
                            getString(R.string.label_average_summ),
                            customer.averageSumm.format(model.defaultCurrencyCode)
                        ))
                        add(KeyDataItem(
                            getString(R.string.label_orders_count),
                            customer.ordersCount ?: 0
                        ))
                        add(KeyDataItem(
                            getString(R.string.label_margin_summ),
                            customer.marginSumm.format(model.defaultCurrencyCode)
                        ))
                    }
                    // The list is replaced wholesale, so the whole adapter is refreshed.
                    notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Corporate counterpart of the customer card, rendered on CustomerCorporateFragment with owner
     * as the KeyIndicatorAdapter. Unlike the personal card, discount, card number and key
     * indicators are not gated by isAllOrdersControlVisible, and custom fields are not filtered by
     * a display use case.
     */
    private fun onCorporateChanged(it: Any) {
        val customer = it as CustomerCorporate.Set1
        (liveData as CustomerCorporateFragment).apply {
            // In the marks view, vip controls tvCount and bad controls btnCountDecrease; the whole
            // marks block is hidden only when neither flag is set.
            val vip = customer.vip
            val bad = customer.bad
            (binding.vCustomerCorporateMarks.tvCount as View).visibility = if (vip) View.VISIBLE else View.GONE
            (binding.vCustomerCorporateMarks.btnCountDecrease as View).visibility = if (bad) View.VISIBLE else View.GONE

            if (!vip && !bad) {
                binding.vCustomerCorporateMarks.root.visibility = View.GONE
            } else {
                binding.vCustomerCorporateMarks.root.visibility = View.VISIBLE
            }

            // A nick name for which trimIfBlankNull returns null falls back to the not-specified
            // text.
            binding.tvCustomerName.text = customer.nickName?.let { it.trimIfBlankNull() }
                ?: getString(R.string.not_specified)

            val createdAt = customer.createdAt?.toDate1String()
            binding.vCustomerCorporateCreated
                .tvInfoValue.text = createdAt ?: getString(R.string.not_specified)
            val siteName = customer.site?.name
            if (siteName != null) {
                binding.vCustomerCorporateSite.rootView.visibility = View.VISIBLE
                binding.vCustomerCorporateSite.tvInfoValue.text = siteName
            } else {
                binding.vCustomerCorporateSite.rootView.visibility = View.GONE
            }
            val managerNickName = customer.manager?.nickName
            if (managerNickName != null) {
                binding.vCustomerCorporateManager.rootView.visibility = View.VISIBLE
                binding.vCustomerCorporateManager.tvInfoValue.text = managerNickName
            } else {
                binding.vCustomerCorporateManager.rootView.visibility = View.GONE
            }
            // A null discount counts as 0; only a positive value shows the row.
            val discount = customer.personalDiscount ?: 0.0
            if (discount > 0) {
                binding.vCustomerCorporatePersonalDiscount.rootView.visibility = View.VISIBLE
                binding.vCustomerCorporatePersonalDiscount.tvInfoValue.text = getString(
                    R.string.all_discount, format(discount, null)
                )
            }
            else {
                binding.vCustomerCorporatePersonalDiscount.rootView.visibility = View.GONE
            }
            val discountCardNumber = customer.discountCardNumber
            val settings = model.settingsRepository.getSettings()
            val isCustomerDiscountCardNumberEnabled =
                settings?.customerDiscountCardNumber == SettingsYesNo.YES
            // The card number row needs a value and the setting set to YES.
            if (discountCardNumber != null && isCustomerDiscountCardNumberEnabled) {
                binding.vCustomerCorporateDiscountCardNumber.rootView.visibility = View.VISIBLE
                binding.vCustomerCorporateDiscountCardNumber.tvInfoValue.text = discountCardNumber
            }
            else {
                binding.vCustomerCorporateDiscountCardNumber.rootView.visibility = View.GONE
            }

            val customFields = customer.customFields
            // Cleared on every update; values are built by the same type rules as on the personal
            // card, and fields without a value, or dictionary entries without names, are skipped.
            binding.llCustomFieldsWrapper.removeAllViews()
            if (customFields != null && customFields.isNotEmpty()) {
                customFields.forEach {
                    val field = it.field
                    val value = it.value ?: return@forEach
                    val valueText = when {
                        field.type == CustomFieldType.TYPE_DICTIONARY -> {
                            it.dictionaryElement?.name ?: return@forEach
                        }
                        field.type == CustomFieldType.TYPE_MULTISELECT_DICTIONARY -> {
                            it.dictionaryValue?.joinToString(", ") { el ->
                                el.name.orEmpty()
                            } ?: return@forEach
                        }
                        field.type == CustomFieldType.TYPE_BOOLEAN -> {
                            serviceHelper.parseStringBoolean(value)
                        }
                        field.type == CustomFieldType.TYPE_DATE -> {
                            it.toDate1String()
                        }
                        field.type == CustomFieldType.TYPE_DATETIME -> {
                            it.toDateTime1String()
                        }
                        else -> value
                    }
                    val infoBinding = ViewInfoBinding.inflate(layoutInflater)
                    infoBinding.tvInfoLabel.text = field.name
                    infoBinding.tvInfoValue.text = valueText
                    binding.llCustomFieldsWrapper.addView(infoBinding.root)
                }
            }

            (owner as KeyIndicatorAdapter).apply {
                // Indicators are always rebuilt here, in the same four-item order.
                this@apply.keyDataItems = buildList {
                    add(KeyDataItem(
                        getString(R.string.label_total_summ),
                        customer.totalSumm.format(model.defaultCurrencyCode)
                    ))
                    add(KeyDataItem(
                        getString(R.string.label_average_summ),
                        customer.averageSumm.format(model.defaultCurrencyCode)
                    ))
                    add(KeyDataItem(
                        getString(R.string.label_orders_count),
                        customer.ordersCount ?: 0
                    ))
                    add(KeyDataItem(
                        getString(R.string.label_margin_summ),
                        customer.marginSumm.format(model.defaultCurrencyCode)
                    ))
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Syncs the pager adapter and the TabLayout (liveData) of PackageIndexListFragment (owner)
     * with a new package list. The adapter gets a DiffUtil-based update. Then all tabs are
     * recreated, each labelled with its package number and total quantity, plus a trailing
     * new-package tab unless the list is only a template.
     */
    private fun onPackagesChanged(it: Any) {
        val packages = it as List<*>
        // A list holding exactly one TemplatePackage counts as empty.
        val isEmptyTemplate = packages.size == 1 && packages.getOrNull(0) is TemplatePackage
        val layout = liveData as TabLayout
        val fragment = owner as PackageIndexListFragment
        layout.visibility =
            if (!isEmptyTemplate && fragment.model.isEmptyProducts.not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        fragment.adapter?.let { adapter ->
            val items = adapter.items as List<PackageTabModel>
            with(adapter) {
                // items is replaced before dispatchUpdatesTo, so the adapter's change
                // notifications apply to the new list.
                this.items = packages as List<PackageTabModel>
                DiffUtil
                    .calculateDiff(PagerDiffUtil(items, packages))
                    .dispatchUpdatesTo(this)
            }
        }
        // The selection survives the rebuild: no selection (-1) becomes 0, and the index is
        // clamped to the last package. For example, tab 4 selected with 3 packages selects index
        // 2; an empty list gives -1, so no package tab is selected.
        val currentPosition = Math.max(layout.selectedTabPosition, 0)
        val selectedIndex = Math.min(packages.size - 1, currentPosition)
        layout.removeAllTabs()
        packages.forEachIndexed { index, pkg ->
            val products = (pkg as PackageTabModel).pack.items
            // Quantities are summed as floats with null counting as 0; for example, 1.5 and 2 give
            // 3.5.
            val countProducts = products?.fold(0f) { sum, item -> sum + (item.quantity ?: 0f) } ?: 0f
            // The label is the numbered package string with index + 1, followed by the total
            // passed to format with 3.
            val packageName = "${fragment.getString(R.string.order_integration_delivery_package).format(index.inc())} • ${format(countProducts, 3)} шт."
            val tab = layout.newTab()
            tab.text = packageName
            // Touch events on each tab go to the fragment, whose return value decides whether the
            // touch is consumed.
            tab.view.setOnTouchListener { view, motionEvent ->
                fragment.onPackageTabTouched(view, motionEvent)
            }
            layout.addTab(tab, index == selectedIndex)
        }
        // The trailing new-package tab is added only for a real package list. It is selected only
        // when no tab exists yet, which happens when packages is empty.
        if (isEmptyTemplate.not()) {
            val tab = layout.newTab()
            tab.text = fragment.getString(R.string.order_integration_delivery_package_new)
            tab.view.setOnTouchListener { view, motionEvent ->
                fragment.onPackageTabTouched(view, motionEvent)
            }
            layout.addTab(tab, layout.tabCount == 0)
        }
    }

    /**
     * Both menu items, held in liveData and owner, show only when the list is non-null and
     * non-empty.
     */
    private fun onVisibilityChanged(it: Any?) {
        val list = it as List<*>?
        (liveData as MenuItem).isVisible = list.isNullOrEmpty().not()
        (owner as MenuItem).isVisible = list.isNullOrEmpty().not()
    }

    /**
     * Sets the delivery type text with filtering turned off (false), using the owner fragment's
     * context; a null type sets null text.
     */
    private fun onDeliveryTimeChanged(it: Any?) {
        val type = it as OrderDeliveryTimeType?
        (liveData as AutoCompleteTextView)
            .setText(type?.let { it.toLocalizedString((owner as Fragment).requireContext()) }, false)
    }

    /**
     * Shows the loading bar (liveData) and the retry view (owner binding) from the InitializeState
     * flags; the retry description is updated even while the retry view is hidden.
     */
    private fun onPrivilegeStateChanged(it: Any) {
        val initializeState = it as InitializeState
        (liveData as ProgressBar).visibility =
            if (initializeState.isInitializeLoadingIndicatorVisible) View.VISIBLE else View.GONE
        (owner as ViewRetryBinding).apply {
            rootView.visibility = if (initializeState.isRetryInitializeControlVisible) View.VISIBLE else View.GONE
            tvRetryDescription.text = initializeState.retryInitializeDescription
        }
    }

    private fun onCustomerFieldsPopupChanged(it: Any) {
        // The value must be a list of Int ids. Each view below is visible only when its paired id
        // is present; for example, a list holding only cl_close_dialog leaves clMainWrapper
        // visible and every other view gone.
        val selected = it as List<Int>
        (liveData as FragmentEditCustomerBinding).apply {
            (llMainDataHolder as View).visibility = if (selected.contains(R.id.cl_view_customer)) View.VISIBLE else View.GONE
            (llAdditionalHolder as View).visibility = if (selected.contains(R.id.cl_save_customer)) View.VISIBLE else View.GONE
            (llAddressHolder as View).visibility = if (selected.contains(R.id.cl_transfer_dialog)) View.VISIBLE else View.GONE
            (llAdditionalWrapper as View).visibility = if (selected.contains(R.id.cl_search_dialog)) View.VISIBLE else View.GONE
            (btnCustomerImport as View).visibility = if (selected.contains(R.id.cl_create_order)) View.VISIBLE else View.GONE
            (fbSave as View).visibility = if (selected.contains(R.id.cl_open_order_draft)) View.VISIBLE else View.GONE
            (btnEmailDuplicates as View).visibility = if (selected.contains(R.id.cl_open_order)) View.VISIBLE else View.GONE
            (silEditCustomerPersonalDiscount as View).visibility = if (selected.contains(R.id.tvAddTag)) View.VISIBLE else View.GONE
            // The tag action is dimmed while the chat has no linked customer
            (silEditCustomerPersonalDiscount as View).alpha = if ((owner as ChatDialogFragment).model.customer.value?.id == null) 0.6f else 1f
            (btnCustomerSubscriptions as View).visibility = if (selected.contains(R.id.cl_mark_read)) View.VISIBLE else View.GONE
            (btnEditCustomerAddPhone as View).visibility = if (selected.contains(R.id.cl_mark_unread)) View.VISIBLE else View.GONE
            // Ids are checked with contains, so order and duplicates in the list make no
            // difference.
            clMainWrapper.visibility = if (selected.contains(R.id.cl_close_dialog)) View.VISIBLE else View.GONE
            clAddressWrapper.visibility = if (selected.contains(R.id.cl_block_customer)) View.VISIBLE else View.GONE
            (llCustomerImport as View).visibility = if (selected.contains(R.id.cl_unblock_customer)) View.VISIBLE else View.GONE
            (llEditCustomerBasicInformation as View).visibility = if (selected.contains(R.id.cl_unpin_customer)) View.VISIBLE else View.GONE
        }
    }
}
