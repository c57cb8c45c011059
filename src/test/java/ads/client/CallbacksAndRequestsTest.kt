/*
 * Tests how the ads client delivers results. The initialisation callback must finish SdkManager
 * and tell every waiting listener, and the runnables must drive the manager. The adapters carry ad
 * callbacks to app listeners, and request parameters are derived from AdRequestBuilder. Two
 * creators can build an ad locally, through a remote creator or by a fallback that a flag
 * switches. Flags are cleared after each test, so switching on the remote native delegate in one
 * test cannot reach the others.
 */
package ads.client

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.widget.FrameLayout
import ads.api.AdLoadedInfo
import ads.common.DeviceUtils
import ads.internal.AdRequestParcel
import callbacks.ResultListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import initialization.InitListener
import initialization.InitStatus
import internal.Flags
import internal.NativeAdViewDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CallbacksAndRequestsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun clearFlags() = FlagsProvider.getStore().clear()

    @Test
    fun resultsCallbackGivesEveryPendingListenerTheOneStatus() {
        val manager = SdkManager()
        val got = mutableListOf<InitStatus>()
        manager.initialize(context, InitListener { got += it })
        // A second initialize before any result also waits; both listeners stay pending while the
        // manager is initializing.
        manager.initialize(context, InitListener { got += it })
        assertTrue(manager.initializing)

        // One status list delivered once is enough to finish initialisation for all pending
        // listeners.
        ResultsCallback(manager, AccessMarker()).onStatusesReceived(listOf("adapter ready"))

        assertTrue(manager.initialized)
        assertFalse(manager.initializing)
        // The pending listeners are dropped after delivery.
        assertTrue(SdkManager.getListeners(manager).isEmpty())
        assertEquals(2, got.size)
        // Both listeners receive the same InitStatus object, built once from the list.
        assertSame(got[0], got[1])
        assertEquals(listOf<Any>("adapter ready"), got[0].statuses)
    }

    @Test
    fun runnablesCallTheManager() {
        val manager = SdkManager()
        // AdViewRunnable only hands the context to the manager and does not start initialising;
        // AdInitRunnable does.
        AdViewRunnable(manager, context, "ignored").run()
        assertSame(context, manager.context)
        assertFalse(manager.initializing)
        AdInitRunnable(manager, context, "ignored").run()
        assertTrue(manager.initializing)
    }

    @Test
    fun resultCallbackAdapterReportsSuccessOnlyWithAResultAndFailuresAsAdErrors() {
        val events = mutableListOf<Any?>()
        val listener = object : ResultListener {
            override fun onSuccess(result: Any?) { events += result }
            override fun onFailure(error: AdError) { events += error.message }
        }
        ResultCallbackAdapter(listener, null).onAdLoaded()
        // With a null result, onAdLoaded reports nothing, not even a success with null.
        assertTrue(events.isEmpty())
        ResultCallbackAdapter(listener, "ad").onAdLoaded()
        // A failure reaches onFailure as an AdError carrying the parcel's message, No fill.
        ResultCallbackAdapter(listener, "ad").onAdFailedToLoad(AdErrorParcel(3, "No fill"))
        assertEquals(listOf<Any?>("ad", "No fill"), events)
        // A null listener must not make onAdLoaded throw.
        ResultCallbackAdapter(null, "ad").onAdLoaded()
    }

    @Test
    fun listenerWrapperLogsTheUnitAndClosingTaskCloses() {
        val log = mutableListOf<String>()
        val wrapper = AdListenerWrapper(InterstitialAdController("unit-7") { log += it })
        wrapper.onAdLoaded(AdLoadedInfo())
        wrapper.onAdClosed()
        // Both callbacks log the controller's ad unit id, once each.
        assertEquals(listOf("unit-7", "unit-7"), log)

        var closed = false
        ClosingTask { closed = true }.onClosed()
        assertTrue(closed)
    }

    @Test
    fun adRequestParamsKeepViewsCopiesAndExtrasByClassName() {
        val builder = AdRequestBuilder()
        builder.keywords += "tv"
        builder.testDeviceIds += "device-1"
        builder.mediationExtras.putBundle(String::class.java.name, Bundle().apply { putString("k", "v") })
        val params = AdRequestParams(builder, null)

        // Extras are keyed by class name, so String finds its bundle and Int finds none.
        assertEquals("v", params.getMediationExtras(String::class.java).getString("k"))
        assertNull(params.getMediationExtras(Int::class.java))
        // getKeywords returns a copy, so adding cast leaves the params with tv only.
        params.getKeywords().add("cast")
        assertEquals(listOf("tv"), params.getKeywords())
        // getTestDeviceIds rejects changes, yet it shows device-3 added to the builder afterwards,
        // so it is a read-only view of the builder's list.
        try {
            params.getTestDeviceIds().add("device-2")
            throw AssertionError("the test device ids can be changed")
        } catch (expected: UnsupportedOperationException) {
        }
        builder.testDeviceIds += "device-3"
        assertTrue(params.getTestDeviceIds().contains("device-3"))

        // Gives the device an ANDROID_ID before the test device id is read from DeviceUtils.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "1234abcd")
        assertFalse(params.isTestDevice(context))
        builder.testDeviceIds += DeviceUtils.getTestDeviceId(context)
        assertTrue(params.isTestDevice(context))
        builder.testDeviceIds -= DeviceUtils.getTestDeviceId(context)
        // The device also counts as a test device when its id is only in the global MobileAds
        // settings and not in the request.
        MobileAds.getInstance().settings.testDeviceIds += DeviceUtils.getTestDeviceId(context)
        assertTrue(params.isTestDevice(context))
        // Cleared because the MobileAds instance outlives this test.
        MobileAds.getInstance().settings.testDeviceIds.clear()
    }

    /**
     * Records what the remote path passes in and returns null.
     */
    private class Creator : IRemoteAdCreator {
        val calls = mutableListOf<Any?>()
        override fun createInterstitialAd(context: IObjectWrapper, adSize: AdSizeParcel, adUnitId: String, adRequest: AdRequestParcel, version: Int): AdManager? =
            null.also { calls.addAll(listOf(ObjectWrapper.unwrap<Any>(context), adSize, adUnitId, adRequest, version)) }
        override fun createNativeAdViewDelegate(layout: IObjectWrapper, overlay: IObjectWrapper): NativeAdViewDelegate? =
            null.also { calls.addAll(listOf(ObjectWrapper.unwrap<Any>(layout), ObjectWrapper.unwrap<Any>(overlay))) }
        override fun asBinder(): IBinder? = null
    }

    /**
     * Records what the fallback path passes in and returns known objects, so sameness can be
     * checked.
     */
    private class Local : AdLoaderFactory.LocalFactory {
        val delegate = EmptyNativeAdViewDelegate()
        val calls = mutableListOf<Any?>()
        override fun createAd(context: Context, adSize: AdSizeParcel, adUnitId: String, adRequest: AdRequestParcel, type: Int): Any =
            "local ad".also { calls.addAll(listOf(context, adSize, adUnitId, adRequest, type)) }
        override fun createNativeAdViewDelegate(context: Context, layout: FrameLayout, overlay: FrameLayout): NativeAdViewDelegate =
            delegate.also { calls.addAll(listOf(context, layout, overlay)) }
    }

    @Test
    fun interstitialAdCreatorBuildsThroughItsThreeWays() {
        val local = Local()
        val size = AdSizeParcel()
        val request = AdRequestParcel()
        val creator = InterstitialAdCreator(AdLoaderFactory(local), context, size, "unit-3", request)

        // createLocalAd does not call the local factory, since local.calls holds only the
        // fallback's call at the end.
        assertTrue(creator.createLocalAd() is LocalAdResult)
        val remote = Creator()
        assertNull(creator.createRemoteAd(remote))
        // The remote path unwraps to the same context and sends 243799000 last.
        assertEquals(listOf<Any?>(context, size, "unit-3", request, 243799000), remote.calls)
        assertEquals("local ad", creator.createFallbackAd())
        // The fallback calls the local factory with type 2.
        assertEquals(listOf<Any?>(context, size, "unit-3", request, 2), local.calls)
    }

    @Test
    fun nativeAdViewDelegateFactoryBuildsThroughItsThreeWays() {
        val local = Local()
        val broker = AdLoaderFactory(local)
        val layout = FrameLayout(context)
        val overlay = FrameLayout(context)
        val factory = NativeAdViewDelegateFactory(broker, layout, overlay, context)

        assertTrue(factory.createLocalAd() is EmptyNativeAdViewDelegate)
        val remote = Creator()
        factory.createRemoteAd(remote)
        // The remote creator gets the wrapped layout and overlay, without the context.
        assertEquals(listOf<Any?>(layout, overlay), remote.calls)
        // The flag is off by default: the delegate is built in this process.
        assertSame(local.delegate, factory.createFallbackAd())
        assertEquals(listOf<Any?>(context, layout, overlay), local.calls)

        // On: the remote creator is loaded from Google Play services, which this device lacks.
        FlagsProvider.getStore()[Flags.NATIVE_AD_VIEW_DELEGATE_REMOTE] = true
        // With the flag on and no Google Play services, the fallback returns null instead of
        // throwing. It stores an error reporter on the broker and logs the failure under
        // ClientLog's Ads tag.
        assertNull(factory.createFallbackAd())
        assertNotNull(AdLoaderFactory.getErrorReporter(broker))
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg.startsWith("AdLoaderFactory.createNativeAdViewDelegate failed") })
    }
}
