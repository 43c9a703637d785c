/*
 * Shows one product, or one of its offers, as a card, and leads on to all offers, the offer's
 * stock by store, or the product's page on the site. The injected factory builds the presenter
 * inside super.onCreate from the arguments and the saved bundle. The presenter then drives the
 * view through setData, showLoading, showRetry, hideRetry and showToast. The view binding exists
 * only between onCreateView and onDestroyView, so the callbacks that touch views check it first.
 * Each step onward replaces this fragment in fcv_main.
 */
package com.telravia.mobile.presentation.main.products.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telravia.core.android.clone
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$18`
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentProductBinding
import com.telravia.mobile.domain.interactor.order.GetPriceForNewOrderProductUseCase
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.app.fragment.replace
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.ToastMaker
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.utils.createViewIntent
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.products.Hilt_ProductsFragment
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesFragment
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoriesVM
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoryHelper
import com.telravia.mobile.presentation.main.products.detail.offers.OffersFragment
import com.telravia.mobile.presentation.main.products.detail.offers.OffersVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The product card (class id 6 of Hilt_ProductsFragment): the images, name, article,
 * manufacturer, price, stock and description of a product or of one of its offers, the product's
 * offers, and the ways on from there (all offers, the offer's stock by store, the product's page
 * on the site). ProductPresenter loads what [ProductVM.Args] names.
 */
@AndroidEntryPoint
class ProductFragment : Hilt_ProductsFragment(6), ProductView {

    /**
     * Non-null only while the view exists; a presenter callback that arrives with no view is
     * dropped.
     */
    private var binding: FragmentProductBinding? = null

    @Inject
    lateinit var presenterFactory: `DaggerTelraviaApp_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$18`

    @Inject
    lateinit var offersAdapter: HorizontalOfferAdapter

    @Inject
    lateinit var serviceHelper: ServiceHelper

    @InjectPresenter
    lateinit var presenter: ProductPresenter

    /**
     * Lives as long as the fragment; setData gives it image URLs for ImageViewBinder to draw.
     */
    private val imageAdapter = ImageAdapter(ImageViewBinder)

    // Only set while super.onCreate creates the presenter
    private var savedInstanceState: Bundle? = null

    /**
     * Called during super.onCreate, so the savedInstanceState field is still set and the presenter
     * sees the restored bundle.
     */
    @ProvidePresenter
    fun providePresenter(): ProductPresenter = presenterFactory.create(requireArguments(), savedInstanceState)

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("product")

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is built inside super.onCreate and reads the restored order from this
        // bundle, so it is exposed only for that call.
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        // Cleared so the bundle is not held after the presenter has read it.
        this.savedInstanceState = null
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProductBinding.inflate(inflater, container, false)
        return binding.root.also { this.binding = binding }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to assert, since onCreateView has just stored the binding.
        val binding = binding!!
        binding.rvProductImages.adapter = imageAdapter
        binding.rvProductOffers.adapter = offersAdapter
        // A tapped offer opens its own card, in the same order's context.
        offersAdapter.onItemClickListener = HorizontalOfferAdapter.OnItemClickListener { offer ->
            parentFragmentManager.replace(
                R.id.fcv_main,
                ProductPresenter.newInstance(ProductVM.Args(presenter.order, offer.id, offer.product?.id)),
            )
        }
        // Retry runs the presenter's whole load again.
        binding.vProductRetry.btnRetry.setOnClickListener { presenter.initialize() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter restores the order from here (see its constructor).
        outState.putParcelable("state.order", presenter.order)
    }

    override fun onDestroyView() {
        // The injected adapter outlives the view.
        binding?.rvProductOffers?.adapter = null
        super.onDestroyView()
        // Cleared after super so nothing touches the views once they are destroyed.
        binding = null
    }

    /**
     * Every view is set on each call, both shown and hidden cases, so a later call with less data
     * also clears what an earlier call filled in.
     */
    override fun setData(order: Order.Set1?, orderProduct: OrderProduct?, product: Product.Set1?, offer: Offer.Set1?) {
        val binding = binding ?: return
        val context = requireContext()

        // The offer's own values win over the product's.
        val name = offer?.name ?: product?.name ?: getString(R.string.not_specified)
        requireActivity().title = name
        binding.tvProductName.text = name

        // The row shows only when an article exists, e.g. "Article: A-12".
        val article = offer?.article ?: product?.article
        binding.tvProductArticle.isVisible = article != null
        binding.tvProductArticle.text = article?.let { getString(R.string.article) + ": " + it }

        // Unlike the name, the product's manufacturer comes first and the offer's product only
        // fills a gap.
        val manufacturer = product?.manufacturer ?: offer?.product?.manufacturer
        binding.tvProductManufacturer.isVisible = manufacturer != null
        binding.tvProductManufacturer.text = manufacturer?.let { getString(R.string.manufacturer) + ": " + it }

        // Offer images come first, then one product image, and duplicates go; offer images [a, b]
        // with product image a give [a, b].
        val images = (offer?.images.orEmpty() + listOfNotNull(product?.imageUrl ?: offer?.product?.imageUrl)).distinct()
        binding.rvProductImages.isVisible = images.isNotEmpty()
        imageAdapter.set(images)

        binding.tvProductPrice.text = if (offer != null) {
            // The order line's own price wins, as in the catalog's rows.
            (orderProduct?.initialPrice ?: GetPriceForNewOrderProductUseCase().execute(offer)?.price)?.format()
        } else {
            val minPrice = product?.minPrice
            val maxPrice = product?.maxPrice
            when {
                // A range is shown only when both prices exist and differ: 100 and 150 give "100 -
                // 150", while 100 and 100 give just "100".
                minPrice != null && maxPrice != null && minPrice.amount != maxPrice.amount ->
                    minPrice.format() + " - " + maxPrice.format()
                minPrice != null -> minPrice.format()
                maxPrice != null -> maxPrice.format()
                else -> null
            }
        }
        // With no price text at all, the whole row is hidden.
        binding.tvProductPrice.isVisible = !binding.tvProductPrice.text.isNullOrEmpty()

        // The type is taken from the product, or else from the offer's product; a missing type
        // counts as not a service.
        val isService = (product?.type ?: offer?.product?.type)?.isService == true
        binding.tvProductQuantity.text = when {
            isService -> "\u2014"
            // A missing quantity shows as 0 in the offer's unit; a product card uses the unit of
            // the first listed offer.
            offer != null -> format(offer.quantity ?: 0.0, context, offer.unit)
            else -> format(product?.quantity ?: 0.0, context, product?.offersWithPagination?.node?.firstOrNull()?.unit)
        }

        val description = product?.description
        // The description is parsed as HTML in compact mode; a blank one hides the view.
        binding.tvProductDescription.isVisible = !description.isNullOrBlank()
        binding.tvProductDescription.text =
            description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }

        // A card opened on one offer shows that offer; a product card lists the product's offers.
        val offers = if (offer == null) product?.offersWithPagination?.node.orEmpty() else emptyList()
        // A fresh mutable copy replaces the adapter's list, and the whole list is redrawn.
        offersAdapter.offerList = offers.toMutableList()
        offersAdapter.notifyDataSetChanged()
        binding.tvProductOffersHeader.isVisible = offers.isNotEmpty()
        binding.rvProductOffers.isVisible = offers.isNotEmpty()
        // Only a product card offers the full offers list.
        binding.btnProductAllOffers.isVisible = product != null && offer == null
        binding.btnProductAllOffers.setOnClickListener { product?.let(::openOffers) }

        // Stock by store is shown only when the card is for an offer.
        binding.btnProductInventories.isVisible = offer != null
        binding.btnProductInventories.setOnClickListener {
            offer?.let { showInventories(order, it, KEY_INVENTORIES) }
        }

        // The product's URL wins over the offer's product's; the button is hidden when neither has
        // one.
        val url = product?.url ?: offer?.product?.url
        binding.btnProductOpenOnSite.isVisible = url != null
        binding.btnProductOpenOnSite.setOnClickListener { url?.let { startActivity(createViewIntent(it)) } }
    }

    override fun openOffers(product: Product.Set1) {
        // The offers screen takes a Product.Set2, so the card's fields are copied over one by one.
        val listedProduct = Product.Set2(
            product.id, product.type, product.article, product.imageUrl, product.maxPrice, product.minPrice,
            product.name, product.novelty, product.offersWithPagination, product.popular, product.quantity,
            product.recommended, product.stock,
        )
        // Browsing only: no request key and no picking for a chat.
        val args = OffersVM.Args("", listedProduct, presenter.order, null, false)
        // Replaces this card, so back returns to it.
        parentFragmentManager.replace(
            R.id.fcv_main,
            OffersFragment().apply { arguments = bundleOf("args" to args) },
        )
    }

    /** [text] is the request key the stock screen reports under. */
    override fun showInventories(order: Order.Set1?, offer: Offer.Set1, text: String) {
        // The args go into the bundle under "args", the key the stock screen is opened with.
        val args = InventoriesVM.Args(InventoryHelper(order, false, offer, null), text)
        parentFragmentManager.replace(
            R.id.fcv_main,
            InventoriesFragment().apply { arguments = Bundle().apply { putParcelable("args", args.clone()) } },
        )
    }

    override fun showLoading(isLoading: Boolean) {
        // A call that arrives after the view is gone does nothing.
        binding?.vProductProgress?.root?.isVisible = isLoading
    }

    /**
     * The retry view stays shown until hideRetry; a null message leaves the text empty.
     */
    override fun showRetry(message: CharSequence?) {
        val binding = binding ?: return
        binding.vProductRetry.root.isVisible = true
        binding.vProductRetry.tvRetryDescription.text = message
    }

    override fun hideRetry() {
        binding?.vProductRetry?.root?.isVisible = false
    }

    override fun showToast(action: Toast.Action, text: CharSequence) {
        // The text is passed on as a plain String, so any styling in it is lost.
        ToastMaker.makeText(requireContext(), Toast.Args(action, null, text.toString()))
    }

    companion object {
        /** The request key under which the stock screen opened from a card reports. */
        const val KEY_INVENTORIES = "KEY_INVENTORIES"
    }
}
