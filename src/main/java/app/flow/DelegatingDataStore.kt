package app.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class DelegatingDataStore(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data

    /**
     * The transform must return a MutablePreferences, or the cast below throws and the update
     * fails.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        delegate.updateData {
            val transformed = transform(it)
            // freeze() is internal to the library; the preferences DataStore delegated to
            // freezes what it stores.
            transformed as MutablePreferences
            transformed
        }
}
