/*
 * Shows a floating system overlay with the customers whose phone number matches an incoming call.
 * The view registers a call-state listener in onAttachedToWindow and unregisters it on detach. A
 * ringing state with a number adds the view to the WindowManager and starts a repository lookup.
 * The result fills either a single-customer or a multiple-customer layout, or removes the overlay
 * when nothing matched or the lookup threw. An idle state, or the close button, removes the
 * overlay again. Dependencies come from a Hilt entry point because the view is built straight from
 * a Context.
 */
package com.telravia.mobile.presentation.main.callerid

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telravia.core.android.isAtLeastS
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewIncomingCallBinding
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.presentation.app.model.getFullName
import com.telravia.mobile.presentation.app.model.getMarksDrawableResId
import com.telravia.mobile.presentation.main.DeepLinkProvider
import com.telravia.mobile.presentation.main.calls.BinderClickListener
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class IncomingCallView constructor(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The SupervisorJob stops one failed child from cancelling the scope. The scope is cancelled
     * in onDetachedFromWindow, and after that launch starts nothing, so a later showCustomers adds
     * the window but loads no data.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val customerRepository: CustomerRepository
    val deepLinkProvider: DeepLinkProvider
    val logger: LogExceptionUseCase

    private val binding: ViewIncomingCallBinding

    /**
     * getSystemService can return null, so telephonyManager is nullable and every use goes through
     * a null check.
     */
    private val telephonyManagerLazy = lazy {
        context.getSystemService<TelephonyManager>()
    }

    private val telephonyManager by telephonyManagerLazy

    /**
     * Nullable for the same reason as the telephony manager; removeView and addView silently do
     * nothing when it is null.
     */
    private val windowManagerLazy: Lazy<WindowManager?> = lazy {
        context.getSystemService<WindowManager>()
    }
    private val windowManager by windowManagerLazy

    private val phoneStateListenerInternal = PhoneStateListenerInternal()

    init {
        // Resolved from the application context, so Hilt's singleton component must already exist
        // before the first IncomingCallView is built.
        val componentEntryPoint = EntryPoints.get(context.applicationContext, IncomingCallView.Component::class.java)
        customerRepository = componentEntryPoint.getCustomerRepository()
        deepLinkProvider = componentEntryPoint.getDeepLinkProvider()
        logger = componentEntryPoint.getLogger()

        // The themed wrapper makes the layout's styles resolve against Theme_App_Blue whatever
        // theme the passed context has. attachToParent is false, so the root is added by hand on
        // the next line.
        binding = ViewIncomingCallBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_App_Blue)),
            this,
            false,
        )
        addView(binding.root)
        // Stays hidden while the lookup runs and is made visible only in setCustomers, so an empty
        // card is never drawn.
        binding.root.isGone = true
        binding.btnIncomingCallClose.setOnClickListener {
            removeView()
        }
        setOnTouchListener(ApplicationOverlayDragOnTouchListener(windowManager))
    }

    /**
     * Wraps both platform call-state APIs: TelephonyCallback on S and above, and the deprecated
     * PhoneStateListener below S.
     */
    private inner class PhoneStateListenerInternal {
        // Keeps the overlay from being shown twice for the same call
        private val isCallActive = AtomicBoolean(false)

        /**
         * Handles only the idle state and calls removeView directly, without reading or resetting
         * isCallActive.
         */
        private val telephonyCallback: TelephonyCallback? =
            if (isAtLeastS) {
                object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                    override fun onCallStateChanged(state: Int) {
                        if (state == TelephonyManager.CALL_STATE_IDLE) {
                            removeView()
                        }
                    }
                }
            } else null

        @Suppress("DEPRECATION")
        private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                when (state) {
                    // Trace: the first ringing event with a non-empty number flips the flag from
                    // false to true and shows the overlay; a repeated ringing event fails
                    // compareAndSet and is ignored. Because compareAndSet runs before the
                    // attachment check, the flag is also set when the view is already attached,
                    // and then nothing is shown.
                    TelephonyManager.CALL_STATE_RINGING ->
                        if (!phoneNumber.isNullOrEmpty() && isCallActive.compareAndSet(false, true) && !isAttachedToWindow) {
                            showCustomers(phoneNumber)
                        }

                    // Resets the flag only if a ring had set it, so the next call can show the
                    // overlay again.
                    TelephonyManager.CALL_STATE_IDLE -> if (isCallActive.compareAndSet(true, false)) {
                        removeView()
                    }
                }
            }
        }

        /**
         * The casts in register and unregister rely on this returning the listener type that
         * matches the same isAtLeastS check.
         */
        private val listener: Any?
            get() = if (isAtLeastS) telephonyCallback else phoneStateListener

        /**
         * On S and above nothing is registered without READ_PHONE_STATE; the pre-S branch
         * subscribes with no permission check.
         */
        fun register() {
            telephonyManager ?: return
            if (isAtLeastS) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.READ_PHONE_STATE,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    telephonyManager?.registerTelephonyCallback(
                        ContextCompat.getMainExecutor(context),
                        listener as TelephonyCallback,
                    )
                }
            } else {
                @Suppress("DEPRECATION")
                telephonyManager?.listen(
                    /* listener = */ listener as PhoneStateListener?,
                    /* events = */ PhoneStateListener.LISTEN_CALL_STATE,
                )
            }
        }

        /**
         * Mirrors register: LISTEN_NONE ends the pre-S subscription, and the S+ callback is
         * unregistered by the same instance.
         */
        fun unregister() {
            telephonyManager ?: return
            if (isAtLeastS) {
                telephonyManager?.unregisterTelephonyCallback(
                    listener as TelephonyCallback,
                )
            } else {
                @Suppress("DEPRECATION")
                telephonyManager?.listen(
                    /* listener = */ listener as PhoneStateListener?,
                    /* events = */ PhoneStateListener.LISTEN_NONE,
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        phoneStateListenerInternal.register()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope.cancel()
        phoneStateListenerInternal.unregister()
    }

    /**
     * WindowManager throws IllegalArgumentException when the view isn't attached, so calling this
     * twice, for example from the close button and then on idle, is silent. Any other exception is
     * logged.
     */
    fun removeView() {
        try {
            windowManager?.removeView(this)
        } catch (_: IllegalArgumentException) {
        } catch (e: Exception) {
            logger.log(e)
        }
    }

    /**
     * The window is added before the lookup starts. Any exception from the repository or from
     * filling the views is logged and removes the overlay.
     */
    fun showCustomers(phoneNumber: String) {
        addView()
        coroutineScope.launch {
            val filter = CustomerFilter(phone = phoneNumber)
            try {
                val connection = customerRepository.getCustomers(filter)
                setCustomers(phoneNumber, filter, connection)
            } catch (e: Exception) {
                logger.log(e)
                removeView()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun addView() {
        val configuration = context.resources.configuration
        val displayMetrics = context.resources.displayMetrics
        // The overlay takes 80% of the screen's shorter side
        val screenWidth = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            displayMetrics.widthPixels
        } else {
            displayMetrics.heightPixels
        }
        // NOT_TOUCH_MODAL passes touches outside the card to the windows below, and NOT_FOCUSABLE
        // keeps key input away from the overlay. TYPE_APPLICATION_OVERLAY requires the
        // draw-over-other-apps permission.
        val params = WindowManager.LayoutParams(
            (screenWidth * 0.8).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        )
        windowManager?.addView(this, params)
    }

    private fun setCustomers(phoneNumber: String, filter: CustomerFilter, connection: Connection<Customer.Set1>) {
        val customers = connection.node
        val totalCount = connection.totalCount
        // A missing list, a missing count or a zero count all remove the overlay.
        if (customers == null || totalCount == null || totalCount == 0) {
            removeView()
            return
        }
        with(binding) {
            tvIncomingCallPhoneNumber.text = phoneNumber
            // Depends on node holding at least one element whenever totalCount is 1, because
            // first() throws on an empty list.
            if (totalCount == 1) {
                setSingleCustomer(customers.first())
            } else {
                gIncomingCallSingle.isGone = true
                gIncomingCallMultiple.isVisible = true
                // Example: totalCount 3 picks the quantity form for 3 from all_customers, and that
                // text is inserted into incoming_call_customer_count.
                tvIncomingCallCustomerCount.text = context.getString(
                    R.string.incoming_call_customer_count,
                    context.resources.getQuantityString(R.plurals.all_customers, totalCount, totalCount),
                )
                // The listener gets the same filter that was used for the lookup.
                btnIncomingCallViewCustomers.setOnClickListener(BinderClickListener(this@IncomingCallView, 11, filter))
            }
            root.isVisible = true
        }
    }

    private fun setSingleCustomer(customer: Customer.Set1) {
        with(binding) {
            gIncomingCallSingle.isVisible = true
            gIncomingCallMultiple.isGone = true
            tvIncomingCallCustomer.text = context.getFullName(
                lastName = customer.lastName,
                firstName = customer.firstName,
                patronymic = customer.patronymic,
            )
            ivIncomingCallMarks.setImageResource(
                getMarksDrawableResId(customer.vip, customer.bad),
            )
            // Falls back to not_specified when the site, or its name, is null.
            tvIncomingCallStore.text = customer.site?.name ?: context.getString(R.string.not_specified)
            btnIncomingCallViewCustomer.setOnClickListener(BinderClickListener(this@IncomingCallView, 10, customer))
        }
    }

    /**
     * Exposes the three singleton-scoped dependencies read in init.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Component {
        fun getCustomerRepository(): CustomerRepository
        fun getDeepLinkProvider(): DeepLinkProvider
        fun getLogger(): LogExceptionUseCase
    }
}
