/*
 * Builds menu-entry Fragments from a deep link, chosen by classId like DeepLinkDefinition. Unlike
 * that class, it also reads extras from the intent and uses the resolver for logging and task
 * access.
 */
package com.telravia.mobile.presentation.main

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.ui.TicketData
import com.telravia.mobile.presentation.main.customers.CustomersPresenter
import com.telravia.mobile.presentation.main.customers.CustomersVM
import com.telravia.mobile.presentation.main.impl.ITasksImpl
import com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketFragment
import com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketVM

class MenuDeepLinkDefinition(private val resolver: DeepLinkResolver, private val classId: Int) :
    (List<String>, Intent) -> Fragment {
    override fun invoke(segments: List<String>, intent: Intent): Fragment = when (classId) {
        // The customer filter extra is optional; any exception while reading it is logged through
        // the resolver, and the list opens with a null filter instead of failing.
        0 -> CustomersPresenter.newInstance(
            CustomersVM.Args(
                isSelectMode = false, customerType = CustomerType.ANY,
                filter = try {
                    intent.getParcelableExtra<CustomerFilter>("customers.customer_filter")
                } catch (e: Exception) {
                    resolver.logExceptionUseCase.log(e)
                    null
                },
                requestKey = ""
            )
        )

        // The cast throws ClassCastException if resolver.tasks is not an ITasksImpl, and segments
        // must have at least two elements.
        1 -> (resolver.tasks as ITasksImpl).taskPagerNewInstance(segments[1], "")

        else /*2*/ -> {
            // The else branch covers 2 and every other id. A missing ticket data extra makes
            // getParcelableExtra return null, and the !! then throws NullPointerException, which
            // is not caught here.
            CreateUneditableTicketFragment().apply {
                arguments = bundleOf(
                    "args" to CreateUneditableTicketVM.Args(
                        requestKey = "REQUEST_KEY_UNUSED",
                        ticketData = intent.getParcelableExtra<TicketData>("tickets.create_ticket_data")!!
                    )
                )
            }
        }
    }
}
