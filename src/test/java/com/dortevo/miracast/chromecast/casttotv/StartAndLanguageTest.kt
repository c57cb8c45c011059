/*
 * Drives the app's start under Robolectric through the App helpers. Each test launches the
 * manifest's launcher activity and runs the main looper until the splash starts another screen. It
 * then checks the intent sent, the ad units stored in AdStore, or the language picker's saved
 * choice and restart. Tests that need a database document write one to a temporary file and point
 * FirebaseDatabase.FILE_PROPERTY at it before launching. After each test, the open activities,
 * that property and the default locale are reset so the next test starts from the same state.
 */
package com.dortevo.miracast.chromecast.casttotv

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdStore
import com.dortevo.miracast.chromecast.casttotv.activities.MainActivity
import com.dortevo.miracast.chromecast.casttotv.activities.SplashActivity
import com.dortevo.miracast.chromecast.casttotv.helper.AppLanguage
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.App
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartAndLanguageTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = App.context
    /**
     * Read when the test instance is built, before the test body runs, so restore can reset the
     * default locale to it.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restore() {
        // Destroys the activities opened through App first, so none of them keeps running into the
        // next test.
        App.closeAll()
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
        Locale.setDefault(defaultLocale)
    }

    /**
     * Writes the JSON as database.json in this test's temporary folder and points
     * FirebaseDatabase.FILE_PROPERTY at it. It must run before App.launch for the splash to read
     * it. A second call in one test fails, because newFile refuses an existing name.
     */
    private fun database(json: String) {
        val file = folder.newFile("database.json").apply { writeText(json) }
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.path)
    }

    @Test
    fun aFirstLaunchReachesTheLanguageScreenALaterOneMainActivity() {
        // With no language saved, the splash routes to AppLanguage with an empty "from" extra, the
        // same value the later tests pass to mark a first run.
        val first = App.nextScreen(App.launch())!!
        assertEquals(AppLanguage::class.java.name, first.component!!.className)
        assertEquals("", first.getStringExtra("from"))

        // Marking the language as set is enough for a second launch to route to MainActivity
        // instead.
        AppLanguage.companion.setLanguageSet(context, true)
        assertEquals(MainActivity::class.java.name, App.nextScreen(App.launch())!!.component!!.className)
    }

    @Test
    fun aSplashLeftBeforeItRoutesOpensNothingLater() {
        // The only ad unit is disabled. The test leaves the splash after one second of looper
        // time, closes it, then waits up to five more seconds to confirm no screen is started
        // afterwards.
        database("""{"miracastX": {"1": {"ad_title": "splash_open", "ad_id": "open-1", "isEnabled": false}}}""")
        val splash = App.launch()
        App.idle(1000)
        App.closeAll()
        assertNull(App.nextScreen(splash, 5000))
    }

    @Test
    fun theAdUnitsOfTheDatabaseDocumentEndUpInAdStore() {
        // There are four entries: a banner, a second interstitial, an app-open unit and a title
        // matching no slot. The checks show an id is stored even when isEnabled is false, and the
        // unmatched title fills no slot.
        database("""{"miracastX": {
            "1": {"ad_title": "banner_one", "ad_id": "banner-1", "isEnabled": true},
            "2": {"ad_title": "interstitital_two", "ad_id": "inter-2", "isEnabled": false},
            "3": {"ad_title": "splash_open", "ad_id": "open-1", "isEnabled": true},
            "4": {"ad_title": "unknown", "ad_id": "x", "isEnabled": true}}}""")
        // Waiting until the splash routes on gives the database read time to complete before
        // AdStore is queried.
        App.nextScreen(App.launch())!!
        assertEquals("banner-1", AdStore.getBannerAd(context).adId)
        assertFalse(AdStore.getInterstitialAdTwo(context).isEnabled)
        assertEquals("inter-2", AdStore.getInterstitialAdTwo(context).adId)
        assertEquals("open-1", AdStore.getAppOpenAd(context).adId)
        assertEquals("", AdStore.getBannerAdTwo(context).adId)
    }

    @Test
    fun aPurchasedAppSkipsConsentAndAds() {
        database("""{"miracastX": {"1": {"ad_title": "banner_one", "ad_id": "banner-1", "isEnabled": true}}}""")
        // The purchased flag is set before launch. The splash then shows no dialog and stores no
        // banner id despite the enabled entry, yet still routes to the language screen.
        AdStore.setAppPurchased(context, true)
        val splash = App.launch()
        val next = App.nextScreen(splash)!!
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("", AdStore.getBannerAd(context).adId)
        assertEquals(AppLanguage::class.java.name, next.component!!.className)
    }

    /**
     * Opens AppLanguage directly with the given "from" extra, then runs the looper 1100 ms, the
     * same first-second wait App.tap allows before a click.
     */
    private fun openLanguages(from: String): AppLanguage {
        val screen = App.open<AppLanguage>(Intent(context, AppLanguage::class.java).putExtra("from", from))
        App.idle(1100)
        return screen
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so row must be
     * one on screen.
     */
    private fun pick(screen: AppLanguage, row: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.rvLanguages)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        App.idle()
    }

    @Test
    fun pickingALanguageSavesAndAppliesItAndRestartsTheApp() {
        val screen = openLanguages("")
        // Row 4 is expected to give "fr". It is saved under LOCALE in the MIRACAST-X preferences,
        // applied to the screen's resources and marked as set, and the app restarts at
        // SplashActivity with CLEAR_TASK.
        pick(screen, 4)
        assertEquals("fr", context.getSharedPreferences("MIRACAST-X", Context.MODE_PRIVATE).getString("LOCALE", null))
        assertEquals("fr", screen.resources.configuration.locale.language)
        assertTrue(AppLanguage.companion.isLanguageSet(context))
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun pickingTheCurrentLanguageGoesOnOnFirstRunAndClosesFromTheDrawer() {
        val firstRun = openLanguages("")
        // Row 0 is the current language, so nothing restarts: on a first run the screen goes on to
        // MainActivity and finishes.
        pick(firstRun, 0)
        assertEquals(MainActivity::class.java.name, shadowOf(firstRun).nextStartedActivity.component!!.className)
        assertTrue(AppLanguage.companion.isLanguageSet(context))
        assertTrue(firstRun.isFinishing)

        // When opened with "main", the same pick only finishes the screen and starts nothing.
        val fromDrawer = openLanguages("main")
        pick(fromDrawer, 0)
        assertTrue(fromDrawer.isFinishing)
        assertNull(shadowOf(fromDrawer).nextStartedActivity)
    }
}
