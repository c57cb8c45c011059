/*
 * Tests the ads client's binder plumbing against binders in the same process. Creator proxies must
 * write their arguments in a fixed order and return the binder from the reply. ResponseIdHolder
 * must show a remote string, or null when the call fails. AdLoaderBuilderStub must send each
 * transaction code to exactly one builder method. The factories must reuse an attached local
 * interface or wrap any other binder. Remote plays the receiving end: it checks the token, reads
 * the request in order into a shared list and writes a fixed reply.
 */
package ads.client

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import ads.formats.AdManagerOptionsParcel
import ads.formats.NativeAdOptionsParcel
import ads.internal.AdRequestConfigParcel
import ads.internal.AdRequestParcel
import ads.internal.IAdListener
import ads.internal.IAppInstallAdListener
import ads.internal.IContentAdOptions
import ads.internal.ICustomClickListener
import ads.internal.ICustomTemplateListener
import ads.internal.INativeAdListener
import ads.internal.IPublisherAdListener
import ads.internal.ParcelHelper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies working Binder and Parcel classes, so transactions run without a device.
 */
@RunWith(RobolectricTestRunner::class)
class BinderCallsTest {
    /** A binder in this process that checks the token, records the call and writes a reply. */
    private class Remote(private val descriptor: String, private val answer: (Parcel, Parcel) -> Unit) : Binder() {
        /**
         * Holds the last transaction code received, so a test can assert which code a proxy chose.
         */
        var code = 0
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            this.code = code
            // enforceInterface throws when the proxy wrote a different token, which fails the test
            // before any argument is read.
            data.enforceInterface(descriptor)
            answer(data, reply!!)
            // Returning true tells transact the code was handled.
            return true
        }
    }

    /**
     * Every fixed reply writes this one binder, so assertSame proves the proxy returns the reply's
     * binder unchanged.
     */
    private val result = Binder()
    /**
     * Undoes ObjectWrapper.wrap on the receiving side, so the wrapped context can be compared with
     * the string that went in.
     */
    private fun unwrap(binder: IBinder?): Any? = ObjectWrapper.unwrap<Any>(IObjectWrapper.Stub.asInterface(binder!!))

    @Test
    fun creatorProxiesSendTheirArgumentsInOrderAndReturnTheReply() {
        val seen = mutableListOf<Any?>()
        val loaderCreator = Remote("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator") { data, reply ->
            seen.addAll(listOf(unwrap(data.readStrongBinder()), data.readString(), ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR) != null, data.readInt()))
            reply.writeNoException()
            reply.writeStrongBinder(result)
        }
        assertSame(result, AdLoaderBuilderCreatorProxy(loaderCreator).newAdLoaderBuilder(ObjectWrapper.wrap("ctx"), "unit-1", AdRequestParcel(), 5))
        assertEquals(1, loaderCreator.code)
        // The last value arrives as 243799000 although the caller passed 5, so the proxy sends
        // that fixed number instead of its argument.
        assertEquals(listOf<Any?>("ctx", "unit-1", true, 243799000), seen)

        seen.clear()
        val managerCreator = Remote("com.google.android.gms.ads.internal.client.IAdManagerCreator") { data, reply ->
            seen.addAll(listOf(unwrap(data.readStrongBinder()), ParcelHelper.readParcelable(data, AdSizeParcel.CREATOR) != null,
                data.readString(), data.readStrongBinder(), data.readInt(), data.readInt()))
            reply.writeNoException()
            reply.writeStrongBinder(result)
        }
        // Here the arguments are null and then 1 and 7: the null binder reads back as null.
        assertSame(result, AdManagerCreatorProxy(managerCreator).createAdManager(ObjectWrapper.wrap("ctx"), AdSizeParcel(), "unit-2", null, 1, 7))
        // createAdManager goes out as transaction 2, unlike the other creator, which uses 1.
        assertEquals(2, managerCreator.code)
        // Of the two ints, the 1 passed in becomes 243799000 on the wire while the 7 passes
        // through unchanged.
        assertEquals(listOf<Any?>("ctx", true, "unit-2", null, 243799000, 7), seen)

        seen.clear()
        val settingsCreator = Remote("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator") { data, reply ->
            seen.addAll(listOf(unwrap(data.readStrongBinder()), data.readInt()))
            reply.writeNoException()
            reply.writeStrongBinder(result)
        }
        // The 3 passed here is again replaced by 243799000; this test does not check the code.
        assertSame(result, MobileAdsSettingManagerProxy(settingsCreator).newMobileAdsSettingManager(ObjectWrapper.wrap("ctx"), 3))
        assertEquals(listOf<Any?>("ctx", 243799000), seen)
    }

    @Test
    fun responseIdHolderShowsTheRemoteIdAndNullWhenTheCallFails() {
        val reason = Remote("com.google.android.gms.ads.internal.client.IMuteThisAdReason") { _, reply ->
            reply.writeNoException()
            reply.writeString("Ad covered content")
        }
        // toString returns the string read from the reply of transaction 1.
        assertEquals("Ad covered content", ResponseIdHolder(MuteThisAdReasonProxy(reason)).toString())
        assertEquals(1, reason.code)
        // This binder throws from onTransact, so the proxy's call fails inside this process.
        val failing = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean = throw RemoteException("gone")
        }
        // The failure is absorbed: toString gives null instead of throwing.
        assertNull(ResponseIdHolder(MuteThisAdReasonProxy(failing)).toString())
    }

    /**
     * Records the name of each method it reaches and keeps the arguments that the later asserts
     * check.
     */
    private class Builder : AdLoaderBuilderStub() {
        val calls = mutableListOf<String>()
        var templateId: String? = null
        var video: FlagsParcel? = null
        var eventListener: IAdEventListener? = null
        var correlation: CorrelationIdProviderProxy? = null
        override fun build(): IAdLoader? = null.also { calls += "build" }
        override fun setAdEventListener(l: IAdEventListener?) { calls += "setAdEventListener"; eventListener = l }
        override fun setAdListener(l: IAdListener?) { calls += "setAdListener" }
        override fun setNativeAdListener(l: INativeAdListener?) { calls += "setNativeAdListener" }
        override fun setCustomAdListeners(id: String?, t: ICustomTemplateListener?, c: ICustomClickListener?) { calls += "setCustomAdListeners"; templateId = id }
        override fun setAdRequestConfig(c: AdRequestConfigParcel?) { calls += "setAdRequestConfig" }
        override fun setCorrelationIdProvider(p: CorrelationIdProviderProxy?) { calls += "setCorrelationIdProvider"; correlation = p }
        override fun setAppInstallAdListener(l: IAppInstallAdListener?, s: AdSizeParcel?) { calls += "setAppInstallAdListener" }
        override fun setNativeAdOptions(o: NativeAdOptionsParcel?) { calls += "setNativeAdOptions" }
        override fun setPublisherAdListener(l: IPublisherAdListener?) { calls += "setPublisherAdListener" }
        override fun setVideoOptions(o: FlagsParcel?) { calls += "setVideoOptions"; video = o }
        override fun setContentAdOptions(o: IContentAdOptions?) { calls += "setContentAdOptions" }
        override fun setAdManagerOptions(o: AdManagerOptionsParcel?) { calls += "setAdManagerOptions" }
    }

    /**
     * Writes the IAdLoaderBuilder token first, because the stub checks it, then the arguments, and
     * returns transact's result, which is true only for a handled code.
     */
    private fun call(stub: Binder, code: Int, write: (Parcel) -> Unit = {}): Boolean {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IAdLoaderBuilder")
        write(data)
        // Rewinds the parcel, because after writing the position sits at the end and the stub
        // would read nothing.
        data.setDataPosition(0)
        return stub.transact(code, data, reply, 0).also { data.recycle(); reply.recycle() }
    }

    @Test
    fun adLoaderBuilderStubHandsEachCodeToItsBuilderMethod() {
        val builder = Builder()
        // A single null binder, for the setters that take one listener.
        val binder: (Parcel) -> Unit = { it.writeStrongBinder(null) }
        // A single 0 int, for the setters that take one parcelable.
        val noParcel: (Parcel) -> Unit = { it.writeInt(0) }
        // The entries run in insertion order; codes 11 and 12 are left out because the stub
        // handles neither.
        val codes = linkedMapOf(
            1 to ({ _: Parcel -> } to "build"),
            2 to ({ p: Parcel -> p.writeStrongBinder(Binder()) } to "setAdEventListener"),
            3 to (binder to "setAdListener"),
            4 to (binder to "setNativeAdListener"),
            5 to ({ p: Parcel -> p.writeString("template"); p.writeStrongBinder(null); p.writeStrongBinder(null) } to "setCustomAdListeners"),
            6 to (noParcel to "setAdRequestConfig"),
            7 to ({ p: Parcel -> p.writeStrongBinder(Binder()) } to "setCorrelationIdProvider"),
            8 to ({ p: Parcel -> p.writeStrongBinder(null); p.writeInt(0) } to "setAppInstallAdListener"),
            9 to (noParcel to "setNativeAdOptions"),
            10 to (binder to "setPublisherAdListener"),
            13 to ({ p: Parcel -> ParcelHelper.writeObject(p, FlagsParcel(true, true, false)) } to "setVideoOptions"),
            14 to (binder to "setContentAdOptions"),
            15 to (noParcel to "setAdManagerOptions"))
        for ((code, case) in codes) {
            // Each code must be handled and must reach the expected method, read as the last name
            // recorded.
            assertTrue("code $code", call(builder, code, case.first))
            assertEquals("code $code", case.second, builder.calls.last())
        }
        // One name per code shows that no code set off a second method call.
        assertEquals(codes.size, builder.calls.size)
        assertEquals("template", builder.templateId)
        // FlagsParcel(true, true, false) arrives with startMuted true and clickToExpandRequested
        // false, so the stub decoded the parcelable field by field.
        assertTrue(builder.video!!.startMuted && !builder.video!!.clickToExpandRequested)
        // A bare Binder has no local interface attached, so the stub wraps it in
        // AdEventListenerProxy.
        assertTrue(builder.eventListener is AdEventListenerProxy)
        assertNotNull(builder.correlation)

        // Unhandled codes return false and record no call.
        assertFalse(call(builder, 11))
        assertFalse(call(builder, 12))
        assertEquals(codes.size, builder.calls.size)
    }

    @Test
    fun factoriesReuseALocalInterfaceAndWrapAnyOtherBinder() {
        val local = Binder()
        val localCreator = AdLoaderBuilderCreatorProxy(Binder())
        // attachInterface makes the binder answer this token with localCreator, so convert must
        // hand back that very object.
        local.attachInterface(localCreator, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator")
        val factory = AdLoaderBuilderCreatorFactory()
        assertSame(localCreator, factory.convert(local))
        val remote = Binder()
        // A binder with nothing attached is wrapped, and the proxy's asBinder gives back the same
        // binder.
        assertSame(remote, (factory.convert(remote) as AdLoaderBuilderCreatorProxy).asBinder())
        assertNull(factory.convert(null))

        val localManager = AdManagerCreatorProxy(Binder())
        // Attaching again replaces the earlier interface, so the same binder now answers with the
        // manager creator's token.
        local.attachInterface(localManager, "com.google.android.gms.ads.internal.client.IAdManagerCreator")
        val converter = AdManagerCreatorConverter()
        assertSame(localManager, converter.convert(local))
        assertSame(remote, (converter.convert(remote) as AdManagerCreatorProxy).asBinder())
        assertNull(converter.convert(null))
    }
}
