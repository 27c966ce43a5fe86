package app.network

import app.network.converter.ApiConverterFactory
import okhttp3.Protocol
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApiClient {
    /**
     * Every call made through this client is logged by LoggingInterceptor and limited to HTTP/1.1.
     */
    var okHttpClient: OkHttpClient =
        OkHttpClient.Builder().c(LoggingInterceptor()).f0(listOf(Protocol.HTTP_1_1)).f()

    /**
     * All ApiService paths are resolved against this base URL.
     */
    var retrofit: Retrofit = Retrofit.Builder().c("https://im.example/").b(ApiConverterFactory.create()).j(okHttpClient).f()
}
