package cl.belbetor.ecommerce.util

import unnamed.r4

object RemoteConfigSingleton {
    /**
     * Null until something assigns it; every reader must handle null.
     */
    var values: r4? = null
}
