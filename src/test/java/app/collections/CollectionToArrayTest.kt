package app.collections

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionToArrayTest {
    /** A collection whose size() is stale: it reports fewer elements than it iterates. */
    private class StaleSize(private val items: List<Any?>, private val reported: Int) : AbstractCollection<Any?>() {
        override val size get() = reported
        override fun iterator() = items.iterator()
    }

    @Test
    fun copiesTheElementsInOrder() {
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), collectionToArray(listOf("a", "b", "c")))
    }

    @Test
    fun emptyCollectionsGiveTheSharedEmptyArrayOrATerminator() {
        assertSame(EMPTY_ARRAY, collectionToArray(emptyList<Any>()))
        assertSame(EMPTY_ARRAY, collectionToArray(StaleSize(emptyList(), 2)))
        val callers = arrayOf<Any?>("x", "y")
        assertSame(callers, collectionToArray(emptyList<Any>(), callers))
        assertNull(callers[0])
    }

    @Test
    fun aCallersArrayThatIsBigEnoughIsFilledAndTerminated() {
        val callers = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(callers, collectionToArray(listOf(1, 2), callers))
        assertArrayEquals(arrayOf<Any?>(1, 2, null, "x"), callers)
    }

    @Test
    fun aStaleSizeGrowsTheResult() {
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4), collectionToArray(StaleSize(listOf(1, 2, 3, 4), 1)))
        val grown = collectionToArray(StaleSize(listOf(1, 2, 3), 2), arrayOfNulls<Any?>(1))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), grown)
    }
}
