/*
 * Routes one row or widget tap to the right handler through one listener type, so a single click
 * class serves many unrelated lists and analytics widgets. The creator supplies two values and an
 * id, and onClick casts both values to the types that id expects before calling a handler on one
 * of them. In most branches first is the binder, delegate or view that owns the handler and second
 * is the tapped item, but branches 17, 19 and 24 use them the other way round. Some branches
 * navigate directly, either by launching an activity from the incoming-call view or by showing a
 * dialog in a fragment.
 */
package com.telravia.mobile.presentation.main.calls

import com.telravia.mobile.presentation.app.utils.show
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.telravia.core.post
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.note.CustomerNote
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.main.DeepLinkProvider
import com.telravia.mobile.presentation.main.MainActivity
import com.telravia.mobile.presentation.main.analytics.delegates.SelectOrderFilterDelegate
import com.telravia.mobile.presentation.main.analytics.delegates.SelectTaskFilterDelegate
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginView
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.AnalyticsSalesView
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.model.SalesChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsView
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.model.StatusGroupChartItem
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.AnalyticsUnpaidOrdersView
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.model.UnpaidOrdersChartItem
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.viewbinder.UnpaidOrderViewBinder
import com.telravia.mobile.presentation.main.analytics.widget.tasks.AnalyticsTasksView
import com.telravia.mobile.presentation.main.analytics.widget.tasks.model.TasksChartItem
import com.telravia.mobile.presentation.main.callerid.IncomingCallView
import com.telravia.mobile.presentation.main.chats.items.ChatItem
import com.telravia.mobile.presentation.main.chats.items.CommandItem
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.DialogProductItem
import com.telravia.mobile.presentation.main.chats.items.FileItemInfo
import com.telravia.mobile.presentation.main.chats.items.MessageItem
import com.telravia.mobile.presentation.main.chats.items.QuickResponseItem
import com.telravia.mobile.presentation.main.chats.links.PaymentLinkAdapterModel
import com.telravia.mobile.presentation.main.chats.links.PaymentLinksViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.ChatViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.DialogMessageViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.MessageViewBinder
import com.telravia.mobile.presentation.main.chats.viewbinders.OrderViewBinder
import com.telravia.mobile.presentation.main.communications.detail.email.ClickDetailsDialogFragment
import com.telravia.mobile.presentation.main.communications.detail.email.EmailDetailsFragment
import com.telravia.mobile.presentation.main.communications.list.items.CommItem
import com.telravia.mobile.presentation.main.communications.list.viewbinders.LetterViewBinder
import com.telravia.mobile.presentation.main.communications.list.viewbinders.MGMessageViewBinder
import com.telravia.mobile.presentation.main.communications.list.viewbinders.SmsViewBinder
import com.telravia.mobile.presentation.main.customernotes.CustomerNoteViewBinder
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.more.MoreOptionViewBinder
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.pick.tags.TagViewBinder

// Shared click listener; classId selects which action runs on the two captured values.
class BinderClickListener(
    val first:Any,
    private val classId:Int,
    val second:Any
) : View.OnClickListener {
    /**
     * Each classId branch performs unchecked casts, so an id paired with values of other types
     * fails with ClassCastException at click time rather than when the listener is built.
     */
    override fun onClick(v: View) {
        when(classId){
            // Call list row: the call record goes to the binder's item callback.
            0 -> {
                (this.first as CallViewBinder).onItemClickListener(this.second as TelephonyCall.Set2)
            }
            // Branches 1, 3, 5 and 6 all forward the tapped widget's switchKey to the same
            // delegate and differ only in which widget type second is cast to.
            1 -> {
                ((this.first) as SelectOrderFilterDelegate).onSwitchClick(((this.second) as AnalyticsMarginView).model.widget.switchKey)
            }
            
            // The analytics tap event is logged before navigating, so it is recorded even if
            // opening the orders list fails later.
            2 -> {
                    ((this.first) as AnalyticsSalesView).model.onWidgetTapElementEvent(
                        LoggerEvent.Param.AnalyticsWidgetElementId.Id.AnnotationLink
                    )
                    ((this.first) as AnalyticsSalesView).model.onOpenOrdersClick(((this.second) as SalesChartData.Entry).filter)
            }
            3 -> {
                ((this.first) as SelectOrderFilterDelegate).onSwitchClick(((this.second) as AnalyticsSalesView).model.widget.switchKey)
                }
            
            // The whole chart item is passed on, and the widget model decides which order it
            // opens.
            4 -> {
                ((this.first) as AnalyticsStatusGroupsView).model.openOrder((this.second) as StatusGroupChartItem)
                    }
            
            5 -> {
                        ((this.first) as SelectOrderFilterDelegate).onSwitchClick(((this.second) as AnalyticsStatusGroupsView).model.widget.switchKey)
            }
            
            6 -> {
                    ((this.first) as SelectOrderFilterDelegate).onSwitchClick(((this.second) as AnalyticsUnpaidOrdersView).model.widget.switchKey)
            }
            
            // The unpaid-order entry goes to the binder's callback, not to the widget model as in
            // branch 4.
            7 -> {
                    ((this.first) as UnpaidOrderViewBinder).onGoToOrder(((this.second) as UnpaidOrdersChartItem))
            }
            
            // A task filter is built from the tapped bar: its createdAt plus a one-element
            // performer list. A bar with performer P opens tasks filtered to [P] only.
            8 -> {
                ((this.first) as AnalyticsTasksView).model.onOpenTasksClick(
                    TaskFilter(
                        createdAt = ((this.second) as TasksChartItem).createdAt,
                        performers = listOf(((this.second) as TasksChartItem).performer),
                    )
                )
            }
            9 -> {
                // The action depends on the widget's current switch: MANAGER opens the performer
                // picker, PERIOD opens the date-range picker, and NOTHING or any other key does
                // nothing.
                when (((this.second) as AnalyticsTasksView).model.widget.switchKey) {
                    AnalyticsSwitch.Tasks.NOTHING -> {}
                    AnalyticsSwitch.Tasks.MANAGER -> ((this.first) as SelectTaskFilterDelegate).selectPerformerDelegate.onPerformersClick()
                    AnalyticsSwitch.Tasks.PERIOD -> ((this.first) as  SelectTaskFilterDelegate).selectDateRangeDelegate.onSelectClick()
                    else -> {}
                }
            }
            // Caller-ID overlay: opens the matched customer's screen.
            10 -> {
                val view = (this.first) as IncomingCallView
                val customer = (this.second) as Customer.Set1
                try {
                    // The entity intent is built from the customer's class and id. The third
                    // argument is null here.
                    val intent = view.deepLinkProvider.provideEntityIntent(
                        Customer::class.java,
                        customer.id,
                        null
                    )
                    view.context.startActivity(intent)
                    // The overlay is removed only after startActivity returns. If building or
                    // starting the intent throws, the exception is logged and the overlay stays
                    // visible.
                    view.removeView()
                } catch (e: Exception) {
                    view.logger.log(e)
                }
            }
            
            // Caller-ID overlay: opens the customer list prefiltered by the given CustomerFilter.
            11 -> {
                val view = (this.first) as IncomingCallView
                val filter = (this.second) as CustomerFilter
                try {
                    val deepLinkProvider = view.deepLinkProvider
                    val technicalHost = deepLinkProvider.hostRepository.technicalHost
                    var intent: Intent? = null
                    // The deep link is built only when the host repository has a technicalHost.
                    if (technicalHost != null) {
                        val uri = DeepLinkProvider.createUri(technicalHost, "customers")
                        // The intent explicitly targets MainActivity in the provider's
                        // application. It carries the filter under the extra key
                        // "customers.customer_filter", so the receiving screen must read that same
                        // key. Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
                        // from a context that is not an Activity.
                        intent = Intent(Intent.ACTION_VIEW, uri, deepLinkProvider.application, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("customers.customer_filter", filter)
                    }
                    view.context.startActivity(intent)
                    // As in branch 10, the overlay is removed only after a successful start, and
                    // failures are only logged.
                    view.removeView()
                } catch (e: Exception) {
                    view.logger.log(e)
                }
            }
            12 -> {
                (this.first as Call3ViewBinder).onItemClickListener(this.second as TelephonyCall.Set3)
            }
            13 -> {
                ((this.first) as PaymentLinksViewBinder).listener(((this.second) as PaymentLinkAdapterModel))
            }
            // Branches 13 to 16 and 20 to 23 forward the cast item (or its content) to the
            // binder's item callback unchanged.
            14 -> {
                ((this.first) as ChatViewBinder).onItemClickListener(((this.second) as ChatItem))
            }
            15 -> {
                ((this.first)as MoreOptionViewBinder).onItemClickListener(((this.second) as CommandItem).content)
            }
            16 -> {
                ((this.first) as TagViewBinder).onItemClickListener(((this.second) as Extra))
            }
            17 -> {
                    // The only branch that passes the clicked view v itself to its handler. Here
                    // first is the item and second is the binder.
                    DialogMessageViewBinder.launchContextMenu(
                        v,(this.first)as DialogMessageItem,(this.second)as DialogMessageViewBinder
                    )
            }
            18 -> {
                // The local function takes a DialogMessageItem, and the DialogProductItem in
                // second is passed to it. Its content must be a ProductMessage, or the cast inside
                // fails.
                fun onProductClick(item: DialogMessageItem) {
                    ((this.first)as DialogMessageViewBinder).messageViewListener.onProductClick(item.content as ProductMessage)
                }
                onProductClick(((this.second)as DialogProductItem))
            }
            19 -> {
                    // first is the message and second is the binder here. A message that is not a
                    // TextMessage is ignored, so the tap has no effect.
                    val message = (this.first) as Message
                    if (message is TextMessage) {
                        ((this.second) as DialogMessageViewBinder).messageViewListener.onQuickReplyClick(message)
                    }
            }
            20 -> {

                ((this.first)as MoreOptionViewBinder).onItemClickListener(((this.second) as FileItemInfo))
            }
            21 -> {
                (this.first as MessageViewBinder).onItemClickListener(this.second as MessageItem)
            }
            22 -> {
                (this.first as OrderViewBinder).onItemClickListener(this.second as Order.Set2)
            }
            23 -> {
                (this.first as MoreOptionViewBinder).onItemClickListener((this.second as QuickResponseItem).content)
            }
            24 -> {
                ((this.first) as List<Parcelable>?)?.let {
                    // The child fragment manager of the email details screen hosts the dialog, so
                    // the dialog belongs to that fragment.
                    val childFragmentManager = ((this.second) as EmailDetailsFragment).childFragmentManager
                    val dialog = ClickDetailsDialogFragment().apply {
                        // The argument 0 only sets the bundle's starting capacity.
                        val bundle = Bundle(0)
                        // The list is copied into an ArrayList because putParcelableArrayList
                        // accepts only ArrayList.
                        bundle.putParcelableArrayList(
                            ClickDetailsDialogFragment.KEY_ARGS,
                            ArrayList(it)
                        )
                        this.arguments = bundle
                    }
                    childFragmentManager.show(dialog)
                }
            }
            
            25 -> {
                (this.first as MoreOptionViewBinder).onItemClickListener(this.second as String)
            }
            26 ->  {
                // Branches 26 to 28 wrap the call in a local function typed to one CommItem
                // subtype, but the effect is the same as a direct cast: letter, messenger message
                // or SMS goes to its binder's callback.
                fun onItemClick(item: CommItem.CommLetter) = (this.first as LetterViewBinder).onItemClickListener(item)
                onItemClick((this.second) as CommItem.CommLetter)
            }
            27 ->{
                fun onItemClick(item: CommItem.CommMGMessage) = (this.first as MGMessageViewBinder).onItemClickListener(item)
                onItemClick((this.second) as CommItem.CommMGMessage)
            }
            28 -> {
                fun onItemClick(item: CommItem.CommSms) = (this.first as SmsViewBinder).onItemClickListener(item)
                onItemClick((this.second) as CommItem.CommSms)
            }
            else -> {
                (this.first as CustomerNoteViewBinder).onItemClickListener(
                    (this.second as CustomerNote)
                )
            }

        }
    }
}
