/*
 * Routes every value a flow emits to a per-id handler that the collector was built for. The
 * integer id picks both what the opaque channel object is cast to and how the value is applied:
 * forwarded to a channel, used to update a fragment's or view's widgets, passed to a view model,
 * or reported as worker transfer progress. The state lives in the receiving objects, not here;
 * each branch reads and writes fields of the cast channel. A collector must pair an id with a
 * matching channel and value type, because the unchecked casts fail only when a value arrives.
 */
package com.telravia.mobile.presentation.app

import com.telravia.mobile.stringRangeToString
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.utils.show
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.button.MaterialButton
import com.telravia.mobile.presentation.main.calls.getColorRes
import com.telravia.mobile.presentation.main.calls.getStringRes
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.isNotEmpty
import com.telravia.mobile.R
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.model.call.TranscriptStatus
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.telravia.mobile.model.order.courier.Courier
import com.telravia.mobile.model.settings.AllSharedPreferences
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.model.bind
import com.telravia.mobile.presentation.app.model.getFullName
import com.telravia.mobile.presentation.app.toDate1String
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.toTime1String
import com.telravia.mobile.presentation.app.view.banner.AutoPaymentErrorVM
import com.telravia.mobile.presentation.app.view.banner.LicenseExpirationVM
import com.telravia.mobile.presentation.app.view.banner.TokenRevokedView
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView
import com.telravia.mobile.presentation.app.view.refactor.TelraviaSwitchLayout
import com.telravia.mobile.presentation.main.MainActivity
import com.telravia.mobile.presentation.main.address.AddressFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsView
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.calls.detail.CallFragment
import com.telravia.mobile.presentation.main.calls.detail.CallVM
import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragment
import com.telravia.mobile.presentation.main.chats.items.MarginItem
import com.telravia.mobile.presentation.main.deliveryroute.DeliveryRouteFragment
import com.telravia.mobile.presentation.main.more.debug.DevModeFragment
import com.telravia.mobile.presentation.main.more.notifications.NotificationsVM
import com.telravia.mobile.presentation.main.scanbarcode.ScanBarcodeDialogFragment
import com.telravia.mobile.presentation.main.update_app.UpdateAppBottomSheetFragment
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorTooltip
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorView
import com.telravia.mobile.presentation.main.view.LicenseExpirationTooltip
import com.telravia.mobile.presentation.main.view.LicenseExpirationView
import com.telravia.mobile.presentation.work.MgFileDownloadWorker
import com.telravia.mobile.presentation.work.MgFileUploadWorker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Collector whose [classId] selects what is done with each emitted value and which [channel] receives it.
 * (Its library collectors, ids 1-7, stand apart in SwitchingFlowCollectorLibraryRest.kt.) */
class SwitchingFlowCollector<T>(val classId: Int, val channel: Any) :
    FlowCollector<T> {
    /**
     * Called once per upstream emission in order; the flow's collect suspends while this runs, so
     * a slow branch such as a blocking send delays the next value.
     */
    override suspend fun emit(value: T) {
        // All casts here are unchecked; an id paired with the wrong channel or value type throws
        // ClassCastException, or fails later for the generic casts, inside the collecting
        // coroutine.
        when (classId) {
            // SendChannel.send suspends while the channel is full, so backpressure from the
            // receiver reaches the upstream flow.
            0 -> (channel as SendChannel<T>).send(value)
            8 -> {
                with(channel as TokenRevokedView) {
                    val booleanValue = value as Boolean
                    // Visibility follows each Boolean: true shows the view, false hides it with
                    // GONE.
                    visibility = if (booleanValue) View.VISIBLE else View.GONE
                    // The null check installs the insets listener only on the first true value;
                    // later true values reuse it, and hiding the view never removes it.
                    if (booleanValue && insetsListener == null) {
                        insetsListener = OnApplyWindowInsetsListener { _, insets ->
                            ViewCompat.onApplyWindowInsets(this, insets)
                        }
                        // The listener sits on the root view but passes each insets object to this
                        // view's own handling.
                        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener)
                    }
                }
            }
            9 -> {
                with(value as Event<Boolean>) {
                    // The event is marked handled before its payload is checked, so a false value
                    // is consumed as well.
                    handled = true
                    if (this.value) with(channel as MainActivity) {
                        // Only a true payload opens the update sheet, under the fixed tag
                        // "UPDATE_APP_TAG".
                        supportFragmentManager.show(
                            UpdateAppBottomSheetFragment(),
                            "UPDATE_APP_TAG")
                    }
                }
            }
            10 -> {
                with(channel as AddressFragment) {
                    // Shadows the generic value with the typed address so the field reads below
                    // need no casts.
                    val value = value as OrderDeliveryAddress
                    setAddressViewMode(
                        if (value.fullForm) AddressFragment.AddressViewMode.FULL
                        else AddressFragment.AddressViewMode.SHORT
                    )
                    // Each field is written only when non-null, so a null field leaves whatever
                    // text that input already holds.
                    value.street?.let { binding.silAddressStreet.setTextQuietly(it) }
                    value.building?.let { binding.silAddressBuilding.setTextQuietly(it) }
                    value.flat?.let { binding.silAddressFlat.setTextQuietly(it) }
                    value.house?.let { binding.silAddressHouse.setTextQuietly(it) }
                    value.housing?.let { binding.silAddressHousing.setTextQuietly(it) }
                    // Block and floor are not strings, so they are converted with toString before
                    // being written.
                    value.block?.let { binding.silAddressBlock.setTextQuietly(it.toString()) }
                    value.floor?.let { binding.silAddressFloor.setTextQuietly(it.toString()) }
                    // sTempAddress is applied first and value.text second, so when both are
                    // non-null the address text wins.
                    sTempAddress?.let { binding.silAddressText.setTextQuietly(it) }
                    value.text?.let { binding.silAddressText.setTextQuietly(it) }
                }
            }
            11 -> {
                with(channel as LinearLayoutManager) {
                    // With an empty list both positions are RecyclerView.NO_POSITION (-1), the
                    // range is the single position -1, findViewByPosition returns null, and
                    // nothing is loaded.
                    for (i in findFirstVisibleItemPosition()..findLastVisibleItemPosition()) {
                        findViewByPosition(i)?.let {
                            // Every visible child is cast to BaseAnalyticsView; a child of another
                            // type throws here.
                            val model = (it as BaseAnalyticsView<*>).model
                            // The flag lets loadData run only for a model that is not yet marked
                            // on screen; scrolling the same view into range again skips it.
                            if (!model.isViewOnScreen) {
                                model.isViewOnScreen = true
                                model.loadData()
                            }
                        }
                    }
                }
            }
            12 -> {
                with(channel as PagingListFragment<*>) {
                    // The emitted value is ignored; this branch only checks the fragment's state.
                    if (!manualRefresh &&
                        (rvList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() == 0
                    ) {
                        // Scrolls to the top only when the first visible item is already 0,
                        // keeping the list pinned there after an update; at position 5 nothing
                        // moves, and neither after a manual refresh.
                        rvList.scrollToPosition(0)
                    }
                    // Cleared after every emission, so a manual refresh suppresses the scroll for
                    // one emission only.
                    manualRefresh = false
                }
            }
            13 -> {
                with(channel as CallFragment) {
                    val screenUIState = value as CallVM.ScreenUIState
                    // Progress, list and retry views each show for exactly one state, so one state
                    // change swaps them all.
                    binding.vCallProgress.rootView.isVisible =
                        screenUIState is CallVM.ScreenUIState.InProgress
                    binding.rvCallInfo.isVisible =
                        screenUIState is CallVM.ScreenUIState.Success
                    // The player controls start hidden on every state; only the Success branch
                    // shows them again.
                    binding.playerControlCall.hide()
                    binding.vCallRetry.rootView.isVisible =
                        screenUIState is CallVM.ScreenUIState.Error

                    when (screenUIState) {
                        is CallVM.ScreenUIState.InProgress -> Unit
                        is CallVM.ScreenUIState.Success -> {
                            val call = screenUIState.telephonyCall

                            // Call info
                            val customer = call.customer ?: call.contact
                            if (customer != null) {
                                with(customer.toCustomer()) {
                                    bind(callBinding.aivCallAvatar)
                                    callBinding.tvCustomerName.text = getFullName(
                                        requireContext(),
                                        customer.lastName,
                                        customer.firstName,
                                        customer.patronymic
                                    )
                                }
                                callBinding.tvCallPhone.text = call.phone
                                callBinding.tvCallPhone.isVisible = true
                            } else {
                                callBinding.aivCallAvatar.setImageResource(R.drawable.ic_avatar_help_outlined)
                                callBinding.tvCustomerName.text = call.phone
                                callBinding.tvCallPhone.isVisible = false
                            }

                            callBinding.tvDate.text = call.date?.toDateTime1String()
                            // Duration arrives in seconds and is turned into a Duration before
                            // formatting; a null duration is passed on as null.
                            callBinding.tvDuration.text = format(
                                requireContext(),
                                call.duration?.toDuration(DurationUnit.SECONDS),
                                -1
                            )
                            callBinding.pbvResult.setText(call.result.getStringRes())
                            callBinding.pbvResult.setTextColor(
                                ContextCompat.getColor(requireContext(), call.result.getColorRes())
                            )
                            callBinding.pbvManager.setText(call.manager?.nickName)
                            callBinding.pbvOrder.setText(call.order?.number)
                            // The order icon shows only when the order has an id, though its click
                            // listener is set in both cases.
                            callBinding.pbvOrder.setIconVisibility(call.order?.id != null)
                            callBinding.pbvOrder.setIconOnClickListener {
                                model.onOrderIdClick()
                            }

                            // TIP
                            val isTranscriptionTipVisible = screenUIState.showTelephonyTranscriptionTip
                            callBinding.includeTipTranscription.root.isVisible = isTranscriptionTipVisible
                            // Everything below runs only while the tip is visible.
                            if (isTranscriptionTipVisible) with(callBinding.includeTipTranscription.tvCount as TextView) {
                                val currentText = text
                                // Detects whether the last character already carries an ImageSpan,
                                // so repeated emissions do not append the icon again.
                                val isIconAppended = currentText is Spanned && currentText.length > 0 &&
                                    currentText.getSpans(currentText.length - 1, currentText.length, ImageSpan::class.java).isNotEmpty()
                                if (!isIconAppended) {
                                    // For a tip "5 left", a space is appended and the image span
                                    // covers just that last character; the next emission finds the
                                    // span and skips this block.
                                    val spannableString = SpannableStringBuilder(text)
                                    spannableString.append(" ")
                                    spannableString.setSpan(
                                        ImageSpan(context, R.drawable.ic_robot_upper, DynamicDrawableSpan.ALIGN_BASELINE),
                                        spannableString.length - 1,
                                        spannableString.length,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                    text = spannableString
                                }


                                (callBinding.includeTipTranscription.btnCountDecrease as MaterialButton).setOnClickListener {
                                    model.onTelephonyTranscriptionTipCloseClick()
                                }
                            }

                            // The call itself is always the first list item; transcript segments
                            // and a spacer are appended after it.
                            val listToDisplay = mutableListOf<Any>(call)

                            // Transcription
                            if (model.isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isTelephonyTranscriptionAvailable)) {
                                callBinding.clCallTranscript.isVisible = true

                                if (model.isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isTelephonyTranscriptionTariffCompatible)) {
                                    val status = call.transcriptStatus
                                    val segments = call.transcriptStructure
                                    val isTranscriptExist =
                                        status == TranscriptStatus.READY && segments.isNotEmpty()

                                    // Overrides the true set just above: with a compatible tariff
                                    // the section hides again when the call has no transcript
                                    // status.
                                    callBinding.clCallTranscript.isVisible = status != null
                                    callBinding.tvCallTranscriptStatusPending.isVisible =
                                        status == TranscriptStatus.IN_PROGRESS
                                    callBinding.tvCallTranscriptStatusError.isVisible =
                                        status == TranscriptStatus.ERROR
                                    // Search appears only for a READY status with non-empty
                                    // segments, the same condition that adds segments to the list.
                                    callBinding.btnCallTranscriptSearch.isVisible = isTranscriptExist

                                    callBinding.includeTranscriptTariffRequired.root.isVisible =
                                        false

                                    if (isTranscriptExist) {
                                        // Segments are added only for an existing transcript, so
                                        // the list otherwise holds just the call.
                                        segments?.let(listToDisplay::addAll)
                                        listToDisplay.add(MarginItem(1))
                                    }
                                } else {
                                    // With an incompatible tariff, all status views and search are
                                    // hidden and only the tariff-required block is shown.
                                    callBinding.tvCallTranscriptStatusPending.isVisible = false
                                    callBinding.tvCallTranscriptStatusError.isVisible = false
                                    callBinding.btnCallTranscriptSearch.isVisible = false

                                    callBinding.includeTranscriptTariffRequired.apply {
                                        root.isVisible = true

                                        (silTags as TextView).setText(R.string.locked_feature_calls_transcription_tariff_required)
                                        (btnAttachedTags as Button).setOnClickListener {
                                            model.onTelephonyTranscriptionPremiumClick()
                                        }
                                    }
                                }
                            }
                            else callBinding.clCallTranscript.isVisible = false

                            // Submit list
                            adapter?.submitList(listToDisplay)

                            // Player; the record is offered for download only when the call has one
                            val callUrl = model.validCallUrl
                            callBinding.btnCallDownloadRecord.isVisible = callUrl != null
                            // A missing stored URL becomes the Int 0, which never equals a String
                            // or null URL, so the player is reloaded below.
                            val mediaItemIrl = arguments?.getString("KEY_MEDIA_ITEM_IRL") ?: 0
                            // Reuses the loaded item only when the player has one and the stored
                            // URL equals the current URL, so a repeated Success does not restart
                            // playback.
                            if (player?.currentMediaItem != null &&  mediaItemIrl == callUrl) {
                                binding.playerControlCall.show()
                            } else {
                                // Stores the current URL, possibly null, so the next emission can
                                // compare against it.
                                arguments?.putString("KEY_MEDIA_ITEM_IRL", callUrl)
                                player?.clearMediaItems()
                                // The controls are shown and the item prepared only when a valid
                                // URL exists; otherwise the player is left empty and hidden.
                                model.validCallUrl?.let {
                                    binding.playerControlCall.show()
                                    player?.addMediaItem(MediaItem.fromUri(it))
                                    player?.prepare()
                                }
                            }

                            callBinding.clTags.update()
                        }
                        is CallVM.ScreenUIState.Error -> {
                            // The retry text is the only part of the screen filled in for the
                            // Error state.
                            binding.vCallRetry.tvRetryDescription.text =
                                screenUIState.exception.toErrorMessage()
                        }
                    }
                }
            }
            14 -> {
                with(channel as ChatDialogFragment) {
                    // Each emitted value is cast to a Message and handed to the dialog's view
                    // model.
                    model.onMessageError(value as Message)
                }
            }
            15 -> {
                with(channel as DeliveryRouteFragment) {
                    (value as OrderFilter?).let { filter ->
                        binding.silDeliveryDate.setText(filter?.deliveryDate?.dateTo?.toDate1String())
                        // Courier names take precedence; manager names are used only when the
                        // filter has no couriers.
                        binding.silCourierOrManager.setText(filter?.deliveryCouriers?.let { Courier.getSimpleName(it) } ?: filter?.user?.let { User.Set1.getManagersSimple(it) })
                        // Times are parsed with LocalTime.parse, which accepts forms such as 09:30
                        // and throws DateTimeParseException on any other text.
                        binding.silDeliveryTime.setText(stringRangeToString(
                            requireContext(),
                            filter?.deliveryTimeFrom?.let { LocalTime.parse(it).toTime1String() },
                            filter?.deliveryTimeTo?.let { LocalTime.parse(it).toTime1String() },
                        ))
                    }
                }
            }
            // Each emitted list appends one row per entry to the layout; no existing rows are
            // removed here.
            16 -> {
                (value as List<AllSharedPreferences>).forEach {allSharedPreferences ->
                    if (allSharedPreferences.value is Boolean) with (channel as DevModeFragment) {
                        val checked = allSharedPreferences.value as Boolean

                        binding.llAllSharedPreferences.addView(
                            TelraviaSwitchLayout(requireContext(), null).apply {
                                id = View.generateViewId()
                                setLabel(allSharedPreferences.key)
                                // The initial state is set before the listener is attached, so
                                // only later user toggles reach onPreferenceCheckedChange.
                                setCheckedQuietly(checked)
                                setOnCheckedChangeListener { _, isChecked ->
                                    onPreferenceCheckedChange(allSharedPreferences, isChecked)
                                }
                            },
                            DevModeFragment.layoutParams
                        )
                    }
                    else with(channel as DevModeFragment) {
                        // The width is read when the list arrives; before layout it is 0, so any
                        // non-empty value then gets the show-full-value icon.
                        val componentWidth = binding.llAllSharedPreferences.width

                        val view = PropertyBlockView(requireContext(), null).apply {
                            // Any non-Boolean value, including null, is shown through toString.
                            val value = allSharedPreferences.value.toString()

                            id = View.generateViewId()
                            label = allSharedPreferences.key
                            text = value
                            maxLines = 2
                            setIconResId(R.drawable.ic_delete_outlined)
                            setOnClickListener {
                                onPreferenceDeleteClick(allSharedPreferences, this)
                            }

                            // The text is measured with the button's paint and compared to the
                            // container width; at width 600 and text width 900 the show icon is
                            // added, since two lines may cut the value.
                            if (componentWidth < (binding.btnCountRemove as TextView).paint.measureText(value)) {
                                setIcon2ResId(R.drawable.ic_message_private)
                                setIcon2OnClickListener {
                                    onPreferenceShowClick(allSharedPreferences, value)
                                }
                            }
                        }

                        binding.llAllSharedPreferences.addView(
                            view,
                            DevModeFragment.layoutParams
                        )
                    }
                }
            }
            17 -> {
                (channel as NotificationsVM).updatePagedDataOnEdit(listOf(value as String), true, false)
            }
            18 -> {
                with(channel as ScanBarcodeDialogFragment) {
                    // Posting defers startCamera until the preview view handles its message queue,
                    // after the layout work already pending there.
                    binding.pvScanBarcode.post { startCamera() }
                }
            }
            19 -> {
                (channel as AutoPaymentErrorTooltip).setState(value as AutoPaymentErrorVM.AutoPaymentErrorState)
            }
            20 -> {
                (channel as AutoPaymentErrorView).setAutoPaymentErrorState(value as AutoPaymentErrorVM.AutoPaymentErrorState)
            }
            21 -> {
                (channel as LicenseExpirationTooltip).setLicenseExpirationState(value as LicenseExpirationVM.LicenseExpirationState)
            }
            22 -> {
                (channel as LicenseExpirationView).setLicenseExpirationState(value as LicenseExpirationVM.LicenseExpirationState)
            }
            // Progress may arrive as any Number and is converted to Float; id 23 reports a
            // download keyed by fileId, id 24 an upload keyed by localFileId.
            23, 24 -> {
                (value as Number).toFloat().also {
                    if (classId == 23) {
                        (channel as MgFileDownloadWorker).workManagerHelper.setTransferProgress((channel as MgFileDownloadWorker).fileId, it)
                    } else {
                        (channel as MgFileUploadWorker).workManagerHelper.setTransferProgress((channel as MgFileUploadWorker).localFileId, it)
                    }
                }
            }
            else -> (channel as ProducerScope<T>).send(value)
        }
    }
}
