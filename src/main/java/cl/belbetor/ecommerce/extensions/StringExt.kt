package cl.belbetor.ecommerce.extensions

/** "ana rojas soto" → "Ana Rojas Soto" (the rest of each word in lower case). */
fun String.capitalizeEachWord(): String =
    lowercase().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
