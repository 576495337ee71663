package com.zalderix.walkietalkie.base.net

import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Hands the request line, the request body and the answer with its body to logger, one message
 * each. Bodies are read from copies, so the call itself is not changed.
 */
class KtHttpLogInterceptor(private val logger: (String) -> Unit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logger("--> ${request.method} ${request.url}")
        val requestBody = request.body
        if (requestBody != null && requestBody.contentType()?.type != "multipart") {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            logger(buffer.readString(StandardCharsets.UTF_8))
        }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        logger("<-- ${response.code} ${response.request.url} (${tookMs}ms)")
        // peekBody copies at most this many bytes and leaves the real body unread.
        logger(response.peekBody(1024 * 1024).string())
        return response
    }
}
