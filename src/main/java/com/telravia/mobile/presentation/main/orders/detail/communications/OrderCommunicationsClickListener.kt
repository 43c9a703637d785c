/*
 * Routes a tap on one part of the order communications block to the action that part needs,
 * reading every dependency through the layout's model delegate. Template taps branch on the
 * current templates state. Available templates open the MG communications. The two
 * WABA-unavailable states log an analytics tap and then open an info dialog. A null or
 * NotAvailable state does nothing. The model is read on every click, so the layout's model must be
 * set before any tap.
 */
package com.telravia.mobile.presentation.main.orders.detail.communications

import android.view.View
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.communications.model.CommunicationType
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate.Projection.Communication
import com.telravia.mobile.presentation.main.orders.detail.delegates.communications.OrderCommunicationsDelegate.TemplatesState

/**
 * Click handler for the communications block: 0 - emails, 1 - SMS, 2 - templates,
 * anything else - the communications menu.
 */
class OrderCommunicationsClickListener(
    private val layout: OrderCommunicationsLayout,
    private val classId: Int
) : View.OnClickListener {

    /**
     * Reading layout.model here throws if setViewModel has not run yet, because the property is
     * lateinit.
     */
    override fun onClick(v: View?) {
        with(layout.model) {
            when (classId) {
                0 -> onShowCommunications(CommunicationType.EMAIL)
                1 -> onShowCommunications(CommunicationType.SMS)
                2 -> {
                    // The state is the LiveData's value at the moment of the click. Before
                    // anything is posted it is null, and the tap is ignored just as for
                    // NotAvailable.
                    when (templatesStateLiveData.value) {
                        is TemplatesState.Available -> onShowCommunications(CommunicationType.MG)
                        TemplatesState.NotAvailable, null -> {}
                        TemplatesState.WabaTemplateNotAvailable -> {
                            // The analytics event is logged before navigating, tagged as the plain
                            // WABA banner tapped from the order screen.
                            logAnalyticsEventUseCase.tapWABABanner(
                                LoggerEvent.Param.WABABannerType.Type.WABA_BANNER,
                                LoggerEvent.Param.WABABannerElement.Type.ORDER
                            )
                            viewModel.infoBannerNavDelegate.navigate(InfoBannerNavDelegate.InfoBannerType.InfoWabaDialog)
                        }

                        // This follows the same log-then-navigate order as the previous branch,
                        // but with the combined banner type and the combined chat and WABA dialog.
                        TemplatesState.WabaTemplateAndChatNotAvailable -> {
                            logAnalyticsEventUseCase.tapWABABanner(
                                LoggerEvent.Param.WABABannerType.Type.COMBINED_BANNER,
                                LoggerEvent.Param.WABABannerElement.Type.ORDER
                            )
                            viewModel.infoBannerNavDelegate.navigate(InfoBannerNavDelegate.InfoBannerType.InfoChatAndWabaDialog)
                        }
                    }
                }

                else -> {
                    // Any id outside 0..2 lands here; setupView passes 3 for the send button.
                    bottomSheetMenuDelegate.showMenu(order.toSet2(), Communication, false)
                }
            }
        }
    }
}
