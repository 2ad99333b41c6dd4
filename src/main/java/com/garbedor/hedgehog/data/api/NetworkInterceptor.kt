package com.garbedor.hedgehog.data.api

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_CACHE_CONTROL = "Cache-Control"
private const val HEADER_PRAGMA = "Pragma"
private const val CACHE_MAX_AGE = 10 // minutes

class NetworkInterceptor  : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        val cacheControl =
            CacheControl.Builder().maxAge(CACHE_MAX_AGE, TimeUnit.MINUTES).build()
        // Any caching headers from the server are replaced, so every response is cacheable for 10
        // minutes (max-age=600).
        return originalResponse.newBuilder().removeHeader(HEADER_PRAGMA).removeHeader(HEADER_CACHE_CONTROL).header(HEADER_CACHE_CONTROL, cacheControl.toString()).build()
    }
}
