/*
 * Builds the account menu in two stages. fromEntryToResponse reads a Contentful GenericMenuEntry
 * into response models, resolving image URLs, enum codes and the sale end date.
 * fromResponseToDomain then turns that response into the GenericMenu used by the domain layer.
 * Menu blocks carry nested menu items, while flash sales are a separate list. Null lists are
 * tolerated at both stages, but enum handling differs: the first stage matches codes leniently,
 * while the second converts by name and can throw.
 */
package cl.belbetor.ecommerce.data.sources.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.FlashSaleResponse
import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuBlockResponse
import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuItemResponse
import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuResponse
import cl.belbetor.ecommerce.data.sources.account.entities.RibbonResponse
import cl.belbetor.ecommerce.data.sources.account.entities.TargetTypeResponse
import cl.belbetor.ecommerce.data.sources.account.remote.entities.GenericMenuEntry
import cl.belbetor.ecommerce.domain.usecases.account.entities.FlashSale
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.domain.usecases.account.entities.MenuBlock
import cl.belbetor.ecommerce.domain.usecases.account.entities.MenuItem
import cl.belbetor.ecommerce.domain.usecases.account.entities.Ribbon
import cl.belbetor.ecommerce.domain.usecases.account.entities.SubMenuItem
import cl.belbetor.ecommerce.domain.usecases.account.entities.TargetType
import cl.belbetor.ecommerce.extensions.toDate

import com.contentful.java.cda.image.ImageOption

import javax.inject.Inject

class GenericMenuMapperImpl @Inject constructor() : GenericMenuMapper {

    /**
     * A null entry yields a response whose blocks and blockSales are both null, while a block with
     * no inner items gets an empty list instead. Images are requested as https URLs. endDate is
     * parsed with the pattern yyyy-MM-dd'T'HH:mm through toDate, so a sale without a date keeps a
     * null endDate.
     */
    override fun fromEntryToResponse(cdaEntry: GenericMenuEntry?): GenericMenuResponse =
        GenericMenuResponse(
            blocks = cdaEntry?.blocks?.map { entry ->
                GenericMenuBlockResponse(
                    id = entry.id,
                    name = entry.name,
                    type = entry.type,
                    blockElements = entry.blocks?.map {
                        // targetType and ribbon are found by scanning the response enum values for
                        // a matching code, so an unknown or missing code becomes null instead of
                        // failing. Sub-elements are already wrapped as domain SubMenuItem values
                        // here and pass through unchanged in the second stage.
                        GenericMenuItemResponse(
                            name = it.name,
                            description = it.description,
                            target = it.targetId,
                            image = it.image?.urlForImageWith(ImageOption.https()),
                            targetType = TargetTypeResponse.values().find { type -> type.type == it.type },
                            ribbon = RibbonResponse.values().find { ribbon -> ribbon.value == it.ribbon },
                            setImageTint = it.setImageTint,
                            subElements = it.subElements?.map { SubMenuItem(it.name) },
                            backgroundColor = it.backgroundColor,
                            sendEventSelectContent = it.sendEventSelectContent,
                            valueSelectContentEvent = it.valueSelectContentEvent,
                            promotionId = it.promotionId,
                            promotionName = it.promotionName,
                            creativeName = it.creativeName
                        )
                    } ?: listOf()
                )
            },
            blockSales = cdaEntry?.blockSales?.map { entry ->
                FlashSaleResponse(
                    name = entry.name,
                    description = entry.description,
                    discount = entry.discountTitle,
                    target = entry.targetId,
                    endDate = entry.endDate?.toDate("yyyy-MM-dd'T'HH:mm"),
                    promotionId = entry.promotionId,
                    promotionName = entry.promotionName,
                    sectionId = entry.sectionId,
                    creativeName = entry.creativeName
                )
            }
        )

    /**
     * Null blocks become an empty list, but only the first flash sale is kept. A response with
     * three sales maps only the first one, and a null or empty list gives a null blockSales.
     */
    override fun fromResponseToDomain(info: GenericMenuResponse): GenericMenu =
        GenericMenu(
            blocks = info.blocks?.map { item ->
                MenuBlock(
                    id = item.id,
                    name = item.name,
                    type = item.type,
                    blockItems = item.blocks.map {
                        // Enum conversion here uses valueOf on the response constant's name, so
                        // each TargetTypeResponse and RibbonResponse constant needs a same-named
                        // domain constant or this throws IllegalArgumentException; null stays
                        // null.
                        MenuItem(
                            name = it.name,
                            description = it.description,
                            target = it.target,
                            targetType = it.targetType?.let { type -> TargetType.valueOf(type.name) },
                            image = it.image,
                            ribbon = it.ribbon?.let { ribbon -> Ribbon.valueOf(ribbon.name) },
                            setImageTint = it.setImageTint,
                            subElements = it.subElements,
                            backgroundColor = it.backgroundColor,
                            sendEventSelectContent = it.sendEventSelectContent,
                            valueSelectContentEvent = it.valueSelectContentEvent,
                            promotionId = it.promotionId,
                            promotionName = it.promotionName,
                            creativeName = it.creativeName
                        )
                    }
                )
            } ?: listOf(),
            blockSales = info.blockSales?.firstOrNull()?.let { item ->
                FlashSale(
                    name = item.name,
                    description = item.description,
                    discount = item.discount,
                    target = item.target,
                    endDate = item.endDate,
                    promotionId = item.promotionId,
                    promotionName = item.promotionName,
                    sectionId = item.sectionId,
                    creativeName = item.creativeName
                )
            }
        )

}
