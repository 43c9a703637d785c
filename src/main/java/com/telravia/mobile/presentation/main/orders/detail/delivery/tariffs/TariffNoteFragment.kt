/*
 * Shows one delivery tariff's description, rendered from HTML, in a bottom sheet that is reported
 * to analytics under a fixed scene name. A close button navigates up. The tariff reaches the
 * fragment through newInstance, which puts it into the arguments. onViewCreated reads it lazily
 * from there and fills the note text.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentTariffNoteBinding
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment

class TariffNoteFragment : BottomSheetAnalyticsFragment() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc(SCENE_NAME)

    private var binding: FragmentTariffNoteBinding by viewBindings()
    /**
     * requireArguments throws if the fragment was created without arguments. A missing tariff
     * leaves this null.
     */
    private val tariff by lazy { requireArguments().getParcelable<IntegrationDeliveryTariff>(Args.TARIFF) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTariffNoteBinding.bind(layoutInflater.inflate(R.layout.fragment_tariff_note, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null tariff or description leaves the note empty. Legacy mode separates block-level
        // elements with blank lines.
        binding.tvNote.text = tariff?.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        binding.btnClose.setOnClickListener { findNavController().navigateUp() }
    }

    private object Args {
        const val TARIFF = "tariff"
    }

    companion object {
        private const val SCENE_NAME = "order-edit-delivery-tariff-note"

        /**
         * Gives no bundle at all for a null tariff, so no arguments are set.
         */
        private fun argsOf(integrationDeliveryTariff: IntegrationDeliveryTariff?): Bundle? =
            bundleOf(Args.TARIFF to integrationDeliveryTariff).takeIf { integrationDeliveryTariff != null }

        fun newInstance(integrationDeliveryTariff: IntegrationDeliveryTariff) =
            TariffNoteFragment().apply { arguments = argsOf(integrationDeliveryTariff) }
    }
}
