/*
 * Tests SimplePool: objects come back last in first out, a full pool refuses more, releasing the
 * same object twice throws, and a size of zero is rejected.
 */
package androidx.core.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SimplePoolTest {
    @Test
    fun lastReleasedComesOutFirst() {
        val pool = SimplePool<Any>(2)
        val a = Any()
        val b = Any()
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        // After both objects are taken out, the empty pool gives null.
        assertNull(pool.acquire())
    }

    @Test
    fun aFullPoolRefuses() {
        val pool = SimplePool<Any>(1)
        pool.release(Any())
        val extra = Any()
        // The single slot is taken, so release returns false and the extra object is not kept.
        assertFalse(pool.release(extra))
        assertFalse(pool.isInPool(extra))
    }

    @Test(expected = IllegalStateException::class)
    fun releasingTwiceThrows() {
        val pool = SimplePool<Any>(2)
        val a = Any()
        pool.release(a)
        // The second release of the same object throws IllegalStateException.
        pool.release(a)
    }

    @Test(expected = IllegalArgumentException::class)
    fun sizeZeroThrows() {
        SimplePool<Any>(0)
    }
}
