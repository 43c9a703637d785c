/*
 * Edits one delivery package of an order. It links its own PackageVM to the parent fragment's
 * PackageIndexListVM, whose product-by-package data and package errors it shares. onCreate joins
 * the model's result to the package type and the parent's products. onViewCreated builds the row
 * adapter, sets the title from the package type and attaches watchers to the five header fields.
 * It then observes result, showing the list for OLD packages and hiding it for NEW ones, and
 * routes this package's errors onto the matching header field.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentPackageBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewBinder
import com.telravia.mobile.presentation.main.extras.refactor.base.PickerListItem
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.ActionPackageViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.CreatePackageViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.GoodsAndActionViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders.PackageViewBinder
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PackageFragment : SimpleAnalyticsFragment() {

    /**
     * Scene name reported for analytics on this screen.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-delivery-package-edit")

    /**
     * Assigned in onCreateView and read by every later view step.
     */
    var binding: FragmentPackageBinding by viewBindings()
    val model: PackageVM by viewModels()
    /**
     * Scoped to the parent fragment, so this screen shares its productByPackage and onPackageError
     * with the parent.
     */
    private val orderPackagesModel by viewModels<PackageIndexListVM>({ requireParentFragment() })
    /**
     * Set in onViewCreated. onResult relies on it, which works because result is observed only
     * after the adapter is assigned.
     */
    private lateinit var adapter: CompositeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        model.orderPackagesModel = orderPackagesModel
        val productByPackage = orderPackagesModel.productByPackage
        // Removing both sources first matters because the view model can outlive the fragment.
        // Without it, adding the same LiveData again with a new observer lambda would make the
        // mediator throw IllegalArgumentException.
        model.result.removeSource(model.packageType)
        model.result.removeSource(productByPackage)
        // A type change is mapped together with the parent's current products; product changes are
        // handled by onProductsPackagesNotNull.
        model.result.addSource(model.packageType) { model.mapPackageType(it, productByPackage.value) }
        model.result.addSource(productByPackage, model::onProductsPackagesNotNull)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPackageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keys each row item class to a binder. Both create binders call closeBroadcast, with 0
        // and 1 as their first argument.
        adapter = CompositeAdapter(
            CreatePackageViewBinder.PackageNew::class.java to CreatePackageViewBinder(0) {
                model.closeBroadcast()
            },
            ActionPackageViewBinder.ActionPackage::class.java to PeriodGroupViewBinder(
                { _, _ -> model.onPrintingStickerClicked() },
                { _, _ -> model.onPrintingStickerPositionChangeClicked() },
            ),
            GoodsAndActionViewBinder.GoodsAndAction::class.java to CreatePackageViewBinder(1, model::closeBroadcast),
            // A product row's count buttons hand over the product and its new quantity in this package.
            PackageViewBinder.PackageItem::class.java to PeriodGroupViewBinder(model.defaultCurrencyCode) { product, quantity ->
                model.onQuantityChanged(model.deliveryPackage, product as OrderProduct, quantity as Float)
            },
        )
        binding.rvPackage.adapter = adapter

        // NEW packages get a fixed title. OLD packages append packageUpdateDate to the packaging
        // prefix. Any other type throws InvalidTypeException.
        model.packageType.observe(viewLifecycleOwner) {
            when (it) {
                TypePackage.NEW -> {
                    requireActivity().setTitle(R.string.new_package_capital_)
                }

                is TypePackage.OLD -> {
                    requireActivity().title = "${getString(R.string.packaging_)}${it.packageUpdateDate}"
                }

                else -> throw InvalidTypeException
            }
        }

        // Watcher indexes pair with the fields that onPackageError targets: 0 container (height),
        // 1 ivTagSmallStart (ID), 2 ivTagSmallEnd (length), 3 tvTagSmall (weight), 4 cvTagSmall
        // (width).
        with(binding.incHeader) {
            (container as TelraviaInputLayout).addTextChangedListener(PackageHeaderTextWatcher(this@PackageFragment, this, 0))
            (ivTagSmallStart as TelraviaInputLayout).addTextChangedListener(PackageHeaderTextWatcher(this@PackageFragment, this, 1))
            (ivTagSmallEnd as TelraviaInputLayout).addTextChangedListener(PackageHeaderTextWatcher(this@PackageFragment, this, 2))
            (tvTagSmall as TelraviaInputLayout).addTextChangedListener(PackageHeaderTextWatcher(this@PackageFragment, this, 3))
            (cvTagSmall as TelraviaInputLayout).addTextChangedListener(PackageHeaderTextWatcher(this@PackageFragment, this, 4))
        }

        model.result.observe(viewLifecycleOwner, ::onResult)
        // The parent reports errors for all packages; only those converted for this package's uuid
        // are shown here.
        orderPackagesModel.onPackageError.observe(viewLifecycleOwner) { it.toErrorPackages(model.deliveryPackage.uuid).forEach(::onPackageError) }
    }

    /**
     * For OLD packages a null list leaves the current rows as they are. Any type other than OLD or
     * NEW throws.
     */
    private fun onResult(result: Pair<TypePackage<*>, List<PickerListItem>?>) {
        when (result.first) {
            is TypePackage.OLD -> {
                binding.rvPackage.isVisible = true
                result.second?.let { adapter.submitList(it) }
            }
            is TypePackage.NEW -> {
                binding.rvPackage.isGone = true
            }
            else -> throw InvalidTypeException
        }
    }

    private fun onPackageError(errorPackage: ErrorPackage) {
        errorPackage.run {
            // When the fragment has no context, the error is dropped rather than shown.
            context?.let { ctx ->
                val incHeader = binding.incHeader
                // Each error source is written to the header field whose watcher edits that value.
                when (from) {
                    Enums.ErrorPackageFrom.FROM_HEIGHT ->
                        (incHeader.container as TelraviaInputLayout).error = ctx.getString(errorText)

                    Enums.ErrorPackageFrom.FROM_WEIGHT ->
                        (incHeader.tvTagSmall as TelraviaInputLayout).error = ctx.getString(errorText)

                    Enums.ErrorPackageFrom.FROM_LENGTH ->
                        (incHeader.ivTagSmallEnd as TelraviaInputLayout).error = ctx.getString(errorText)

                    Enums.ErrorPackageFrom.FROM_WIDTH ->
                        (incHeader.cvTagSmall as TelraviaInputLayout).error = ctx.getString(errorText)

                    Enums.ErrorPackageFrom.FROM_ID ->
                        (incHeader.ivTagSmallStart as TelraviaInputLayout).error = ctx.getString(errorText)
                }
            }
        }
    }

}
