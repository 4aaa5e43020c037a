/*
 * Reads and writes the saved login, the onboarding flag and the chosen inventory zone in one
 * private SharedPreferences file. Writes use apply, so they land in memory at once and reach disk
 * in the background. None of the suspend functions switch dispatcher, so each one runs on the
 * caller's dispatcher.
 */
package cl.belbetor.ecommerce.data.sources.preferences

import android.content.Context
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the app keeps across restarts, in the app's shared preferences.
 */
@Singleton
class PreferencesRepository @Inject constructor(
    @ApplicationContext context: Context
) {
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** The stored user, or an error when nobody has logged in (as a user or as guest). */
    suspend fun getUserData(): Result<UserData> {
        // The session key alone decides whether a user is stored; once it is there, a missing name
        // or password reads as an empty string.
        val session = preferences.getString(SESSION, null)
            ?: return Result.Error(IllegalStateException("no user stored"))
        return Result.Success(
            UserData(
                userName = preferences.getString(USER_NAME, "").orEmpty(),
                password = preferences.getString(PASSWORD, "").orEmpty(),
                session = session
            )
        )
    }

    suspend fun saveUserSession(userData: UserData) {
        preferences.edit()
            .putString(USER_NAME, userData.userName)
            .putString(PASSWORD, userData.password)
            .putString(SESSION, userData.session)
            .apply()
    }

    suspend fun clearUserData() {
        // Removes only the three login keys, so the onboarding flag and the inventory zone survive
        // a clear.
        preferences.edit().remove(USER_NAME).remove(PASSWORD).remove(SESSION).apply()
    }

    /**
     * Defaults to true, so onboarding shows on a first run until setShowOnBoarding(false) is
     * saved.
     */
    suspend fun getShowOnBoarding(): Boolean = preferences.getBoolean(SHOW_ON_BOARDING, true)

    suspend fun setShowOnBoarding(show: Boolean) {
        preferences.edit().putBoolean(SHOW_ON_BOARDING, show).apply()
    }

    /** The zone of the chosen sector, restored at start to find its inventory again. */
    suspend fun getInventoryZone(): String? = preferences.getString(INVENTORY_ZONE, null)

    suspend fun saveInventoryZone(zone: String?) {
        // Putting null removes the key, so getInventoryZone then returns null.
        preferences.edit().putString(INVENTORY_ZONE, zone).apply()
    }

    companion object {
        private const val NAME = "app_preferences"
        private const val USER_NAME = "user_name"
        private const val PASSWORD = "password"
        private const val SESSION = "session"
        private const val SHOW_ON_BOARDING = "show_on_boarding"
        private const val INVENTORY_ZONE = "inventory_zone"
    }
}
