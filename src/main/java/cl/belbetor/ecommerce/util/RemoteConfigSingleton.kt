/*
 * Holds process-wide remote config values; null until something assigns them.
 */
package cl.belbetor.ecommerce.util

import unnamed.RemoteConfigValues

object RemoteConfigSingleton {
    var values: RemoteConfigValues? = null
}
