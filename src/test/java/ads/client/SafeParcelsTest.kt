/*
 * Tests the SafeParcel readers of four parcelables. Each must read back what its own writeToParcel
 * wrote, skip fields it does not know and leave unwritten fields at their defaults. read writes
 * into a fresh parcel, rewinds it, decodes it with the given creator and recycles the parcel.
 */
package ads.client

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeParcelsTest {
    private fun <T> read(creator: Parcelable.Creator<T>, write: (Parcel) -> Unit): T {
        val parcel = Parcel.obtain()
        write(parcel)
        // Rewinds so that createFromParcel starts at the header the writer put first.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    /** An object header around unknown fields 98 and 99, with the known fields between them. */
    private fun withUnknownFields(known: (Parcel) -> Unit): (Parcel) -> Unit = { parcel ->
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 99, "unknown", false)
        known(parcel)
        SafeParcelWriter.writeInt(parcel, 98, 7)
        SafeParcelWriter.finishObjectHeader(parcel, header)
    }

    @Test
    fun eachCreatorReadsBackWhatItsParcelableWrote() {
        assertEquals("tv", read(ParcelableString.CREATOR) { ParcelableString("tv").writeToParcel(it, 0) }.content)
        val pair = read(StringPairParcelable.CREATOR) { StringPairParcelable("a", "b").writeToParcel(it, 0) }
        assertEquals(listOf("a", "b"), listOf(pair.firstValue, pair.secondValue))
        val volume = read(VolumeConfigParcel.CREATOR) { VolumeConfigParcel(40, 1).writeToParcel(it, 0) }
        // VolumeConfigParcel(40, 1) maps to appVolume 40 and appMuted 1.
        assertEquals(listOf(40, 1), listOf(volume.appVolume, volume.appMuted))
        val flags = read(FlagsParcel.CREATOR) { FlagsParcel(true, false, true).writeToParcel(it, 0) }
        assertEquals(listOf(true, false, true), listOf(flags.startMuted, flags.customControlsRequested, flags.clickToExpandRequested))
    }

    @Test
    fun unknownFieldsAreSkippedAndMissingOnesStayEmpty() {
        // ParcelableString keeps its content in field 15; the unknown fields 98 and 99 around it
        // are skipped.
        assertEquals("x", read(ParcelableString.CREATOR, withUnknownFields { SafeParcelWriter.writeString(it, 15, "x", false) }).content)
        val pair = read(StringPairParcelable.CREATOR, withUnknownFields { SafeParcelWriter.writeString(it, 2, "second", false) })
        // Only field 2 is written, so the first value stays null.
        assertEquals(listOf(null, "second"), listOf(pair.firstValue, pair.secondValue))
        val volume = read(VolumeConfigParcel.CREATOR, withUnknownFields { SafeParcelWriter.writeInt(it, 1, 55) })
        // Field 1 alone gives appVolume 55, and appMuted keeps 0.
        assertEquals(listOf(55, 0), listOf(volume.appVolume, volume.appMuted))
        // Field 3 is customControlsRequested, so booleans are matched by field number; the other
        // two stay false.
        val flags = read(FlagsParcel.CREATOR, withUnknownFields { SafeParcelWriter.writeBoolean(it, 3, true) })
        assertFalse(flags.startMuted)
        assertTrue(flags.customControlsRequested)
        assertFalse(flags.clickToExpandRequested)
    }
}
