/*
 * Top-level constants shared across the app: Spanish screen labels, date and string format
 * patterns, map and location timing values, numeric literals and UI size fractions. The format
 * strings take String.format-style placeholders, and the date patterns use SimpleDateFormat
 * pattern letters.
 */
package cl.belbetor.ecommerce.util

/**
 * The output is the argument followed by a newline, e.g. "a" becomes "a\n".
 */
const val STRING_BR = "%s\n"

const val EMAIL_CONSTANT = "Email"

const val ADDED_ADDRESS = "added address"

const val CART = "Bolsa de Compra"

const val HOME = "Home"

const val HELP = "help"

const val CATEGORIES = "Categorías"

const val CLUB_PROGRAMS = "Programas Club"

const val DISCOUNTS = "Descuentos"

const val TRANSPARENCY = "Transparencia"

const val TRANSPARENCY_NOTIFICATION = "Notificación de transparencia"

const val MEDICINE_INVOICE = "Cartola Medicamentos"

const val MENU = "Menú"

const val ACCOUNT = "Cuenta"

const val RECIPES = "Recetas"

const val TURNOMATIC = "Tomar Número"

const val THCN = "Tu historia con nosotros"

const val MULTI_STOCK_CONSULT = "Consulta Stock múltiple"

const val ORDERS = "Pedidos"

const val RELATED_PRODUCTS = "Productos relacionados"

const val DEFAULT_RADIUS_SIX_KM = 6

const val DEFAULT_RADIUS_FOUR_KM = 4

const val BOUND_PADDING = 100

const val MAX_RANGE_KILOMETERS = 7.0f

const val EMPTY_STRING = ""

/**
 * Joins two values with a colon, e.g. "x" and "y" give "x:y".
 */
const val ZONE_FORMAT = "%s:%s"

const val PLATFORM = "Android"

const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.pharmacy.ecommerce"

const val SO_ARG = "Android&cdata="

const val CUSTOMER_ID = "customer_id"

const val BANNER = "banner"

const val NO_SERVICE = "Sin servicio"

const val SPANISH_LANGUAGE = "es"

/**
 * Concatenates two strings with nothing between them.
 */
const val ACCOUNT_AVATAR_FORMAT = "%s%s"

const val ACCOUNT_MAX_CELLS = 3

const val PATH_CHANGE_PASSWORD = "change-pass"

const val TERMS_TAG = "terms"

const val POLICY_TAG = "policy"

const val TREATMENT_TAG = "treatment"

const val HUNDRED = 100

/**
 * As a DecimalFormat pattern the % multiplies by 100, so 0.25 prints as "25 %".
 */
const val DECIMAL_PERCENT_FORMAT = "# %"

/**
 * Puts "20" in front of a two-digit year string.
 */
const val FORMAT_YEAR = "20%s"

const val FORMAT_INT = "%d"

const val DATE_INT_FORMAT = "yyyyMMdd"

const val DAY_INT_FORMAT = "dd"

const val DAY_NAME_SHORT_FORMAT = "EEE"

const val DATE_HOUR = "HH:mm"

/**
 * MMMM gives the full month name in the formatter's locale.
 */
const val DATE_DD_MONTH_YEAR_FORMAT = "dd MMMM yyyy"

const val DATE_DAY_MONTH_FORMAT = "dd - MMMM"

const val DATE_MONTH_FORMAT = "MMMM yyyy"

const val DATE_DD_MM_YYYY_FORMAT = "dd/MM/yyyy"

const val DATE_DD_MM_YY_FORMAT = "dd/MM/yy"

const val DATE_YYYY_MM_DD_FORMAT = "yyyy-MM-dd"

/**
 * The largest number of days any month has.
 */
const val DAY_MONTH = 31

const val AFFIRMATIVE_CHOICE = "Si"

const val MAX_UNIT_BY_PRODUCT = 15

const val UNIT_FORMAT = "%s UNID."

const val RECOMMENDER = "Recomendador "

/**
 * Metres in one kilometre, for converting distances.
 */
const val KILOMETERS = 1000

const val MAIN_SCREEN_CONTENT = "MainScreenContent"

const val HOME_CONTENT = "HomeContent"

const val HOME_MAIN_BANNER = "home_main_banner"

const val HOME_TOP_HORIZONTAL = "home_top_horizontal"

const val HOME_MIDDLE_HORIZONTAL = "home_middle_horizontal"

const val HOME_BOTTOM_HORIZONTAL = "home_bottom_horizontal"

const val HOME_FUNCTIONALITY_LIST = "HomeFunctionalityList"

const val HOME_FUNCTIONALITY_LIST_CIRCULAR = "HomeFunctionalityListCircular"

const val VERTICAL_BAR = "|"

const val OFFERS_BRANDS = "offers_brands"

const val OFFERS_CATEGORIES = "offers_categories"

const val DEFAULT_STEP = 3

const val MAX_LENGTH_QUERY = 5

const val MAX_RECENTLY_SEARCHED = 5

const val MAX_RECENTLY_VIEWED = 5

const val MAX_LINES_ONE = 1

const val MAX_LINES_TWO = 2

const val MAX_LINES_THREE = 3

const val MAX_LINES_FOUR = 4

const val NAME_WHATSAPP = "whatsapp"

const val SEARCH = "Buscador"

/**
 * Builds a key=value pair, e.g. "q" and "x" give "q=x".
 */
const val SEARCH_EXPRESSION = "%s=%s"

const val MARGIN_DIMENSION_IMAGE = 30

const val STATUS_ORDER_COMPLETED = "completed"

const val OFFERS = "Ofertas"

const val WISHLIST = "Wishlist"

const val ONE_DAY_HOURS = 24

/**
 * Two values joined by a comma with no space.
 */
const val FORMAT_ROUTE_POINT = "%s,%s"

const val SPACE = " "

const val DATE_SELECTOR_PLACEHOLDER = "DD/MM/AAAA"

/**
 * %S upper-cases the formatted text; digits and the decimal point are unchanged.
 */
const val GOOGLE_NAVIGATION = "google.navigation:q=%S,%S"

/**
 * Waze deep link: ll takes the two coordinates, and navigate=yes starts routing.
 */
const val WAZE_NAVIGATION = "https://www.waze.com/ul?ll=%S,%S&navigate=yes"

/**
 * A country filter in the "country:xx" form used by place lookups.
 */
const val PLACE_COUNTRY_CODE = "country:co"

const val PAGE = "Page "

const val CUSTOMER_NO = "customer_no"

const val SEVEN = 7

const val FORMAT_ONE_STRING = "%s"

const val FORMAT_DEEPLINK = "%s%s"

const val FORMAT_TWO_STRING = "%s %s"

const val UTF_8 = "UTF-8"

/**
 * 4096, i.e. 4 KiB when counted in bytes.
 */
const val BUFFER_SIZE = 4096

const val COLON = ":"

const val LOCATION_NUM_UPDATES = 2

const val OPEN_TYPE_ALL_IMAGE = "image/*"

/**
 * Earth's radius in kilometres, so distances computed with it come out in km.
 */
const val R_EARTH = 6378.0

const val TWO = 2

const val GRADE_180 = 180

const val FOUR = 4

const val ZEROD = 0.0

const val ONE = 1

const val COMMA = ","

const val LOCATION_RANGE_LIMIT = 10000

/**
 * Milliseconds, like the Long location values that follow.
 */
const val LOCATION_REFRESH_TIME = 5000L

const val LOCATION_INTERVAL = 10000L

/**
 * 1000 × 60 × 2 = 120000 ms, i.e. two minutes.
 */
const val LOCATION_TIME_THRESHOLD = 1000 * 60 * 2L

const val USER_ID = "user_id"

const val ZERO = 0

const val ZEROF = 0.0f

const val ZEROL = 0L

const val SLASH = "/"

/**
 * The largest hour and minute on a 24-hour clock, both inclusive.
 */
const val MAX_HOUR = 23

const val MAX_MINUTES = 59

const val EIGHT = 8

const val NINE = 9

const val THREE = 3

const val TIME_DELAY = 2200L

const val HYPHEN = "-"

const val UNDERSCORE = "_"

const val LIMIT_PRODUCT_STOCK = 5

const val LIMIT_ITEMS_STOCK = 8

const val BREAK = "\n"

const val FIVE = 5

/**
 * Seconds in an hour as an Int; DELAY_ONE_HOUR_IN_SECONDS holds the same 3600 as a Long.
 */
const val ONE_HOUR = 3600

const val DELAY_3S = 3000L

const val DELAY_4S = 4000L

const val DELAY_500L = 500L

const val DELAY_100L = 100L

const val ONE_NEGATIVE = -1

const val ONE_MIN = 60

const val PLUS_SIGN = "+"

const val DELAY_1S = 1000L

const val DELAY_8S = 8_000L

const val DELAY_4500MS = 4500L

/**
 * 60 × 60 = 3600 seconds.
 */
const val DELAY_ONE_HOUR_IN_SECONDS = 60L * ONE_MIN

const val TEN = 10

const val TWELVE = 12

const val TWENTY_FIVE = 25

const val MIN_SERIAL_LENGTH = 4

const val ELEVEN = 11

/**
 * Prefixes '#', e.g. "a" gives "#a".
 */
const val HASHTAG_FORMAT = "#%s"

const val DOCUMENT_TYPE_PDF = ".pdf"

const val QUESTION_MARK = "?"

/**
 * The %s goes after "Boleta " and before the .pdf extension.
 */
const val CUSTOMER_INVOICE_ORDER_FILE_NAME = "Boleta %s.pdf"

const val SIX = 6

const val FORMAT_FLOAT = "%f"

const val POINT = "."

const val PDP = "pdp"

const val PLP = "plp"

const val PDP_MAYUS = "PDP"

const val PLP_MAYUS = "PLP"

/**
 * A cookie-style domain attribute, e.g. ";domain=x".
 */
const val FORMAT_WEB_DOMAIN = ";domain=%s"

/**
 * The space after "tel:" is kept in the formatted result.
 */
const val PHONE_DIAL_FORMAT = "tel: %s"

const val FORMAT_HRS = "%s hrs."

const val EQUAL_SIGN = "="

const val AND_SIGN = "&"

const val TAG_BTN_LOCATION_MAPS = "GoogleMapMyLocationButton"

/**
 * Each FRACTION_n holds n percent as a Float, e.g. FRACTION_5 is 0.05 and FRACTION_100 is 1.
 */
const val FRACTION_70 = 0.70f

const val FRACTION_88 = 0.88f

const val FRACTION_85 = 0.85f

const val FRACTION_86 = 0.86f

const val FRACTION_100 = 1f

const val FRACTION_90 = 0.9f

const val FRACTION_30 = 0.3f

const val FRACTION_40 = 0.4f

const val FRACTION_93 = 0.93f

const val FRACTION_35 = 0.35f

const val FRACTION_25 = 0.25f

const val FRACTION_50 = 0.5f

const val FRACTION_60 = 0.6f

const val FRACTION_80 = 0.8f

const val FRACTION_10 = 0.1f

const val FRACTION_53 = 0.53f

const val FRACTION_5 = 0.05f

const val TWO_THOUSAND = 2000

const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"

const val ZOOM_MIN = 13f

const val ZOOM_MAX = 26f

const val ZOOM_NORMAL = 15f

const val ZOOM_17 = 17f
const val THOUSAND = 1000

/**
 * A Char, unlike the String constants around it.
 */
const val ZEROC = '0'

const val FIFTEEN = 15

const val FIFTY = 50

const val FOURTYEIGHT = 48

/**
 * The quoted 'Z' is printed literally, not as the zone offset, so the text only reflects UTC if
 * the formatter's zone is set to UTC.
 */
const val FORMAT_DATE_ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

const val FORMAT_DATE_ISO2 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"

const val FORMAT_DATE_NO_TIMEZONE = "yyyy-MM-dd'T'HH:mm"

/**
 * Month and day are unpadded, with a 12-hour clock and an AM/PM marker; FORMAT_DATE_ISO4 differs
 * only by padding month and day.
 */
const val DATE_NOTIFICATION = "M/d/yyyy h:mm:ss a"

/**
 * XXX writes the offset as +hh:mm, or Z when the offset is zero.
 */
const val FORMAT_DATE_ISO3 = "yyyy-MM-dd'T'HH:mm:ssXXX"

const val FORMAT_DATE_ISO4 = "MM/dd/yyyy h:mm:ss a"

const val ACCESO_SIC = "acceso sic"

const val ALPHA_COLOR_50 = 0.5f

const val ALPHA_COLOR_20 = 0.2F

const val DELAY_ML_NORMAL = 700

const val DELAY_150 = 150L

const val DELAY_700L = 700L

const val TIMEOUT = 2L

const val DELAY_300L = 300L

const val COUNTDOWN_INTERVAL = 1000L

const val DELAY_ANIMATION_BOTTOMBAR = 500

const val DELAY_ANIMATION_TOOLTIP = 1500

/**
 * 5 × 60 × 1000 = 300000 ms, five minutes.
 */
const val LOCATION_EXPIRATION_TIME = 5 * 60 * 1000L

/**
 * 12000 ms, twelve seconds.
 */
const val TOOLTIP_DISPLAY_TIME = 12_000L

const val URL_CONSTANT = "URL"
