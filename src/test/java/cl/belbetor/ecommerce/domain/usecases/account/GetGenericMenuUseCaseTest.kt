/*
 * Checks the generic menu path end to end. A client from HomeModule reads the content,
 * GenericMenuRepository maps it with GenericMenuMapperImpl, and GetGenericMenuUseCase returns it.
 * The test then asserts block order and types, the first block's item names, an offer's target,
 * ribbon and image, its sub-elements and the flash sale's discount, target and end date.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.GenericMenuRepository
import cl.belbetor.ecommerce.data.sources.account.mapper.GenericMenuMapperImpl
import cl.belbetor.ecommerce.data.sources.home.di.HomeModule
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.domain.usecases.account.entities.Ribbon
import cl.belbetor.ecommerce.domain.usecases.account.entities.TargetType
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The generic menu read by the Contentful SDK from the stand-in and mapped to the domain. */
@RunWith(AndroidJUnit4::class)
class GetGenericMenuUseCaseTest {

    @Test
    fun readsTheBlocksItemsAndTheRunningFlashSale() = runBlocking {
        // This is the real client provider from the app's module, so the test reads whatever
        // content the configured space holds.
        val client = HomeModule.provideCDAClient(ApplicationProvider.getApplicationContext())
        val useCase = GetGenericMenuUseCase(GenericMenuRepository(client, GenericMenuMapperImpl(), Dispatchers.IO))

        // If the use case returns anything but Success, this cast throws ClassCastException. The
        // test then fails with that exception rather than an assertion message.
        val menu = (useCase(Unit) as Result.Success<GenericMenu>).data

        assertEquals(listOf("shopping_steps", "customer_offers", "transparency"), menu.blocks.map { it.type })
        assertEquals(listOf("Elige tus productos", "Paga en línea", "Recibe o retira"), menu.blocks[0].blockItems.map { it.name })
        val offer = menu.blocks[1].blockItems
        // Comparing pairs checks two fields in one assertion and reports both values on failure.
        assertEquals(TargetType.LINK to Ribbon.NEW, offer[0].targetType to offer[0].ribbon)
        // Only the scheme is checked, so any https image passes.
        assertTrue(offer[0].image!!.startsWith("https://"))
        assertEquals(listOf("Diabetes", "Hipertensión"), offer[1].subElements!!.map { it.name })
        val sale = menu.blockSales!!
        assertEquals("Hasta 50% dcto." to "plp:medicamentos", sale.discount to sale.target)
        // The sale's end date must lie after the moment the test runs, so the assertion holds only
        // while that content's sale has not ended.
        assertTrue(sale.endDate!!.after(Date()))
    }
}
