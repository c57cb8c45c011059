/*
 * Tests AdStore, which keeps one Ad per slot plus a purchase flag in the "MIRACAST-X" shared
 * preferences. The tests write each slot through its setter and read it back. They plant broken
 * JSON to check the fallbacks, and check the lower-case output of its md5 helper.
 */
package app.ads

import android.content.Context
import com.dortevo.miracast.chromecast.casttotv.advertisement.Ad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdStoreTest {
    /**
     * Every AdStore call gets this application context, so each test reads the same preferences
     * file it wrote.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun eachSlotKeepsItsAdAndThePurchaseFlagIsKept() {
        AdStore.setBannerAd(context, Ad("b1", "banner_one", true))
        AdStore.setBannerAdTwo(context, Ad("b2", "banner_two", false))
        AdStore.setInterstitialAd(context, Ad("i1", "interstitital_one", true))
        AdStore.setInterstitialAdTwo(context, Ad("i2", "interstitital_two", true))
        AdStore.setNativeAd(context, Ad("n1", "native_ad_main", true))
        AdStore.setNativeAdOther(context, Ad("n2", "native_ad_non_main", false))
        AdStore.setAppOpenAd(context, Ad("o1", "splash_open", true))

        // The slots are listed in setter order, so index 5 is the native-other slot set with
        // isEnabled false.
        val slots = listOf(AdStore.getBannerAd(context), AdStore.getBannerAdTwo(context), AdStore.getInterstitialAd(context),
            AdStore.getInterstitialAdTwo(context), AdStore.getNativeAd(context), AdStore.getNativeAdOther(context), AdStore.getAppOpenAd(context))
        assertEquals(listOf("b1", "b2", "i1", "i2", "n1", "n2", "o1"), slots.map { it.adId })
        // A false flag must come back as false, not as the default.
        assertEquals(listOf(true, false, true, true, true, false, true), slots.map { it.isEnabled })
        assertEquals("native_ad_non_main", slots[5].adTitle)

        // This checks that the purchase flag reads false before anything sets it.
        assertFalse(AdStore.isAppPurchased(context))
        AdStore.setAppPurchased(context, true)
        assertTrue(AdStore.isAppPurchased(context))
    }

    @Test
    fun aSlotWithoutValidJsonFallsBack() {
        // This writes the raw value under the slot's key, skipping the setter. commit() saves it
        // before the read that follows.
        context.getSharedPreferences("MIRACAST-X", Context.MODE_PRIVATE).edit().putString("NATIVE_AD_MAIN", "{broken").commit()
        val native = AdStore.getNativeAd(context)
        assertEquals(listOf("", "", false), listOf(native.adId, native.adTitle, native.isEnabled))
        // Never stored: the default string is no JSON object either.
        assertEquals("", AdStore.getInterstitialAd(context).adId)
        val appOpen = AdStore.getAppOpenAd(context)
        // The app-open slot has its own default ad rather than the empty one.
        assertEquals("YOUR_APP_OPEN_AD_UNIT_ID", appOpen.adId)
        assertTrue(appOpen.isEnabled)
        AdStore.setAppPurchased(context, true)
        // Once the app is purchased, the default app-open ad comes back disabled.
        assertFalse(AdStore.getAppOpenAd(context).isEnabled)
    }

    @Test
    fun md5GivesTheLowerCaseHexDigest() {
        // The digest is 32 lower-case hex characters, and an empty input is still hashed.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AdStore.md5("abc"))
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", AdStore.md5(""))
    }
}
