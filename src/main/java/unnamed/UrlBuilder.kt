package unnamed

import java.net.URI

/** Builds a URL from a scheme, a host and path segments. */
class UrlBuilder {
    var scheme: String? = null
    var host: String? = null
    var paths: List<String?>? = null

    fun build(): String =
        URI(scheme, host, paths?.joinToString("/", prefix = "/") ?: "", null).toString()
}
