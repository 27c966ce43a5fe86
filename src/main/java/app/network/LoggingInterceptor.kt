/*
 * Logs each request and response that passes through an OkHttp client. It copies the request body
 * to text and URL-decodes it, times the call, then buffers the full response body and reads a copy
 * so the caller still gets an unread body. Form credentials are masked and both bodies are
 * pretty-printed through JsonFormatter before one combined Logger.e entry.
 */
package app.network

import app.util2.Logger
import com.alibaba.fastjson.util.IOUtils
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    private fun proceedWithLog(chain: Interceptor.Chain, request: Request): Response {
        val requestBody = request.body()
        var body: String? = null
        if (requestBody != null) {
            val buffer = Buffer()
            // Copies the body into a local Buffer so it can be read as text for logging.
            requestBody.writeTo(buffer)
            var charset: Charset = IOUtils.UTF8
            val contentType = requestBody.contentType()
            if (contentType != null) {
                // Falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(charset)!!
            }
            val paramsBeforeDecode = buffer.readString(charset)
            try {
                // URLDecoder throws on malformed percent escapes; body then stays null and the
                // request is logged without its parameters.
                body = URLDecoder.decode(paramsBeforeDecode)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody = response.body()!!
        val source = responseBody.source()
        // Makes the source buffer the whole response body so the log can read all of it.
        source.request(Long.MAX_VALUE)
        val bodyRes = source.buffer()
        var charset: Charset = IOUtils.UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                charset = contentType.charset(charset)!!
            } catch (e: UnsupportedCharsetException) {
                e.printStackTrace()
            }

        }

        // Reads from a clone, leaving the buffered bytes in place for whoever consumes the
        // response.
        val responseBodyString = bodyRes.clone().readString(charset)
        // credentials sent as form fields are masked before the request is logged
        val maskedBody = body?.replace(Regex("(password|access_key)=[^&]*"), "\$1=***")
        val requestParams: String = JsonFormatter.format(maskedBody)
        val builder = StringBuilder()
        builder.append("\n\n-----------response-----------\n")
        builder.append(
            ("收到响应: code:" + response.code() + "\n请求url：" + response.request().url()
                    + "\nResponse: " + JsonFormatter.format(responseBodyString)).trimIndent()
        )
        // Request and response go into one entry under the im_log tag, written only after the
        // response has arrived.
        Logger.e(
            "im_log", "retrofit======log" + """
            发送请求: method：${request.method()}
            url：${request.url()}
            请求头：${request.headers()}
            请求参数: $requestParams
            """.trimIndent() + builder
        )
        return response
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithLog(chain, chain.request())
    }

}
