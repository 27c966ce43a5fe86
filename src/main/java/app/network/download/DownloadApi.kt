package app.network.download

import r.ResponseBody
import u.Call
import u.z.GET
import u.z.Streaming
import u.z.Url

interface DownloadApi {

    /**
     * Streaming keeps the body from being loaded into memory, so FileDownloader can copy it to
     * disk in chunks.
     */
    @GET
    @Streaming
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
