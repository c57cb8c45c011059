package app.flow

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowUtilsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun editThroughDelegatingDataStoreStoresTheEdit() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("app.preferences_pb").apply { delete() } }
        val key = stringPreferencesKey("LOCALE")
        val dataStore = DelegatingDataStore(store)

        val stored = FlowUtils.edit(dataStore) { it[key] = "fr" }

        assertEquals("fr", stored[key])
        assertEquals("fr", dataStore.data.first()[key])
        scope.cancel()
    }
}
