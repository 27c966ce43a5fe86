package app.network.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Fetches an absolute URL as a streamed body, bypassing the Retrofit base URL.
 */
interface DownloadApi {

    @GET
    @Streaming
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
