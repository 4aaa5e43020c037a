package cl.belbetor.ecommerce.data.sources.remoteConfig.entities

/**
 * GET /config-service/remote-config. A value missing from the reply keeps its default (off).
 */
data class RemoteConfigResponse(val maintenance: MaintenanceResponse?)

data class MaintenanceResponse(val enabled: Boolean?)
