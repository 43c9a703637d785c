/*
 * Covers three small order rules: the price a new order line starts with, when the order's country
 * is shown, and the cut-off for offering year results. Offers and countries are built directly,
 * and the CountryRepository object just lists the given codes.
 */
package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.interactor.IsNewYearResultsAvailableUseCase
import com.telravia.mobile.domain.repository.CountryRepository
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.offer.OfferPrice
import com.telravia.mobile.model.offer.PriceType
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.other.Country
import com.telravia.mobile.model.other.Money
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderRulesTest {

    /**
     * An offer with only an id and the given prices; every other argument is null.
     */
    private fun offer(vararg prices: OfferPrice) = Offer.Set1(
        "o1", null, null, null, prices.toList(), null, null, null, null, null, null, null, null, null, null, null,
    )

    /**
     * The price type id comes from the amount (p10.0 for 10.0), and the last flag marks the base
     * price.
     */
    private fun price(amount: Double, base: Boolean) =
        OfferPrice(Money(amount, "RUB"), PriceType("p$amount", null, null, base))

    @Test
    fun `a new order line takes the base price, else the first, else none`() {
        val useCase = GetPriceForNewOrderProductUseCase()
        // The base price wins even when it is listed second.
        assertEquals(20.0, useCase.execute(offer(price(10.0, false), price(20.0, true)))?.price?.amount)
        // With no base price, the first price is taken.
        assertEquals(10.0, useCase.execute(offer(price(10.0, false), price(20.0, false)))?.price?.amount)
        // An offer with no prices gives null.
        assertNull(useCase.execute(offer()))
    }

    private fun countries(vararg codes: String) = object : CountryRepository {
        override val countries = codes.map { Country(it) }
        override suspend fun refreshCountries() {}
        override fun clearCountries() {}
    }

    @Test
    fun `the country shows with several countries or an order country the CRM does not have`() {
        // With two countries known, the country shows even when the order has none.
        assertTrue(IsCountryVisibleUseCase(countries("RU", "KZ")).execute(Order.Set1()))
        // With one country known, it is hidden when the order has that country or none, and shown
        // when the order's country is not in the list.
        assertFalse(IsCountryVisibleUseCase(countries("RU")).execute(Order.Set1(country = "RU")))
        assertFalse(IsCountryVisibleUseCase(countries("RU")).execute(Order.Set1()))
        assertTrue(IsCountryVisibleUseCase(countries("RU")).execute(Order.Set1(country = "BY")))
    }

    @Test
    fun `year results are offered to accounts made by the results year's end`() {
        // A date inside the allowed span passes and a later one fails; these two points do not pin
        // the exact cut-off.
        assertTrue(IsNewYearResultsAvailableUseCase.isAvailable(LocalDate.of(2023, 5, 1)))
        assertFalse(IsNewYearResultsAvailableUseCase.isAvailable(LocalDate.of(2025, 1, 2)))
    }
}
