package unnamed

/**
 * The remote configuration in force, as the listener emits it. c: the maintenance switch.
 */
data class r4(val c: Boolean)
