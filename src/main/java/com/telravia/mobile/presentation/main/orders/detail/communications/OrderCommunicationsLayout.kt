/*
 * Compound view that inflates the order communications merge layout into itself, binds its child
 * views by hand and mirrors the model delegate's LiveData into them. Construction only inflates
 * and binds. The caller must then call setViewModel before setupView, because setupView reads
 * model directly and the click listeners it installs read it on every tap. Observers are
 * registered against the lifecycle owner passed to setupView, so updates follow that owner's
 * lifecycle.
 */
package com.telravia.mobile.presentation.main.orders.detail.communications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.github.florent37.expansionpanel.ExpansionLayout
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeOrderCommunicationsBinding
import com.telravia.mobile.presentation.app.view.block.DropDownBlockView
import com.telravia.mobile.presentation.main.orders.detail.delegates.communications.OrderCommunicationsDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.communications.OrderCommunicationsDelegate.TemplatesState

/**
 * Uses the two-argument view constructor, so the view can be inflated from XML.
 */
class OrderCommunicationsLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayoutCompat(context, attributeSet) {

    /**
     * Its root is this view itself; the other references are the children found in
     * findBindingViews.
     */
    val binding: MergeOrderCommunicationsBinding
    /**
     * This is the same instance as binding.expLayoutCommunications, exposed directly.
     */
    val expansionLayout: ExpansionLayout
    /**
     * Assigned only through setViewModel; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: OrderCommunicationsDelegate

    init {
        // A merge layout needs a parent, so its children are attached directly to this view, and
        // the lookups below search only those children.
        LayoutInflater.from(context).inflate(R.layout.merge_order_communications, this)

        // This must follow the inflate call; otherwise every lookup returns null and construction
        // throws.
        val (views, expansionLayout) = findBindingViews()
        binding = views
        this.expansionLayout = expansionLayout

        // Set so that the merged children stack top to bottom.
        orientation = VERTICAL
    }

    /** Looks up the merged layout's views, failing with the id of the first one that is missing. */
    private fun findBindingViews(): Pair<MergeOrderCommunicationsBinding, ExpansionLayout> {
        // id always holds the view currently being searched for, so the error names the first
        // missing one. For example, if btnSend is absent, id stays R.id.btnSend. arrow_payment is
        // only checked for presence and is not kept in the binding.
        var id = R.id.arrow_payment
        if (ViewBindings.findChildViewById<ImageView>(this, R.id.arrow_payment) != null) {
            id = R.id.btnSend
            val btnSend = ViewBindings.findChildViewById<Button>(this, R.id.btnSend)
            if (btnSend != null) {
                id = R.id.ddbvEmails
                val ddbvEmails = ViewBindings.findChildViewById<DropDownBlockView>(this, R.id.ddbvEmails)
                if (ddbvEmails != null) {
                    id = R.id.ddbvSms
                    val ddbvSms = ViewBindings.findChildViewById<DropDownBlockView>(this, R.id.ddbvSms)
                    if (ddbvSms != null) {
                        id = R.id.ddbvTemplates
                        val ddbvTemplates = ViewBindings.findChildViewById<DropDownBlockView>(this, R.id.ddbvTemplates)
                        if (ddbvTemplates != null) {
                            id = R.id.expLayoutCommunications
                            val expLayoutCommunications =
                                ViewBindings.findChildViewById<ExpansionLayout>(this, R.id.expLayoutCommunications)
                            if (expLayoutCommunications != null) {
                                id = R.id.ivDividerTemplates
                                val ivDividerTemplates =
                                    ViewBindings.findChildViewById<ImageView>(this, R.id.ivDividerTemplates)
                                if (ivDividerTemplates != null) {
                                    return Pair(
                                        MergeOrderCommunicationsBinding(
                                            this,
                                            btnSend,
                                            ddbvEmails,
                                            ddbvSms,
                                            ddbvTemplates,
                                            expLayoutCommunications,
                                            ivDividerTemplates
                                        ),
                                        expLayoutCommunications
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setupView(lifecycleOwner: LifecycleOwner) {
        // The blocks open the order's e-mails, SMS and templates; the send button the menu.
        binding.ddbvEmails.setOnClickListener(OrderCommunicationsClickListener(this, 0))
        binding.ddbvSms.setOnClickListener(OrderCommunicationsClickListener(this, 1))
        binding.ddbvTemplates.setOnClickListener(OrderCommunicationsClickListener(this, 2))
        binding.btnSend.setOnClickListener(OrderCommunicationsClickListener(this, 3))
        binding.ddbvEmails.setOnClickListener(OrderCommunicationsClickListener(this, 0))
        binding.ddbvSms.setOnClickListener(OrderCommunicationsClickListener(this, 1))
        binding.ddbvTemplates.setOnClickListener(OrderCommunicationsClickListener(this, 2))
        binding.btnSend.setOnClickListener(OrderCommunicationsClickListener(this, 3))
        with(model) {
            // The count is shown as text. If the LiveData already holds a value, it is delivered
            // once the owner is at least started.
            countEmailsLiveData.observe(lifecycleOwner) {
                binding.ddbvEmails.counter = it.toString()
            }
            countSmsLiveData.observe(lifecycleOwner) {
                binding.ddbvSms.counter = it.toString()
            }
            // Every state sets all the properties it relies on, so a later state fully overrides
            // an earlier one. For example, Available arriving after WabaTemplateNotAvailable
            // unlocks the block and restores the counter.
            templatesStateLiveData.observe(lifecycleOwner) {
                when (it) {
                    is TemplatesState.Available -> {
                        binding.ddbvTemplates.isVisible = true
                        binding.ddbvTemplates.counter = it.count.toString()
                        binding.ddbvTemplates.setLocked(false)
                        binding.ivDividerTemplates.isVisible = true
                    }

                    // The block stays visible but locked and without a counter. A tap on it then
                    // takes the listener's banner path instead of opening templates.
                    TemplatesState.WabaTemplateNotAvailable, TemplatesState.WabaTemplateAndChatNotAvailable -> {
                        binding.ddbvTemplates.isVisible = true
                        binding.ddbvTemplates.counter = null
                        binding.ddbvTemplates.setLocked(true)
                        binding.ivDividerTemplates.isVisible = true
                    }

                    // The divider is hidden along with the block so it is not left standing alone.
                    TemplatesState.NotAvailable -> {
                        binding.ddbvTemplates.isGone = true
                        binding.ivDividerTemplates.isGone = true
                    }
                }
            }
        }
    }

    /**
     * This must be called before setupView and before any click reaches the listeners.
     */
    fun setViewModel(viewModel: OrderCommunicationsDelegate) {
        model = viewModel
    }
}
