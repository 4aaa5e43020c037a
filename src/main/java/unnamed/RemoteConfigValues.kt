package unnamed

/**
 * The remote configuration in force, as the listener emits it.
 */
data class RemoteConfigValues(val maintenance: Boolean)
