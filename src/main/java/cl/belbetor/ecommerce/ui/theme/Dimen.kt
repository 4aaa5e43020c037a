/*
 * Holds the app's shared sizing values as top-level constants for the Compose UI theme. Plain
 * Float and Int numbers are `const val`, while dp and sp values are ordinary `val`s, because
 * `const` accepts only primitives and strings. Nothing here has state or behaviour; callers read
 * these values directly, so changing one changes every screen that uses it.
 */
package cl.belbetor.ecommerce.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Fractions written as Floats between 0 and 1, for example 0.25f for a quarter; they carry no
 * unit.
 */
const val TEN_PERCENT = 0.1f
const val FIFTEEN_PERCENT = 0.15f
const val TWENTY_PERCENT = 0.2f
const val TWENTY_FIVE_PERCENT = 0.25f
const val THIRTY_PERCENT = 0.3f

const val ONE_FLOAT = 1.0f

/**
 * The transparent radius is 4 larger than the hole radius, so changing one without the other
 * changes that gap.
 */
const val CHART_HOLE_RADIUS = 60f
const val TRANSPARENT_HOLE_RADIUS = 64f

const val SLICE_TEXT_SIZE = 10f
const val SLICE_SPACE = 5f

/**
 * A bare Int with no unit; a caller must convert it itself before it can be used as a size.
 */
const val CHART_HEIGHT = 240
const val CORNER_RADIUS_TOOLTIP = 10f

const val ARROW_ROTATE_FACTOR = 180f

const val LINE_HEIGHT_FACTOR = 1

/**
 * Maximum line counts for product names; the limit is stricter in the vertical list (2) than in
 * the horizontal or card layouts (3 or 4).
 */
const val VERTICAL_PRODUCT_NAME_MAX_LINE = 2

const val HORIZONTAL_PRODUCT_NAME_MAX_LINE = 3

const val VERTICAL_CARD_PRODUCT_NAME_MAX_LINE = 3

const val HORIZONTAL_TRANSACTIONAL_PRODUCT_NAME_MAX_LINE = 4

const val SINGLE_LINE = 1

/**
 * Grouped by purpose only by the comments; the names mix capitalisation styles, so look a value up
 * by its exact name.
 */
val ZeroDp = 0.dp
val oneDp = 1.dp
val twoDp = 2.dp
val threeDp = 3.dp
val FourDp = 4.dp
val FiveDp = 5.dp
val SixDp = 6.dp
val EightDp = 8.dp

// elevation
val MiniElevation = 3.dp
val NormalElevation = 5.dp
val highElevation = 8.dp

// margin & padding
val small50 = 4.dp
val Small75 = 6.dp
val small100 = 8.dp
val Small120 = 10.dp
val small150 = 12.dp
val Small175 = 14.dp
val normal100 = 16.dp
val Normal125 = 20.dp
val Normal150 = 24.dp
val Normal162 = 26.dp
val Normal175 = 28.dp
val large100 = 32.dp
val large125 = 40.dp
val large150 = 48.dp
val Large162 = 52.dp
val Large175 = 56.dp
/**
 * Has the same 40 dp as large125 but is a separate value, so editing one leaves the other
 * unchanged.
 */
val normal250 = 40.dp

// text size
val TextRibbon = 7.sp
val TextExtraMini = 8.sp
val TextMini = 10.sp
val Text_11sp = 11.sp
val textSmall = 12.sp
val TextMedium = 14.sp
val textNormal = 16.sp
val textLarge = 20.sp
val TextExtraLarge = 24.sp

// line height
val LineHeightSmall = 20.sp
val HeightMedium = 30.sp
val HeightNormal = 60.sp

// icon size
val ImageIconExtraSmall = 12.dp
val ImageIconSmall = 16.dp
val ImageIconMedium = 24.dp
val ImageIcon = 25.dp
val ImageIconSelected = 27.dp

// image size
val ImageExtraMini = 30.dp
val ImageSuperMini = 40.dp
val ImageEmptyView = 60.dp
val ImageMedium = 70.dp
val ImageMini = 80.dp
val ImageLarge = 260.dp

val WelcomeBottomSheetIcon = 135.dp

// Default size constants
val DefaultSizeToolbar = 60.dp
val SearchTextFieldHeight = 40.dp
val DefaultSizeIconDelete = 36.dp

// Banner size
val BannerMinImageHeight = 100.dp
val BannerImageHeight = 160.dp
val BannerContainerMinHeight = 170.dp
val BannerContainerMaxHeight = 200.dp
val bannerMainImageHeight = 115.dp

// Card sizes
val CardWidthMin = 300.dp
val CardHeightMin = 280.dp
val CardHeightMax = 320.dp

// Functionality ro icons
val FunctionalityCardSize = 64.dp
val FunctionalityCircularSize = 84.dp
val FunctionalityColumnSize = 100.dp
val FunctionalityTextSize = 80.dp
val FunctionalityIconSize = 28.dp
val FunctionalityIconSizeHome = 35.dp

val FunctionalityIconHomeWidth = 52.dp
val FunctionalityIconHomeHeight = 64.dp

val FunctionalityHomeCardWidth = 100.dp
val FunctionalityHomeCardHeight = 136.dp

// divider
val DividerWidth = 28.dp

val VerticalImageHeight = 80.dp
val HorizontalCardWidth = 150.dp

val labelCartWidth = 72.dp
val labelCartHeight = 24.dp

val SmallDevice = 380.dp

// Item size
val VerticalItemImageSize = 64.dp

val VerticalItemTextWidth = 168.dp

val HorizontalItemWidth = 240.dp
val HorizontalItemHeight = 140.dp

val TurnInfoCardWidth = 320.dp
val OrdersCardHeight = 128.dp
val AvatarSize = 70.dp

val ProgramsAndBenefitsCardHeight = 116.dp

val DniImageHeight = 260.dp

// Drawer
val DrawerLinkIconSize = 46.dp

val ExpandedDropDownHeight = 200.dp
/**
 * Has the same 8 dp as small100, kept as its own value.
 */
val expandedSmall100 = 8.dp

val AssistedBannerHeight = 110.dp

val shoppingStepSize = 60.dp

val ShoppingOtherCitiesHeight = 270.dp

val RouteToolbarIconSize = 22.dp

val HomeTopCardHeight = 122.dp

val BottomBarCellHeight = 50.dp
val BottomBarCellSelectedHeight = 52.dp

val SpecialityImageSize = 100.dp

val TransparencyBannerHeight = 120.dp

val COVERAGE_HEIGHT = 320.dp

val LogoImageSize = 100.dp

/**
 * A negative offset of 5 dp.
 */
val TOOLTIP_OFFSET = (-5).dp

val FlashSaleButtonMinHeight = 30.dp
val DistrictSkeletonWidth = 120.dp
val AddressSkeletonWidth = 154.dp
val DetailProductSkeletonHeight = 520.dp
val DetailProductCardVerticalWidth = 138.dp
val DetailProductCardVerticalHeight = 260.dp

val ActualPricesCardSkeletonWidth = 60.dp
val PricesCardDiscountSkeletonWidth = 110.dp

val AccountCardListSkeletonHeight = 248.dp
val AccountCardSkeletonHeight = 95.dp

val ZeroSpacing = 0.sp
/**
 * Built from a Double (0.5), unlike the other entries, which use whole numbers.
 */
val PointFiveSpacing = 0.5.sp

val GoogleMapMinHeight = 350.dp

val ProductVerticalAddItemHeight = 36.dp
