/*
 * Tests that inputMergerFromClassName gives an instance of the named merger class, and null for a
 * name that has no class.
 */
package androidx.work

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputMergersTest {
    @Test
    fun aMergersClassNameGivesAnInstance() {
        assertTrue(inputMergerFromClassName(OverwritingInputMerger::class.java.name) is OverwritingInputMerger)
    }

    @Test
    fun anUnknownNameGivesNull() {
        assertNull(inputMergerFromClassName("androidx.work.NoSuchMerger"))
    }
}
