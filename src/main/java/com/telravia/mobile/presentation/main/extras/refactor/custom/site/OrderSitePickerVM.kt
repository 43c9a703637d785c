/*
 * Supplies the site picker with paged sites from the reference repository. Sites in a currency
 * other than the user's current one appear disabled. Callers build the fragment through
 * newInstance, which stores Args under "args", and the view model reads them back from the saved
 * state. The currently chosen site, if any, becomes the preselected entry.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.site

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.other.Currency
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.telravia.mobile.presentation.app.utils.getCurrency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

@HiltViewModel
class OrderSitePickerVM @Inject constructor(
    val meRepository: MeRepository,
    val referenceRepository: ReferenceRepository,
    savedStateHandle: SavedStateHandle,
    leuc: LogExceptionUseCase,
) : SimpleExtraPickerVM(savedStateHandle, leuc) {

    /**
     * This key must match the one newInstance uses below.
     */
    override val args: Args = savedStateHandle.getOrThrow("args")

    override suspend fun loadListResults(params: Unit): Flow<PagingData<Extra>> {
        return createListResults()
    }

    private fun createListResults(): Flow<PagingData<Extra>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { referenceRepository.getSitesPagingSource() },
    ).flow.map { pagingData ->
        val currentCurrency: Currency? = meRepository.getCurrentCurrency()
        // Both branches label a site as its name, a comma and its currency symbol. For example,
        // site North with symbol $ reads "North, $".
        pagingData.map { site: Site ->
            // Sites with a currency other than the current one cannot be picked
            if (currentCurrency != null && site.currency != currentCurrency.code) {
                // The disabled entry swaps the site description for a generic unavailable text and
                // carries site_unavailable_explanation as its onClickFallbackStringId.
                Extra(
                    id = site.id,
                    name = "${site.name}, ${getCurrency(site.currency).symbol}",
                    description = App.APPLICATION.getString(R.string.item_unavailable),
                    value = site,
                    isEnabled = false,
                    onClickFallbackStringId = R.string.site_unavailable_explanation
                )
            } else {
                // The selectable entry keeps the site's own description and leaves isEnabled and
                // the fallback at Extra's defaults.
                Extra(
                    id = site.id,
                    name = "${site.name}, ${getCurrency(site.currency).symbol}",
                    description = site.description,
                    value = site
                )
            }
        }
    }

    /**
     * Every field has a default, so Args() opens a plain picker with request key "PICK_SITE". A
     * non-null currentSite becomes the only entry of listSelected. Otherwise the list starts
     * empty.
     */
    @Parcelize
    data class Args(
        override val requestKey: String = "PICK_SITE",
        override val fragmentTitle: Int = R.string.select_site,
        val currentSite: Site? = null,
        override val payload: Parcelable? = null,
    ) : ExtraPickerArgs(
        requestKey = requestKey,
        fragmentTitle = fragmentTitle,
        listSelected = if (currentSite != null) mutableListOf(currentSite.toExtra()) else mutableListOf(),
        payload = payload
    )

    companion object {
        /**
         * The args are placed in the fragment's bundle under "args", the key the view model reads.
         */
        fun newInstance(args: Args): Fragment = OrderSitePickerFragment().apply {
            arguments = bundleOf("args" to args)
        }
    }
}
