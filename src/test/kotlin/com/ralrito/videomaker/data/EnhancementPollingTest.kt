/*
 * Runs EnhancementRepositoryImpl.enhanceImage against a JDK HttpServer bound to the host and port
 * of the app's api_base_url, so the client from ApiClient.apiService reaches it. The upload path
 * always answers "processing" with a chosen eta, and the fetch path hands out a scripted list of
 * answers while counting requests in fetches. The cases check the wait before each fetch, the stop
 * after six fetches with a timeout failure, and the stop at the first fetch when the body's code
 * is "500".
 */
package com.ralrito.videomaker.data

import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.data.network.ApiClient
import com.ralrito.videomaker.data.repository.enhance.EnhancementRepositoryImpl
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger

/** The repository's polling of fetch-image, against a server answering as each case needs. */
@RunWith(RobolectricTestRunner::class)
class EnhancementPollingTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()
    /**
     * Atomic because the server's handlers run on its own thread while the test reads the count.
     */
    private val fetches = AtomicInteger()
    private lateinit var server: HttpServer

    /** At the app's base URL: the upload answers "processing" with [eta]; the fetches get [answers] in turn, then the last again. */
    private fun serve(eta: Int, vararg answers: String) {
        val url = URI(app.getString(R.string.api_base_url))
        server = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
        server.createContext("/rembg/api/image-editing/super-resolution") { reply(it, answer("200", "processing", eta)) }
        // HttpServer picks a context by path prefix, so the fetch request's path must begin with
        // this literal text.
        server.createContext("/rembg/api/image-editing/fetch-image/:5") {
            // minOf keeps the last answer repeating: with two answers, fetch 0 gets the first and
            // fetches 1, 2, 3 and on all get the second.
            reply(it, answers[minOf(fetches.getAndIncrement(), answers.size - 1)])
        }
        server.start()
    }

    /**
     * Stopping at once frees the port, since every serve binds the same host and port.
     */
    @After
    fun stop() = server.stop(0)

    private fun answer(code: String, status: String, eta: Int = 0, output: String = "") =
        """{"code":"$code","data":{"id":5,"status":"$status","eta":$eta,"fetch_result":"jobs/5","output":[$output]},"statusCode":200}"""

    private fun reply(exchange: HttpExchange, body: String) {
        // body.length counts characters; it equals the byte count only because these bodies are
        // plain ASCII.
        exchange.sendResponseHeaders(200, body.length.toLong())
        exchange.responseBody.use { it.write(body.toByteArray()) }
    }

    /** The URLs the flow gives and the failures it reports. */
    private fun enhance(): Pair<List<String>, List<String>> {
        val failures = mutableListOf<String>()
        // Three bytes are enough, as the server answers the upload without reading it.
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val repository = EnhancementRepositoryImpl(ApiClient.apiService(app))
        val urls = runBlocking {
            // toList waits for the flow to finish and gathers every URL it emits; failures are
            // gathered through the third callback.
            repository.enhanceImage(emptyMap(), photo.path, 3, true, {}, {}, { failures += it }, app).toList()
        }
        return urls to failures
    }

    @Test
    fun whileProcessingItWaitsEtaPlusTwoSecondsBeforeEachFetch() {
        serve(eta = 0, answer("200", "processing"), answer("200", "success", output = "\"http://host/out.png\""))
        val start = System.currentTimeMillis()
        // With eta 0 each of the two fetches waits 0 + 2 s, so the whole run takes at least 4000
        // ms.
        assertEquals(listOf("http://host/out.png") to emptyList<String>(), enhance())
        assertEquals(2, fetches.get())
        assertTrue(System.currentTimeMillis() - start >= 4000)
    }

    @Test
    fun itStopsAfterSixFetchesOrAtAServerError() {
        serve(eta = -2, answer("200", "processing")) // (eta + 2) s: no wait
        // All six fetches answer "processing", so no URL comes out and the flow reports the
        // timeout.
        assertEquals(emptyList<String>() to listOf("Timed out waiting for the result"), enhance())
        assertEquals(6, fetches.get())
        // The second server binds the same port, so the first must be stopped before serve is
        // called again.
        stop()

        // The counter is a field shared by both servers and would otherwise start at 6.
        fetches.set(0)
        // The HTTP status stays 200; only the body's code is "500", and that alone ends the
        // polling after one fetch.
        serve(eta = -2, answer("500", "failed"))
        assertEquals(emptyList<String>() to listOf("Server error"), enhance())
        assertEquals(1, fetches.get())
    }
}
