package unnamed

/**
 * The remote configuration as fetched (ConfigDataSource.getRemoteConfiguration).
 */
class RemoteConfiguration
