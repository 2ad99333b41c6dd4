/*
 * Stand-in for the suggestion form's server (the Google Forms address SuggestionRepositoryImpl
 * posts to): a small HTTP receiver on this machine that records the fields of every form it gets
 * and answers 200. The start points the form address setting (System property
 * hedgehog.suggestion.url) at url.
 */
package forms

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections

class FormReceiver {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The fields of each form received, in the order they came. */
    val received: MutableList<Map<String, String>> = Collections.synchronizedList(ArrayList())

    val url: String get() = "http://127.0.0.1:${server.address.port}/formResponse"

    fun start(): FormReceiver = apply {
        server.createContext("/") { exchange ->
            val fields = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            received += fields
            println("Form receiver got: $fields")
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
