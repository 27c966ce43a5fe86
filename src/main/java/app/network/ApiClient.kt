package app.network

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import com.belrivel.forum.base.retrofit.HostManager
import com.belrivel.forum.base.retrofit.QfInterceptor
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import okhttp3.Protocol
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ApiClient {
    /**
     * Every call made through this client is logged by LoggingInterceptor and limited to HTTP/1.1.
     */
    var okHttpClient: OkHttpClient =
        OkHttpClient.Builder().addInterceptor(LoggingInterceptor()).protocols(listOf(Protocol.HTTP_1_1)).build()

    /**
     * All ApiService paths are resolved against this base URL.
     */
    var retrofit: Retrofit = Retrofit.Builder().baseUrl("https://im.example/").addConverterFactory(Retrofit2ConverterFactory.create()).client(okHttpClient).build()

    /** The backend's client: QfInterceptor signs every request. */
    private val hostHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(QfInterceptor()).build() }

    /** Call callbacks run on the main thread, as Retrofit's Android default does and the screens' callbacks expect. */
    private val mainThread = Executor { command -> Handler(Looper.getMainLooper()).post(command) }

    private var hostRetrofit: Retrofit? = null
    private var hostRetrofitBase: String? = null

    /** Retrofit on HostManager.HOST (rebuilt when the host changes), fastjson bodies, Rx or Call results. */
    @Synchronized
    private fun hostRetrofit(): Retrofit {
        val host = HostManager.HOST
        if (hostRetrofit == null || host != hostRetrofitBase) {
            hostRetrofit = Retrofit.Builder().baseUrl(if (host.endsWith("/")) host else "$host/")
                .client(hostHttpClient)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(mainThread)
                .build()
            hostRetrofitBase = host
        }
        return hostRetrofit!!
    }

    @JvmStatic
    fun getInstance(): ApiClient = this

    @JvmStatic
    fun instance(): ApiClient = this

    @JvmStatic
    fun getClient(): ApiClient = this

    fun getHttpClient(): OkHttpClient = hostHttpClient

    fun <T> create(service: Class<T>): T = hostRetrofit().create(service)

    fun <T> createService(service: Class<T>): T = create(service)

    fun <T> createApi(service: Class<T>): T = create(service)

    fun <T> getApi(service: Class<T>): T = create(service)

    fun <T> getService(service: Class<T>): T = create(service)

    fun <T> createRx(service: Class<T>): T = create(service)

    fun <T> createRxService(service: Class<T>): T = create(service)

    fun <T> createLazyService(service: Class<T>): T = create(service)

    fun <T> createRawService(service: Class<T>): T = create(service)
}
