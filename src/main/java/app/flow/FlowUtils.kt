package app.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

object FlowUtils {

    suspend fun edit(
        dataStore: DataStore<Preferences>,
        block: suspend (MutablePreferences) -> Unit
    ): Preferences {
        // The current preferences are copied into a mutable set, and that set becomes the stored
        // value, which meets the cast in DelegatingDataStore.
        return dataStore.updateData {
            val unsafeValue = it.toMutablePreferences()
            block(unsafeValue)
            unsafeValue
        }
    }
}
