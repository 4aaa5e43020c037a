package cl.belbetor.ecommerce.util

fun Boolean?.orEmpty(): Boolean = this ?: false

/** True when every value is true (a null counts as false). */
fun isTrue(vararg values: Boolean?): Boolean = values.all { it == true }

/** True when some value is not true (a null counts as false). */
fun isFalse(vararg values: Boolean?): Boolean = !isTrue(*values)
