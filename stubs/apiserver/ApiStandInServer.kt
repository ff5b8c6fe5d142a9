/*
 * Stand-in for the app's HTTP API (data/network/service/ApiService), run on this machine with the
 * JDK's HTTP server. It does the real work on what it receives. An image job first answers
 * "processing" with its id and eta; fetch-image then answers "processing" until the job is done,
 * and "success" with the URL of the output, which it serves under /files/. Started by the start
 * runner and by the tests, at the app's `api_base_url` setting.
 */
package apiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartReader
import okio.buffer
import okio.source
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO

class ApiStandInServer private constructor(private val baseUrl: String) {
    private val server = HttpServer.create(InetSocketAddress(URI(baseUrl).host, URI(baseUrl).port), 0)
    private val dir: File = Files.createTempDirectory("api-stand-in").toFile()
    private val jobs = ConcurrentHashMap<Long, Future<File>>()
    private val ids = AtomicLong()
    private val worker = Executors.newSingleThreadExecutor()
    private val templates = File("stubs/apiserver/templates")

    init {
        route("/rembg/api/image-editing/super-resolution") { exchange ->
            val parts = parts(exchange)
            val image = ImageIO.read(parts.getValue("image").inputStream())
            val scale = String(parts.getValue("scale")).trim().toInt()
            submit(exchange) { upscale(image, scale) }
        }
        route("/rembg/api/image-editing/remove-object") { exchange ->
            val parts = parts(exchange)
            val image = ImageIO.read(parts.getValue("image").inputStream())
            val mask = ImageIO.read(parts.getValue("maskImage").inputStream())
            submit(exchange) { fill(image, mask) }
        }
        route("/rembg/api/image-editing/fetch-image/") { exchange -> fetch(exchange) }
        route("/files/") { exchange ->
            send(exchange, 200, File(dir, exchange.requestURI.path.substringAfterLast('/')).readBytes(), "image/png")
        }
        route("/api/ai-photo-and-pip-photo-templates") { exchange -> send(exchange, 200, templateList()) }
        route("/templates/") { exchange -> template(exchange) }
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    fun stop() {
        server.stop(0)
        worker.shutdownNow()
    }

    /** Answers requests under [path]; a request that can't be read answers 400. */
    fun route(path: String, handler: (HttpExchange) -> Unit) {
        server.createContext(path) { exchange ->
            try {
                handler(exchange)
            } catch (e: Exception) {
                send(exchange, 400, envelope("400", null))
            }
        }
    }

    /** The multipart form's parts by name. */
    fun parts(exchange: HttpExchange): Map<String, ByteArray> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        return MultipartReader(exchange.requestBody.source().buffer(), boundary).use { reader ->
            generateSequence { reader.nextPart() }.associate { part ->
                part.headers["Content-Disposition"]!!.substringAfter("name=\"").substringBefore('"') to
                    part.body.readByteArray()
            }
        }
    }

    /** Starts an image job; answers "processing" with its id. */
    fun submit(exchange: HttpExchange, work: () -> BufferedImage) {
        val id = ids.incrementAndGet()
        jobs[id] = worker.submit<File> {
            File(dir, "output-$id.png").also { ImageIO.write(work(), "png", it) }
        }
        send(exchange, 200, envelope("200", result(id, "processing")))
    }

    private fun fetch(exchange: HttpExchange) {
        val id = exchange.requestURI.path.substringAfterLast(':').toLong()
        val job = jobs.getValue(id)
        val body = when {
            !job.isDone -> envelope("200", result(id, "processing"))
            runCatching { job.get() }.isFailure -> envelope("500", null)
            else -> envelope("200", result(id, "success", "${baseUrl.trimEnd('/')}/files/${job.get().name}"))
        }
        send(exchange, 200, body)
    }

    private fun result(id: Long, status: String, output: String? = null) =
        """{"id":$id,"status":"$status","eta":0,"fetch_result":"jobs/$id","output":[${output?.let { "\"$it\"" } ?: ""}]}"""

    private fun envelope(code: String, data: String?) =
        """{"code":"$code","data":$data,"statusCode":${code.toInt()},"timestamp":"${System.currentTimeMillis()}"}"""

    fun send(exchange: HttpExchange, status: Int, body: String) = send(exchange, status, body.toByteArray(), "application/json")

    fun send(exchange: HttpExchange, status: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /**
     * The templates it holds (a folder each under stubs/apiserver/templates: template.json and its
     * background), listed Strapi-style: data and meta.pagination, all on one page.
     */
    private fun templateList(): String {
        val names = templates.list()!!.sorted()
        val data = names.joinToString(",") {
            """{"name":"$it","template":"/templates/$it/template.json","thumbnail":"/templates/$it/background.png"}"""
        }
        return """{"data":[$data],"meta":{"pagination":{"page":1,"pageCount":1,"pageSize":${names.size},"total":${names.size}}}}"""
    }

    /** A template's file: /templates/{name}/{file}. */
    private fun template(exchange: HttpExchange) {
        val file = File(templates, exchange.requestURI.path.removePrefix("/templates/"))
        if (!file.isFile) return send(exchange, 404, "{}")
        send(exchange, 200, file.readBytes(), if (file.extension == "png") "image/png" else "application/json")
    }

    /** Super-resolution: the image resampled (bicubic) to [scale] times its size. */
    private fun upscale(image: BufferedImage, scale: Int): BufferedImage {
        val output = BufferedImage(image.width * scale, image.height * scale, BufferedImage.TYPE_INT_ARGB)
        output.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
            drawImage(image, 0, 0, output.width, output.height, null)
            dispose()
        }
        return output
    }

    /**
     * Object removal: the pixels under the mask's light part are filled from their unmasked
     * surroundings, ring by ring inward, each the average of its known neighbours.
     */
    private fun fill(image: BufferedImage, mask: BufferedImage): BufferedImage {
        val w = image.width
        val h = image.height
        val output = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        val rgb = image.getRGB(0, 0, w, h, null, 0, w)
        val unknown = BooleanArray(w * h) { i ->
            val m = mask.getRGB(i % w * mask.width / w, i / w * mask.height / h)
            ((m shr 16 and 255) + (m shr 8 and 255) + (m and 255)) / 3 > 127
        }
        var ring = unknown.indices.filter { unknown[it] }
        while (ring.isNotEmpty()) {
            val filled = ring.mapNotNull { i ->
                val known = (-1..1).flatMap { dy -> (-1..1).map { dx -> dx to dy } }.mapNotNull { (dx, dy) ->
                    val x = i % w + dx
                    val y = i / w + dy
                    if (x in 0 until w && y in 0 until h && !unknown[y * w + x]) rgb[y * w + x] else null
                }
                if (known.isEmpty()) null
                else i to (0..3).fold(0) { colour, c -> colour or (known.sumOf { it shr (8 * c) and 255 } / known.size shl (8 * c)) }
            }
            if (filled.isEmpty()) break
            filled.forEach { (i, colour) ->
                rgb[i] = colour
                unknown[i] = false
            }
            ring = ring.filter { unknown[it] }
        }
        output.setRGB(0, 0, w, h, rgb, 0, w)
        return output
    }

    companion object {
        /** Listens at [baseUrl] (the app's `api_base_url`). */
        @JvmStatic
        fun start(baseUrl: String) = ApiStandInServer(baseUrl)
    }
}
