/*
 * Builds 32-bit seeds with a label naming their sources by XOR-mixing the nanosecond clock, wall
 * clock, SecureRandom and a cached NIST value. seed first calls refreshNist, which uses cache age,
 * last attempt and failure count to decide whether to fetch. A fetch tries TCP, then the beacon
 * pulse, and folds the reply with xorChunks. The cached value and its counters are shared state,
 * saved to SharedPreferences once init has run.
 */
package com.pelbero.oracle

import android.content.Context
import android.content.SharedPreferences
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.nio.ByteBuffer
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * EntropySource — seed generation for all cast types.
 *
 * Four leaf entropy sources: RDTSC (high-resolution monotonic), system
 * clock, SecureRandom, NIST.
 *
 * NIST is refreshed on the IO dispatcher with caching, fail-count backoff
 * and disk persistence.
 */
object EntropySource : EntropyProvider {

    /**
     * All in milliseconds: a cached value younger than 60 s is reused; otherwise attempts are
     * spaced 60 s apart, or 300 s once three consecutive failures have built up.
     */
    private const val NIST_TTL_MS        = 60_000L
    private const val NIST_MIN_INTERVAL  = 60_000L
    private const val NIST_BACKOFF_MS    = 300_000L
    private const val NIST_FAIL_THRESH   = 3

    private const val PREFS = "entropy_cache"

    /**
     * Stays null until init runs, and saveCache then does nothing, so the cache lives only in
     * memory.
     */
    private var prefs: SharedPreferences? = null

    /**
     * A value of 0 means no NIST value is held; both refreshNist and seed test for it.
     */
    @Volatile internal var nistCachedValue  = 0L
    @Volatile internal var nistCachedLabel  = ""
    @Volatile internal var nistCachedAt     = 0L
    @Volatile internal var nistLastAttempt  = 0L
    @Volatile internal var nistFailCount    = 0

    /**
     * Restores the cache and backoff state saved by earlier runs, so the rate limits still apply
     * after a restart.
     */
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs?.let {
            nistCachedValue  = it.getLong("nist_value",        0L)
            nistCachedLabel  = it.getString("nist_label",      "") ?: ""
            nistCachedAt     = it.getLong("nist_at",           0L)
            nistLastAttempt  = it.getLong("nist_last_attempt", 0L)
            nistFailCount    = it.getInt ("nist_fail_count",   0)
        }
    }

    private fun saveCache() {
        val p = prefs ?: return
        p.edit()
            .putLong   ("nist_value",        nistCachedValue)
            .putString ("nist_label",        nistCachedLabel)
            .putLong   ("nist_at",           nistCachedAt)
            .putLong   ("nist_last_attempt", nistLastAttempt)
            .putInt    ("nist_fail_count",   nistFailCount)
            .apply()
    }

    /** Low 32 bits of the high-resolution monotonic clock. */
    fun rdtsc(): Long = System.nanoTime() and 0xFFFFFFFFL

    fun sysClock(): Long = System.currentTimeMillis() and 0xFFFFFFFFL

    /**
     * Reads the 4 bytes as a signed big-endian int and masks it, so bytes FF FF FF FF give
     * 4294967295, not -1.
     */
    fun secureRand(): Long {
        val bytes = ByteArray(4); SecureRandom().nextBytes(bytes)
        return ByteBuffer.wrap(bytes).int.toLong() and 0xFFFFFFFFL
    }


    suspend fun refreshNist(forceRefresh: Boolean = false) = withContext(Dispatchers.IO) {
        val now           = System.currentTimeMillis()
        val cacheAge      = now - nistCachedAt
        val timeSinceAtt  = now - nistLastAttempt

        // A forced refresh skips both this cache check and the rate limit below.
        if (!forceRefresh && nistCachedValue != 0L && cacheAge < NIST_TTL_MS) return@withContext

        // For example, with nistFailCount at 3 and the last attempt 2 minutes ago, 120 000 < 300
        // 000, so no request is made.
        val minInterval = if (nistFailCount >= NIST_FAIL_THRESH) NIST_BACKOFF_MS else NIST_MIN_INTERVAL
        if (!forceRefresh && nistLastAttempt > 0L && timeSinceAtt < minInterval) return@withContext

        // Recorded before any network call, so the attempt counts toward the interval whether it
        // succeeds or fails.
        nistLastAttempt = now

        val tcpVal = tryNistTcp()
        if (tcpVal != null) {
            nistCachedValue = tcpVal; nistCachedLabel = "NIST-TCP"; nistCachedAt = now
            nistFailCount = 0
            saveCache(); return@withContext
        }

        val beaconResult = tryNistBeacon()
        if (beaconResult != null) {
            nistCachedValue = beaconResult.first; nistCachedLabel = beaconResult.second
            nistCachedAt = now; nistFailCount = 0
            saveCache(); return@withContext
        }

        // Only reached when both sources fail; any success resets the count to zero.
        nistFailCount++
        saveCache()
    }

    private fun tryNistTcp(): Long? = try {
        Socket().use { s ->
            s.soTimeout = 3000
            s.connect(InetSocketAddress("time.nist.gov", 13), 3000)
            val bytes = s.getInputStream().readBytes()
            // Reads until the server closes the stream, with 3 s timeouts on connect and read; any
            // exception yields null.
            if (bytes.isEmpty()) null else xorChunks(bytes)
        }
    } catch (e: Exception) { null }

    private fun tryNistBeacon(): Pair<Long, String>? {
        return try {
            val conn = URL("https://beacon.nist.gov/beacon/2.0/chain/last/pulse/last")
                .openConnection() as HttpURLConnection
            conn.connectTimeout = 5000; conn.readTimeout = 5000
            conn.setRequestProperty("User-Agent", "PelbeRo/1.0")
            val body    = conn.inputStream.bufferedReader().use { it.readText() }
            conn.disconnect()
            // Only the reply's hex outputValue is needed, so regexes replace a JSON parser; a
            // missing pulseIndex shows as #0.
            val hexVal  = Regex("\"outputValue\"\\s*:\\s*\"([0-9A-Fa-f]+)\"").find(body)
                ?.groupValues?.get(1) ?: return null
            val pIdx    = Regex("\"pulseIndex\"\\s*:\\s*(\\d+)").find(body)
                ?.groupValues?.get(1)?.toLongOrNull() ?: 0L
            val bytes   = hexVal.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            xorChunks(bytes) to "NIST-Beacon #$pIdx"
        } catch (e: Exception) { null }
    }

    /**
     * Folds bytes into a 32-bit value by XORing big-endian 4-byte words and zero-padding the last
     * one: [1,2,3,4,5] gives 0x01020304 xor 0x05000000 = 0x04020304.
     */
    internal fun xorChunks(bytes: ByteArray): Long {
        var seed = 0L
        for (i in bytes.indices step 4) {
            val chunk = if (i + 4 <= bytes.size) bytes.copyOfRange(i, i + 4)
            else                                  bytes.copyOfRange(i, bytes.size).copyOf(4)
            seed = seed xor (ByteBuffer.wrap(chunk).int.toLong() and 0xFFFFFFFFL)
        }
        return seed
    }

    /**
     * Clearing prefs stops saveCache from writing, and since lastAttempt defaults to now,
     * refreshNist makes no request unless forced.
     */
    internal fun resetForTest(
        value: Long = 0L, label: String = "", at: Long = 0L,
        lastAttempt: Long = System.currentTimeMillis()
    ) {
        nistCachedValue  = value; nistCachedLabel  = label
        nistCachedAt     = at;    nistLastAttempt  = lastAttempt
        nistFailCount    = 0; prefs = null
    }


    /**
     * Every force value triggers refreshNist, but only "nist" forces it; "rdtsc" and "system" then
     * return without the NIST value.
     */
    override suspend fun seed(force: String?): Pair<Long, String> {
        refreshNist(force == "nist")
        val rdtsc = rdtsc()
        val sys   = sysClock()
        val rand  = secureRand()
        val nist  = nistCachedValue

        return when {
            force == "rdtsc"  -> Pair(rdtsc and 0xFFFFFFFFL, "RDTSC")
            force == "system" -> Pair((sys xor rand) and 0xFFFFFFFFL, "sys+rand")
            else -> {
                var v = rdtsc xor sys xor rand
                val src = mutableListOf("RDTSC", "sys", "rand")
                // Mixed in only when a value is cached, so the label reads e.g.
                // "RDTSC+sys+rand+NIST-TCP" or stays "RDTSC+sys+rand".
                if (nist != 0L) { v = v xor nist; src.add(nistCachedLabel) }
                Pair(v and 0xFFFFFFFFL, src.joinToString("+"))
            }
        }
    }

    /** Mix a human-derived timing measurement into the seed, XOR-ed with
     *  SecureRandom. */
    override fun seedFromUserTiming(elapsedNanos: Long): Pair<Long, String> {
        val rand = secureRand()
        // Only the low 32 bits of the elapsed time are used, so longer timings wrap.
        val v    = (elapsedNanos and 0xFFFFFFFFL) xor rand
        return Pair(v and 0xFFFFFFFFL, "USER+rand")
    }

}
