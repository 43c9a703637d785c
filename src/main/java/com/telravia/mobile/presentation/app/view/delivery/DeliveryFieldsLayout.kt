/*
 * Builds and refreshes an order's delivery section as a column of child views, reusing them across
 * calls. Each row carries a string tag and is looked up with findViewWithTag, so repeated update
 * calls reuse rows instead of adding copies. update fills fixed rows from the order's integration
 * delivery data, then adds one row per visible delivery data field. Editable rows are
 * TelraviaInputLayout inputs whose clicks hand work to the OrderDeliveryDelegate: picker screens
 * get a request key, and text edits are written back. Rows are added the first time they are
 * requested, so the order of calls in update sets their order on screen.
 */
package com.telravia.mobile.presentation.app.view.delivery

import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import java.util.WeakHashMap
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout.Config as OggPacket
import com.telravia.mobile.presentation.app.model.delivery.getPayerTypeText
import com.telravia.mobile.R
import com.telravia.mobile.model.data.ExtraDataValue
import com.telravia.mobile.model.delivery.DeliveryDataField
import com.telravia.mobile.model.delivery.DeliveryDataFieldType
import com.telravia.mobile.model.delivery.DeliveryPayerType
import com.telravia.mobile.model.integration.configurations.DeliveryConfigurationActionCode
import com.telravia.mobile.model.integration.configurations.IntegrationDeliveryConfiguration
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryDepartment
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.product.ProductType
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.model.delivery.getTextValue
import com.telravia.mobile.presentation.app.model.getDeliveryDataFields
import com.telravia.mobile.presentation.app.model.getDeliveryExtraDataItem
import com.telravia.mobile.presentation.app.model.getOrderDeliveryProducts
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.extras.BooleanType
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete.AutocompletePickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete.AutocompletePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate
import com.telravia.mobile.presentation.main.orders.detail.delegates.delivery.OrderDeliveryDelegate.RequestKey
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery.IntegrationDeliveryDepartmentFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery.IntegrationDeliveryDepartmentListVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageIndexListFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageIndexListVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffsListFragment
import com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs.TariffsListVM
import com.telravia.mobile.presentation.main.orders.detail.delivery.tracking.DeliveryTrackingIdBottomSheet
import com.telravia.mobile.presentation.main.orders.detail.delivery.tracking.DeliveryTrackingIdVM

/**
 * Holds every delivery row as a direct child, except the three shipment point detail rows, which
 * sit inside a nested ShipmentPointLayout. Because lookups go by tag, the fixed tags and the field
 * codes used as tags must not collide with each other anywhere in this tree.
 */
internal class DeliveryFieldsLayout(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    /**
     * Latest text handler for each extra field input. The input's single watcher calls it, so a
     * reused view keeps one watcher across updates.
     */
    private val textChangeActions = WeakHashMap<View, (String?) -> Unit>()

    /**
     * Each read searches for the tagged layout and builds and adds one only when none exists yet.
     * The first read in update therefore places the details block right after the shipment point
     * input row. Later reads return that same instance.
     */
    private val shipmentPointDetailsView: ShipmentPointLayout
        get() = findViewWithTag(TAG_SHIPMENT_POINT_DETAILS_VIEW) ?: ShipmentPointLayout(
            context,
            null
        ).apply {
            // The tag is set before the view is attached, so the next read finds this instance;
            // without it every read would append another layout.
            tag = TAG_SHIPMENT_POINT_DETAILS_VIEW
            layoutParams = LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            ).apply {
                // Only a bottom margin of grid_1 is applied here, while rows made by build get
                // grid_1 on both top and bottom.
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.grid_1)
            }
            this@DeliveryFieldsLayout.addView(this)
        }

    /**
     * Rebuilds or refreshes all rows from the order. The order passed in fixes which rows are
     * visible and what text they first show. Click handlers read orderDeliveryDelegate.order at
     * click time, so they see edits made since the last update. With no delivery data every child
     * is removed, and the next call with data builds all rows again from scratch.
     */
    fun update(order: Order.Set1, orderDeliveryDelegate: OrderDeliveryDelegate) {
        val delivery = order.integrationDeliveryData
        if (delivery == null) {
            removeAllViews()
            return
        }

        val editable = delivery.editable
        val shipmentPoint = delivery.shipmentPoint
        val deliveryType = order.deliveryType
        // Only the first integration configuration is consulted, and only when it is an
        // IntegrationDeliveryConfiguration; any other type gives null, which hides the payer
        // selector.
        val integrationConfiguration =
            deliveryType?.integrationModule?.integrationConfigurations?.getOrNull(0) as? IntegrationDeliveryConfiguration
        // The payer row appears only when more than one payer type is configured; a list of one
        // entry, or a null list counted as 0, hides it.
        val hasPayerSelector =
            integrationConfiguration != null && (integrationConfiguration.payerType?.size ?: 0) > 1
        val packages = delivery.packages.orEmpty()
        // An empty list here means no extra field rows are built below.
        val fields = getDeliveryDataFields(order).orEmpty()

        // The external ID row is editable only when all of these hold: the delivery is editable,
        // the order has an id, no external ID exists yet, and the first configuration offers a Get
        // action. The flag matters only when the row is first built. Later calls return the
        // existing row by tag, so a row built read-only stays read-only.
        getView(
            TAG_EXTERNAL_ID_VIEW,
            editable && order.id != null && order.integrationDeliveryData?.editable == true
                    && order.integrationDeliveryData?.externalId == null
                    && (order.deliveryType?.integrationModule?.integrationConfigurations?.getOrNull(
                0
            ) as? IntegrationDeliveryConfiguration)?.actions?.any { it.code == DeliveryConfigurationActionCode.Get } == true
        ).apply {
            // When the view is a PropertyBlockView, applyText sets its text directly; the click
            // listener below attaches only to an input view.
            applyText(delivery.externalId)
            (this as? TelraviaInputLayout)?.setOnClickListener {
                // Opens the tracking id sheet, passing the current and initial order so the sheet
                // can compare them. The result comes back under EDIT_DELIVERY_EXTERNAL_ID.
                orderDeliveryDelegate.viewModel.navigateTo(
                    DeliveryTrackingIdBottomSheet().apply {
                        arguments = bundleOf(
                            "args" to DeliveryTrackingIdVM.Args(
                                requestKey = RequestKey.EDIT_DELIVERY_EXTERNAL_ID.toString(),
                                order = orderDeliveryDelegate.order,
                                initialOrder = orderDeliveryDelegate.viewModel.loadSaveDelegate.initialOrder
                            )
                        )
                    }
                )
            }
        }

        // Always read-only. The row is hidden unless the first configuration has allowTrackNumber
        // set to true.
        getView(TAG_TRACKING_NUMBER_VIEW, editable = false).apply {
            (this as? PropertyBlockView)?.run {
                val trackNumber = delivery.trackNumber

                // This repeats the outer lookup of the first configuration; it shadows the local
                // value computed before getView.
                val integrationConfiguration =
                    order.deliveryType?.integrationModule?.integrationConfigurations?.getOrNull(
                        0
                    ) as? IntegrationDeliveryConfiguration

                isVisible = integrationConfiguration?.allowTrackNumber == true
                text = trackNumber
                // The copy icon appears only when a track number exists. Otherwise the icon is
                // cleared, so a reused row does not keep an earlier icon.
                if (trackNumber != null) {
                    setIconResId(R.drawable.ic_message_copy)
                    setIconOnClickListener(View.OnClickListener {
                        orderDeliveryDelegate.copyToClipboard(this, trackNumber)
                    })
                } else setIconResId(null)
            }
        }

        // Shipment point picker. Its text is the point's name, or an empty string when no point is
        // set.
        getView(TAG_SHIPMENT_POINT_INPUT_VIEW, editable).apply {
            applyText(shipmentPoint?.name.orEmpty())
            (this as? TelraviaInputLayout)?.setOnClickListener {
                // Warehouse is checked first. Without a shipment store the user only sees a
                // warning toast and no picker opens.
                val warehouseId = orderDeliveryDelegate.order.shipmentStore?.id
                if (warehouseId == null) {
                    orderDeliveryDelegate.viewModel.showToast(
                        Toast.Action.WARNING,
                        orderDeliveryDelegate.application.getString(R.string.delivery_shipment_point_no_warehouse)
                    )
                    return@setOnClickListener
                }

                val currentShipmentPoint =
                    orderDeliveryDelegate.order.integrationDeliveryData?.shipmentPoint?.let {
                        // The current point is wrapped as the preselected item. When it has no
                        // code, its hash code string stands in as the id.
                        Extra(
                            id = it.code ?: it.hashCode().toString(),
                            value = it.name,
                            description = it.address,
                            source = it
                        )
                    }

                // Arguments are positional: request key, title, preselection, the integration
                // module code and the warehouse id.
                val args = IntegrationDeliveryDepartmentListVM.Args(
                    RequestKey.INTEGRATION_DELIVERY_DEPARTMENT.toString(),
                    R.string.shipment_point,
                    listOfNotNull(currentShipmentPoint).toMutableList(),
                    orderDeliveryDelegate.order.deliveryType?.integrationModule?.code!!,
                    warehouseId
                )
                orderDeliveryDelegate.viewModel.navigateTo(
                    IntegrationDeliveryDepartmentFragment().apply {
                        arguments = bundleOf("args" to args)
                    }
                )
            }
        }

        // The details block shows only for a point that has at least one of address, schedule or
        // phone. A point with only a name keeps the block hidden.
        shipmentPointDetailsView.apply {
            if (shipmentPoint != null && (shipmentPoint.address != null || shipmentPoint.schedule != null || shipmentPoint.phone != null)) {
                isVisible = true
                update(shipmentPoint)
            } else {
                isVisible = false
            }
        }

        // Tariff picker. Its click checks three preconditions in a fixed order: warehouse, then
        // weight, then city.
        getView(TAG_SHIPMENT_TARIFF_VIEW, editable).apply {
            applyText(delivery.tariffName)
            (this as? TelraviaInputLayout)?.setOnClickListener {
                // The application context is used for strings, so a toast message does not depend
                // on this view's context.
                val context = orderDeliveryDelegate.application

                val warehouseId = orderDeliveryDelegate.order.shipmentStore?.id
                // Only the first missing precondition is reported. For example, an order lacking
                // both weight and city shows only the weight warning.
                if (warehouseId == null) {
                    orderDeliveryDelegate.viewModel.showToast(
                        Toast.Action.WARNING,
                        context.getString(R.string.delivery_shipment_point_no_warehouse)
                    )
                    return@setOnClickListener
                }

                val weight = orderDeliveryDelegate.order.weight
                if (weight == null) {
                    orderDeliveryDelegate.viewModel.showToast(
                        Toast.Action.WARNING,
                        context.getString(R.string.delivery_shipment_point_no_weight)
                    )
                    return@setOnClickListener
                }

                // The city comes from the delivery address's cityId, not from its text.
                val city = orderDeliveryDelegate.order.deliveryAddress?.cityId
                if (city == null) {
                    orderDeliveryDelegate.viewModel.showToast(
                        Toast.Action.WARNING,
                        context.getString(R.string.delivery_shipment_point_no_city)
                    )
                    return@setOnClickListener
                }

                // TariffsListVM receives the whole current order, and its result comes back under
                // PICK_DELIVERY_TARIFF.
                orderDeliveryDelegate.viewModel.navigateTo(
                    TariffsListFragment().apply {
                        arguments = bundleOf(
                            "args" to TariffsListVM.Args(
                                order = orderDeliveryDelegate.order,
                                requestKey = RequestKey.PICK_DELIVERY_TARIFF.toString()
                            )
                        )
                    }
                )
            }
        }

        // Visibility is set on each update from hasPayerSelector, so this row can hide and
        // reappear as the configuration changes.
        getView(TAG_PAYER_TYPE_VIEW, editable).apply {
            isVisible = hasPayerSelector
            applyText(delivery.payerType?.getPayerTypeText())
            (this as? TelraviaInputLayout)?.setOnClickListener {
                // With no payer stored on the current order the click does nothing, so the picker
                // always has exactly one preselected entry.
                val currentPayerType =
                    orderDeliveryDelegate.order.integrationDeliveryData?.payerType
                        ?: return@setOnClickListener

                // Every DeliveryPayerType value is offered, each keyed by its enum name. The
                // stored payer is preselected using the same key, and adding new entries is turned
                // off.
                orderDeliveryDelegate.viewModel.navigateTo(
                    fragment = SimpleExtraPickerVM.newInstance(
                        ExtraPickerArgs(
                            requestKey = RequestKey.PICK_DELIVERY_PAYER.toString(),
                            titleRes = R.string.field_name_delivery_service_payer,
                            dataSet = DeliveryPayerType.values()
                                .map { Extra(it.name, it.getPayerTypeText(), source = it) },
                            currentDataSet = listOf(
                                Extra(
                                    id = currentPayerType.name,
                                    value = currentPayerType.getPayerTypeText(),
                                    source = currentPayerType
                                )
                            ).toMutableList(),
                            canCreateNew = false
                        )
                    )
                )
            }
        }

        // The packages row shows only when the order has delivery products. Its text counts
        // packages through a plural resource.
        getView(TAG_PACKAGES_VIEW, editable).apply {
            val hasProducts = getOrderDeliveryProducts(order)?.isNotEmpty() == true
            isVisible = hasProducts
            // For 3 packages the count 3 is passed both to pick the plural form and as the format
            // argument.
            applyText {
                App.APPLICATION.resources.getQuantityString(
                    R.plurals.order_integration_delivery_packages,
                    packages.size,
                    packages.size,
                )
            }
            (this as? TelraviaInputLayout)?.setOnClickListener {
                // The list is copied into an ArrayList for the argument bundle, so the fragment
                // receives its own list.
                val currentPackages =
                    orderDeliveryDelegate.order.integrationDeliveryData?.packages.orEmpty()
                orderDeliveryDelegate.viewModel.navigateTo(
                    PackageIndexListFragment().apply {
                        arguments = bundleOf(
                            "args" to PackageIndexListVM.Args(
                                orderProducts = getOrderDeliveryProducts(orderDeliveryDelegate.order),
                                packages = ArrayList(currentPackages),
                                requestKey = RequestKey.DELIVERY_PACKAGES.toString()
                            )
                        )
                    }
                )
            }
        }

        // Declared value row. Its text is the sum of per-product values in the site currency.
        getView(TAG_DECLARED_VALUE_VIEW, editable).apply {
            val currentValues = order.integrationDeliveryData?.itemsDeclaredValue
            val hasProducts = getOrderDeliveryProducts(order)?.isNotEmpty() == true
            val delivery = order.integrationDeliveryData
            // Visible only when the delivery is editable, delivery products exist, and a declared
            // value list is present, even an empty one.
            isVisible = delivery?.editable == true && hasProducts && currentValues != null
            applyText {
                // The text is built from the delegate's current order, not the order argument.
                // With no delivery data or no product list the result is null and the row text is
                // set to null.
                orderDeliveryDelegate.order.integrationDeliveryData?.run {
                    val currentOrder = orderDeliveryDelegate.order
                    val declaredValue = itemsDeclaredValue
                    val productSum = currentOrder.orderProducts?.node?.let { products ->
                        val configuration =
                            currentOrder.deliveryType?.integrationModule?.integrationConfigurations?.firstOrNull() as? IntegrationDeliveryConfiguration
                        // The nullDeclaredValue setting comes from the first configuration, found
                        // with firstOrNull, which here matches getOrNull(0).
                        val shouldNullDeclaredValue = configuration?.settings?.nullDeclaredValue
                        // Cancelled products and services are not counted
                        products.sumOf { product ->
                            val productId = product.id
                            val quantity = product.quantity
                            // Each skipped product adds 0.0 to the sum. A product is skipped when
                            // its id or quantity is missing, it is cancelled, or it is a service.
                            if (productId == null || quantity == null
                                || product.status?.cancelStatus == true
                                || product.offer.product?.type == ProductType.SERVICE
                            ) {
                                0.0
                            } else {
                                // A declared value set for the product takes priority over its price
                                val declared = declaredValue?.firstNotNullOfOrNull { item ->
                                    item.value?.takeIf { item.orderProduct?.id == productId }
                                }
                                // Worked example with quantity 2. A declared value of 150 gives
                                // 300. With no declared value, a price of 100 and a discount total
                                // of 10 give (100 - 10) * 2 = 180. With nullDeclaredValue true it
                                // gives 0. A missing initialPrice also gives 0.
                                if (declared != null) {
                                    declared * quantity
                                } else if (shouldNullDeclaredValue != true) {
                                    val initialPrice = product.initialPrice
                                    if (initialPrice != null) {
                                        (initialPrice.amount - (product.discountTotal?.amount ?: 0.0)) * quantity
                                    } else 0.0
                                } else 0.0
                            }
                        }
                    }
                    // The sum is formatted with the view model's site currency code and a null
                    // second argument.
                    productSum?.let {
                        it.format(orderDeliveryDelegate.viewModel.siteCurrencyCode, null)
                    }
                }
            }
            (this as? TelraviaInputLayout)?.setOnClickListener {
                // The click opens the editor only when there are products to pack and a declared
                // value list exists; otherwise it does nothing.
                val deliveryPackages =
                    orderDeliveryDelegate.order.integrationDeliveryData?.itemsDeclaredValue
                val productsToPack = getOrderDeliveryProducts(orderDeliveryDelegate.order)
                if (!productsToPack.isNullOrEmpty() && deliveryPackages != null) {
                    // The declared values are copied into a mutable list so the editor can change
                    // them, and the currency comes from the order's site.
                    orderDeliveryDelegate.viewModel.navigateTo(
                        fragment = DeclaredValueFragment().apply {
                            arguments = bundleOf(
                                "args" to DeclaredValueVM.Args(
                                    itemsDeclaredValue = deliveryPackages.toMutableList(),
                                    orderDeliveryProducts = productsToPack,
                                    currency = orderDeliveryDelegate.order.site?.currency,
                                )
                            )
                        }
                    )
                }
            }
        }

        // Read-only, and hidden when cost is null. The cost is converted to Double before it is
        // formatted with the site currency.
        getView(TAG_COST_VIEW, editable = false).apply {
            (this as? PropertyBlockView)?.run {
                val cost = delivery.cost
                isVisible = cost != null
                text = (cost?.let {
                    it.toDouble().format(orderDeliveryDelegate.viewModel.siteCurrencyCode, null)
                })
            }
        }

        // Visibility follows days. The text is formatted even when days is null, but the row is
        // hidden in that case.
        getView(TAG_DAYS_VIEW, editable = false).apply {
            (this as? PropertyBlockView)?.run {
                val days = delivery.days
                isVisible = days != null
                text = (context.getString(R.string.order_integration_delivery_days_value)
                    .format(days))
            }
        }

        // Pickup terminal address. The map icon appears only when both latitude and longitude are
        // present; one coordinate alone clears the icon.
        getView(TAG_PICKUP_TERMINAL_ADDRESS_VIEW, editable = false).apply {
            (this as? PropertyBlockView)?.run {
                val address = delivery.pickupPoint?.address
                isVisible = address != null
                text = address
                val latitude = delivery.pickupPoint?.coordinates?.latitude
                val longitude = delivery.pickupPoint?.coordinates?.longitude
                if (latitude != null && longitude != null) {
                    setIconResId(R.drawable.ic_map_point)
                    setIconOnClickListener {
                        // openMap receives the coordinates captured at this update, not values
                        // read when the icon is clicked.
                        openMap(latitude, longitude)
                    }
                } else setIconResId(null)
            }
        }

        // Visible only when the pickup point has a schedule, which is shown as is.
        getView(TAG_PICKUP_TERMINAL_SCHEDULE_VIEW, editable = false).apply {
            (this as? PropertyBlockView)?.run {
                val schedule = delivery.pickupPoint?.schedule
                isVisible = schedule != null
                text = schedule
            }
        }

        // The phone text is shown as stored, while dialling uses only its digits.
        getView(TAG_PICKUP_TERMINAL_PHONE_VIEW, editable = false).apply {
            (this as? PropertyBlockView)?.run {
                val phone = delivery.pickupPoint?.phone
                isVisible = phone != null
                text = phone

                // Every non-digit is removed. For example, "+7 (900) 123" becomes "7900123". A
                // value with no digits leaves an empty string, so no phone icon is shown.
                val cleanedPhone = phone?.replace("[^0-9]".toRegex(), "")
                if (cleanedPhone != null && cleanedPhone.isNotEmpty()) {
                    setIconResId(R.drawable.ic_phone)
                    setIconOnClickListener {
                        Intent(Intent.ACTION_DIAL).run {
                            // ACTION_DIAL with a tel: URI opens the dialer with the number filled
                            // in but does not place the call.
                            data = "tel:$cleanedPhone".toUri()
                            // The clicked view's context starts the activity, so the intent is
                            // launched from the screen that holds it.
                            it.context.startActivity(this)
                        }
                    }
                } else setIconResId(null)
            }
        }

        // Extra data items keyed by the delivery field they belong to
        val fieldExtraData =
            delivery.extraData?.mapNotNull { fieldValue ->
                fields.firstOrNull { it.code == fieldValue.field }?.let { field ->
                    field to fieldValue
                }
            }?.toMap()

        // A visible field gets a row when it is editable or has a stored value. When the delivery
        // has no extra data at all, the map is null and the containsKey check passes, so every
        // visible field is shown. If two extra data items name the same field, toMap keeps the
        // later one.
        fields.forEach { field ->
            if (field.isVisible && (field.isEditable || fieldExtraData?.containsKey(field) != false)) {
                // A null value is allowed; getTextValue receives it and decides the shown text.
                val value = fieldExtraData?.get(field)
                // Each listed type gets an input when editable. Any other type always gets the
                // read-only row from getExtraDataView.
                when (field.type) {
                    DeliveryDataFieldType.TEXT -> {
                        // getExtraFieldView returns a read-only row when the section or the field
                        // is not editable. The cast below then fails and only the text is set.
                        getExtraFieldView(field, editable).apply {
                            applyText(getTextValue(field, value))
                            (this as? TelraviaInputLayout)?.run {
                                // The required marker is set on every update, so changes to the
                                // field's rule reach a reused input.
                                isRequired = field.isRequired
                                // put returns null only the first time this input is registered,
                                // so the watcher is attached once. Later updates just replace the
                                // action, and the field and delegate it captures.
                                if (textChangeActions.put(this, { text -> orderDeliveryDelegate.setDeliveryExtraDataField(field, text) }) == null) addTextChangedListener(object : TextWatcher {
                                    override fun afterTextChanged(s: Editable?) {
                                        // The action is fetched when the text changes, not when
                                        // the watcher is made, so it always targets the closure
                                        // from the latest update.
                                        textChangeActions[this@run]?.invoke(s?.toString())
                                    }

                                    override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                    ) {
                                    }

                                    override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                    ) {
                                    }
                                })
                                // Clearing the input removes the field's value from the delivery
                                // instead of storing an empty one.
                                doOnTextClearedCallback =
                                    { orderDeliveryDelegate.removeDeliveryExtraDataField(field) }
                            }
                        }
                    }

                    // Integer fields reuse the same single-watcher scheme as text fields but store
                    // the text parsed as a Long.
                    DeliveryDataFieldType.INTEGER -> {
                        getExtraFieldView(field, editable).apply {
                            applyText(getTextValue(field, value))
                            (this as? TelraviaInputLayout)?.run {
                                isRequired = field.isRequired
                                // Text that is not a whole number, such as "12a" or an empty
                                // string, parses to null, and null is passed to the delegate.
                                if (textChangeActions.put(this, { text -> orderDeliveryDelegate.setDeliveryExtraDataField(field, text?.toLongOrNull()) }) == null) addTextChangedListener(object : TextWatcher {
                                    override fun afterTextChanged(s: Editable?) {
                                        textChangeActions[this@run]?.invoke(s?.toString())
                                    }

                                    override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                    ) {
                                    }

                                    override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                    ) {
                                    }
                                })
                                doOnTextClearedCallback =
                                    { orderDeliveryDelegate.removeDeliveryExtraDataField(field) }
                            }
                        }
                    }

                    DeliveryDataFieldType.DATE -> {
                        getExtraFieldView(field, editable).apply {
                            applyText(getTextValue(field, value))
                            (this as? TelraviaInputLayout)?.run {
                                isRequired = field.isRequired
                                // The delegate shows the date picker and receives this input so
                                // the chosen date can be shown in it.
                                setOnClickListener {
                                    orderDeliveryDelegate.showDeliveryExtraDataDatePicker(field, this)
                                }
                                doOnTextClearedCallback =
                                    { orderDeliveryDelegate.removeDeliveryExtraDataField(field) }
                            }
                        }
                    }

                    DeliveryDataFieldType.CHOICE -> {
                        getExtraFieldView(field, editable).apply {
                            applyText(getTextValue(field, value))
                            (this as? TelraviaInputLayout)?.run {
                                isRequired = field.isRequired
                                setOnClickListener {
                                    // The current selection is read from the delegate's order at
                                    // click time using the field's code.
                                    val currentValue =
                                        orderDeliveryDelegate.order.getDeliveryExtraDataItem(field.code)
                                    // Choices missing either a value or a label are dropped. Each
                                    // remaining choice is keyed by its value.
                                    val choices = field.choices.orEmpty().mapNotNull { choice ->
                                        val choiceValue = choice.value
                                        val choiceLabel = choice.label
                                        if (choiceValue != null && choiceLabel != null) {
                                            Extra(id = choiceValue, value = choiceLabel, source = choice)
                                        } else null
                                    }
                                    // Preselects the choices whose ids appear in the stored choice
                                    // values. When no value is stored this is null, and an empty
                                    // list is passed instead.
                                    val selectedChoices = currentValue?.let { item ->
                                        choices.filter {
                                            (item.value as ExtraDataValue.ExtraChoiceValue).values.contains(it.id)
                                        }.toMutableList()
                                    }
                                    // titleRes 0 is paired with an explicit title. Multiple-choice
                                    // fields also allow select-all and adding entries, and an
                                    // empty selection is accepted.
                                    orderDeliveryDelegate.viewModel.navigateTo(
                                        fragment = SimpleExtraPickerVM.newInstance(
                                            ExtraPickerArgs(
                                                requestKey = RequestKey.PICK_DELIVERY_CHOICE_FIELD.toString(),
                                                titleRes = 0,
                                                title = field.label,
                                                dataSet = choices,
                                                currentDataSet = selectedChoices ?: ArrayList(),
                                                isSelectAll = field.isMultiple,
                                                canCreateNew = field.isMultiple,
                                                preventEmptyList = false,
                                                source = field
                                            )
                                        )
                                    )
                                }
                                doOnTextClearedCallback =
                                    { orderDeliveryDelegate.removeDeliveryExtraDataField(field) }
                            }
                        }
                    }

                    DeliveryDataFieldType.AUTOCOMPLETE -> {
                        getExtraFieldView(field, editable).apply {
                            applyText(getTextValue(field, value))
                            (this as? TelraviaInputLayout)?.run {
                                isRequired = field.isRequired
                                setOnClickListener {
                                    val currentValue =
                                        orderDeliveryDelegate.order.getDeliveryExtraDataItem(field.code)
                                    // The picker's requestKey is the field code, while its items
                                    // report back under PICK_DELIVERY_AUTOCOMPLETE_FIELD.
                                    orderDeliveryDelegate.viewModel.navigateTo(
                                        fragment = AutocompletePickerFragment().apply {
                                            arguments = bundleOf(
                                                "args" to AutocompletePickerVM.Args(
                                                    requestKey = field.code,
                                                    deliveryCode = orderDeliveryDelegate.order.deliveryType?.integrationModule?.code,
                                                    itemRequestKey = RequestKey.PICK_DELIVERY_AUTOCOMPLETE_FIELD.toString(),
                                                    itemTitle = field.label,
                                                    currentItems = listOfNotNull(
                                                        currentValue?.let {
                                                            // The stored item becomes the preselection only when
                                                            // both its field and its value are non-null;
                                                            // otherwise the list is empty.
                                                            Extra(
                                                                id = currentValue.field ?: return@let null,
                                                                value = currentValue.value?.toString()
                                                                    ?: return@let null,
                                                                source = currentValue
                                                            )
                                                        }
                                                    ).toMutableList(),
                                                    field = field
                                                )
                                            )
                                        }
                                    )
                                }
                                doOnTextClearedCallback =
                                    { orderDeliveryDelegate.removeDeliveryExtraDataField(field) }
                            }
                        }
                    }

                    DeliveryDataFieldType.BOOL -> {
                        getExtraFieldView(field, editable).apply {
                            applyText(getTextValue(field, value))
                            (this as? TelraviaInputLayout)?.run {
                                isRequired = field.isRequired
                                setOnClickListener {
                                    // The picker offers the two values "true" and "false" built
                                    // through BooleanType, and the result comes back under
                                    // PICK_DELIVERY_CHECKBOX_FIELD.
                                    orderDeliveryDelegate.viewModel.navigateTo(
                                        fragment = SimpleExtraPickerVM.newInstance(
                                            ExtraPickerArgs(
                                                requestKey = RequestKey.PICK_DELIVERY_CHECKBOX_FIELD.toString(),
                                                titleRes = 0,
                                                title = field.label,
                                                dataSet = listOf(
                                                    BooleanType("true"),
                                                    BooleanType("false")
                                                ).map { it.toExtra() },
                                                currentDataSet = listOf(BooleanType("false"))
                                                    .map { it.toExtra() }.toMutableList(),
                                                canCreateNew = false,
                                                preventEmptyList = false,
                                                source = field
                                            )
                                        )
                                    )
                                }
                                doOnTextClearedCallback =
                                    { orderDeliveryDelegate.removeDeliveryExtraDataField(field) }
                            }
                        }
                    }

                    else -> getExtraDataView(field).apply { applyText(getTextValue(field, value)) }
                }
            }
        }
    }

    /**
     * Read-only row for a field, tagged with the field's nonNullCode and labelled with the field
     * label. It is built and added only when no view with that tag exists.
     */
    fun getExtraDataView(field: DeliveryDataField): View {
        return findViewWithTag(field.nonNullCode) ?: getLinearPropertyView(
            context,
            field.nonNullCode
        ).apply {
            label = field.label
            this@DeliveryFieldsLayout.addView(this)
        }
    }

    /**
     * An input is built only when both the section and the field are editable. Because an existing
     * tagged view is returned first, a field's row type is fixed by the first update that creates
     * it.
     */
    fun getExtraFieldView(field: DeliveryDataField, editable: Boolean): View {
        return if (editable && field.isEditable) {
            findViewWithTag(field.nonNullCode) ?: build(
                OggPacket(
                    when (field.type) {
                        DeliveryDataFieldType.TEXT -> TelraviaInputLayout.Type.TEXT
                        DeliveryDataFieldType.INTEGER -> TelraviaInputLayout.Type.INTEGER
                        DeliveryDataFieldType.DATE -> TelraviaInputLayout.Type.DATE
                        DeliveryDataFieldType.AUTOCOMPLETE -> TelraviaInputLayout.Type.PICKER
                        DeliveryDataFieldType.BOOL -> TelraviaInputLayout.Type.SELECTOR
                        // A required choice field gets a SELECTOR input and an optional one a
                        // PICKER. Autocomplete always gets PICKER, and BOOL always gets SELECTOR.
                        DeliveryDataFieldType.CHOICE -> if (field.isRequired) TelraviaInputLayout.Type.SELECTOR else TelraviaInputLayout.Type.PICKER
                        else -> TelraviaInputLayout.Type.TEXT
                    },
                    field.label
                ),
                field.nonNullCode,
                null
            ).also { inputLayout ->
                addView(inputLayout)
            }
        } else getExtraDataView(field)
    }

    /**
     * Returns the fixed row for a tag, creating it on first request. Editable rows are built as
     * SELECTOR inputs, and only the shipment point and tariff rows get fixed resource ids.
     * Read-only rows come from getLinearPropertyView. Labels are picked by tag from string
     * resources.
     */
    fun getView(tag: String, editable: Boolean): View {
        val id = when (tag) {
            TAG_SHIPMENT_POINT_INPUT_VIEW -> R.id.sil_delivery_shipment_point
            TAG_SHIPMENT_TARIFF_VIEW -> R.id.sil_delivery_tariff
            else -> null
        }

        val type = TelraviaInputLayout.Type.SELECTOR

        val labelRes = when (tag) {
            TAG_SHIPMENT_POINT_INPUT_VIEW -> R.string.shipment_point
            TAG_SHIPMENT_TARIFF_VIEW -> R.string.field_name_delivery_service_tariff_name
            TAG_TRACKING_NUMBER_VIEW -> R.string.field_name_delivery_service_tracking_number
            TAG_EXTERNAL_ID_VIEW -> R.string.field_name_delivery_service_external_id
            TAG_COST_VIEW -> R.string.field_name_delivery_service_cost
            TAG_PAYER_TYPE_VIEW -> R.string.field_name_delivery_service_payer
            TAG_PACKAGES_VIEW -> R.string.field_name_delivery_service_packages
            TAG_DECLARED_VALUE_VIEW -> R.string.field_name_delivery_service_declared_value
            TAG_DAYS_VIEW -> R.string.field_name_delivery_service_days
            TAG_PICKUP_TERMINAL_ADDRESS_VIEW -> R.string.field_name_delivery_pickpoint_address
            TAG_PICKUP_TERMINAL_SCHEDULE_VIEW -> R.string.field_name_delivery_pickpoint_schedule
            TAG_PICKUP_TERMINAL_PHONE_VIEW -> R.string.field_name_delivery_pickpoint_phone
            else -> 0
        }

        // An existing row is returned unchanged, without refreshing its label or rebuilding it for
        // a different editable value.
        return findViewWithTag(tag) ?: if (editable) {
            build(
                OggPacket(type, context.getString(labelRes)),
                tag,
                id
            ).also { addView(it) }
        } else getLinearPropertyView(context, tag).apply {
            label = context.getString(labelRes)
            this@DeliveryFieldsLayout.addView(this)
        }
    }

    /**
     * Creates an input with grid_1 top and bottom margins and the given tag. The caller adds the
     * view itself.
     */
    fun build(
        config: OggPacket,
        tag: String,
        @IdRes id: Int?
    ): TelraviaInputLayout {
        return TelraviaInputLayout(
            context = context,
            config = config
        ).apply {
            // Rows without a fixed resource id get a generated one, so every input has some id.
            this.id = id ?: View.generateViewId()
            this.tag = tag
            this.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                val dp1 = context.resources.getDimensionPixelSize(R.dimen.grid_1)
                setMargins(0, dp1, 0, dp1)
            }
        }
    }

    /**
     * Sets text on the two supported row types, an input through setTextQuietly and a property
     * block directly. Any other view is left unchanged.
     */
    fun View.applyText(string: String?) {
        if (this is TelraviaInputLayout) setTextQuietly(string)
        else if (this is PropertyBlockView) text = string
    }

    /**
     * The getter runs only for a supported view type, so a costly text, such as the declared value
     * sum, is never computed for other views.
     */
    fun View.applyText(getter: View.() -> String?) {
        if (this is TelraviaInputLayout) setTextQuietly(getter())
        else if (this is PropertyBlockView) text = getter()
    }

    /**
     * Nested group of read-only shipment point rows, styled with the read-only block default style
     * attribute.
     */
    internal class ShipmentPointLayout(context: Context, attrs: AttributeSet?) :
        LinearLayoutCompat(context, attrs, R.attr.telraviaReadOnlyBlockDefaultStyle) {

        /**
         * Like the outer rows, each sub-row is looked up by tag and built on first read. update
         * reads address, then schedule, then phone, so they appear in that order whatever the
         * order of these declarations.
         */
        private val phoneView: PropertyBlockView
            get() = findViewWithTag(TAG_SHIPMENT_POINT_PHONE) ?: getLinearPropertyView(
                context,
                TAG_SHIPMENT_POINT_PHONE
            ).apply {
                label = context.getString(R.string.field_name_delivery_shipmentpoint_phone)
                this@ShipmentPointLayout.addView(this)
            }

        private val addressView: PropertyBlockView
            get() = findViewWithTag(TAG_SHIPMENT_POINT_ADDRESS) ?: getLinearPropertyView(
                context,
                TAG_SHIPMENT_POINT_ADDRESS
            ).apply {
                label = context.getString(R.string.field_name_delivery_shipmentpoint_address)
                this@ShipmentPointLayout.addView(this)
            }

        private val scheduleView: PropertyBlockView
            get() = findViewWithTag(TAG_SHIPMENT_POINT_SCHEDULE) ?: getLinearPropertyView(
                context,
                TAG_SHIPMENT_POINT_SCHEDULE
            ).apply {
                label = context.getString(R.string.field_name_delivery_shipmentpoint_schedule)
                this@ShipmentPointLayout.addView(this)
            }

        /**
         * Each row's visibility follows whether its value is non-null, so a department with only a
         * phone shows just the phone row.
         */
        fun update(department: IntegrationDeliveryDepartment) {
            addressView.run {
                isVisible = department.address != null
                text = department.address
                val latitude = department.coordinates?.latitude
                val longitude = department.coordinates?.longitude
                // Both coordinates are needed for the map icon; otherwise the icon is cleared so a
                // reused row drops an earlier one.
                if (latitude != null && longitude != null) {
                    setIconResId(R.drawable.ic_map_point)
                    setIconOnClickListener {
                        openMap(latitude, longitude)
                    }
                } else setIconResId(null)
            }
            scheduleView.run {
                isVisible = department.schedule != null
                text = department.schedule
            }
            phoneView.run {
                isVisible = department.phone != null
                text = department.phone

                // Same digit filtering as the pickup terminal phone. A value with no digits hides
                // the dial icon.
                val cleanedPhone = department.phone?.replace("[^0-9]".toRegex(), "")
                if (cleanedPhone != null && cleanedPhone.isNotEmpty()) {
                    setIconResId(R.drawable.ic_phone)
                    setIconOnClickListener {
                        Intent(Intent.ACTION_DIAL).run {
                            setData("tel:$cleanedPhone".toUri())
                            it.context.startActivity(this)
                        }
                    }
                } else setIconResId(null)
            }
        }
    }

    /**
     * Tag strings used as lookup keys. findViewWithTag also searches nested layouts, so these must
     * differ from one another and from any delivery field code used as a tag.
     */
    companion object {
        private const val TAG_SHIPMENT_POINT_PHONE = "TAG_SHIPMENT_POINT_PHONE"
        private const val TAG_SHIPMENT_POINT_ADDRESS = "TAG_SHIPMENT_POINT_ADDRESS"
        private const val TAG_SHIPMENT_POINT_SCHEDULE = "TAG_SHIPMENT_POINT_SCHEDULE"
        private const val TAG_TRACKING_NUMBER_VIEW = "TAG_TRACKING_NUMBER_VIEW"
        private const val TAG_EXTERNAL_ID_VIEW = "TAG_EXTERNAL_ID_VIEW"
        private const val TAG_COST_VIEW = "TAG_COST_VIEW"
        private const val TAG_PAYER_TYPE_VIEW = "TAG_PAYER_TYPE_VIEW"
        private const val TAG_PACKAGES_VIEW = "TAG_PACKAGES_VIEW"
        private const val TAG_DECLARED_VALUE_VIEW = "TAG_DECLARED_VALUE_VIEW"
        private const val TAG_DAYS_VIEW = "TAG_DAYS_VIEW"
        private const val TAG_SHIPMENT_POINT_INPUT_VIEW = "TAG_SHIPMENT_POINT_INPUT_VIEW"
        private const val TAG_SHIPMENT_POINT_DETAILS_VIEW = "TAG_SHIPMENT_POINT_DETAILS_VIEW"
        private const val TAG_PICKUP_TERMINAL_ADDRESS_VIEW = "TAG_PICKUP_TERMINAL_ADDRESS_VIEW"
        private const val TAG_PICKUP_TERMINAL_SCHEDULE_VIEW = "TAG_PICKUP_TERMINAL_SCHEDULE_VIEW"
        private const val TAG_PICKUP_TERMINAL_PHONE_VIEW = "TAG_PICKUP_TERMINAL_PHONE_VIEW"
        private const val TAG_SHIPMENT_TARIFF_VIEW = "TAG_SHIPMENT_TARIFF_VIEW"
    }
}
