package app.crash

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun onThisSdkNothingIsForwarded() {
        val handler = CrashHandler()
        assertSame(CoroutineExceptionHandler.Key, handler.key)
        var seen: Throwable? = null
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen = e }
        try {
            handler.handleException(EmptyCoroutineContext, IllegalStateException("boom"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertNull(seen)
        // No public static pre-handler getter on this platform's Thread: the lookup gives null.
        assertNull(handler.uncaughtPreHandler)
    }
}
