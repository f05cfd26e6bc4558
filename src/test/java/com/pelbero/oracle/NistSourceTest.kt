/*
 * Checks a forced "nist" draw against a local daytime server on port 13. The seed label gains
 * NIST-TCP, the cached value equals xorChunks of the raw reply bytes, and the value survives a
 * simulated process restart. A second forced draw with no server listening then counts one failure
 * and leaves the cached fetch time as it was.
 */
package com.pelbero.oracle

import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** NIST's hosts resolve to this machine here (surefire's argLine: stubs/hosts). */
@RunWith(RobolectricTestRunner::class)
class NistSourceTest {

    /**
     * One reply as the server sends it, with newlines on both sides; the test uses it only as
     * bytes, through xorChunks.
     */
    private val line = "\n61384 26-12-10 23:27:46 00 0 0  50.0 UTC(NIST) * \n"

    @Test
    fun nistDrawTakesTheDaytimeValueAndKeepsItAcrossRestarts() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        EntropySource.init(app)
        // Listens on loopback with a backlog of one, which is enough for the single connection.
        ServerSocket(13, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            thread { server.accept().use { it.getOutputStream().write(line.toByteArray()) } }
            assertEquals("RDTSC+sys+rand+NIST-TCP", EntropySource.seed("nist").second)
        }
        val fetched = EntropySource.nistCachedValue
        assertEquals(EntropySource.xorChunks(line.toByteArray()), fetched)

        EntropySource.resetForTest()          // the process ends ...
        EntropySource.init(app)               // ... and starts again
        assertEquals(fetched, EntropySource.nistCachedValue)
        // After the restart the restored value is still mixed into an unforced draw.
        assertEquals("RDTSC+sys+rand+NIST-TCP", EntropySource.seed(null).second)

        val fetchedAt = EntropySource.nistCachedAt
        EntropySource.seed("nist")            // the service is gone
        assertEquals(1, EntropySource.nistFailCount)
        // The failed fetch leaves the cached time untouched, so the earlier value is kept.
        assertEquals(fetchedAt, EntropySource.nistCachedAt)
    }
}
