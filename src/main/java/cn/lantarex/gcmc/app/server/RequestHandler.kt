/*
 * Turns each OkHttp response into the object the caller asked for, or into an exception with a
 * user-facing message. requestSucceed reads the body once into a JSON tree and then checks, in
 * order, HTTP 401, any other non-2xx code and the body's status field. Only after all three checks
 * pass does Gson map the whole tree to the requested type. requestFail picks a message from the
 * class of a transport exception.
 */
package cn.lantarex.gcmc.app.server

import androidx.lifecycle.LifecycleOwner
import cn.lantarex.gcmc.app.exception.ResultException
import cn.lantarex.gcmc.app.exception.TokenException
import cn.lantarex.gcmc.app.httpmodel.HttpData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHandler
import com.hjq.http.exception.HttpException
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 解析 {"status","message","data"} 为回调要的类型（HttpData / HttpStringData）；
 * 只有 status 为 "success" 的应答交给 onSucceed；
 * HTTP 401（未登录或登录失效）抛 TokenException，"fail" 及其他 status 抛带服务器提示语的 ResultException
 */
class RequestHandler : IRequestHandler {

    override fun requestSucceed(lifecycle: LifecycleOwner?, api: IRequestApi, response: Response, type: Type): Any {
        val body = try {
            // string() consumes the body, so it is read only here; an empty or malformed body
            // gives no JsonObject, and head stays null below.
            JsonParser.parseString(response.body()?.string() ?: "")
        } catch (e: JsonParseException) {
            null
        }
        val head = body as? JsonObject
        // Only a primitive message is used; a missing or object-valued message falls back to the
        // default text of whichever exception is thrown.
        val message = head?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        // Checked before isSuccessful, because a 401 is also unsuccessful and would otherwise get
        // the generic error.
        if (response.code() == 401) {
            throw TokenException(message ?: "登录已失效，请重新登录")
        }
        if (!response.isSuccessful) {
            throw HttpException("服务器响应异常（${response.code()}），请稍后再试")
        }
        val status = head?.get("status")?.takeIf { it.isJsonPrimitive }?.asString
        // Example: HTTP 200 with {"status":"fail","message":"x"} throws ResultException("x", head
        // mapped to HttpData); an unparseable body has no status and throws the parse-error text
        // with null data.
        if (status != "success") {
            throw ResultException(message ?: "数据解析异常，请稍后再试", head?.let { Gson().fromJson(it, HttpData::class.java) })
        }
        try {
            // The full tree, status and message included, is mapped to type; a type mismatch
            // raises JsonSyntaxException, a JsonParseException, and lands in the catch.
            return Gson().fromJson(body, type) ?: throw HttpException("服务器没有返回数据")
        } catch (e: JsonParseException) {
            throw HttpException("数据解析异常，请稍后再试", e)
        }
    }

    override fun requestFail(lifecycle: LifecycleOwner?, api: IRequestApi, e: Exception): Exception {
        // SocketTimeoutException, UnknownHostException and ConnectException are all IOException
        // subclasses, so they must stay above the IOException branch.
        return when (e) {
            is HttpException -> e
            is SocketTimeoutException -> HttpException("服务器请求超时，请稍后再试", e)
            is UnknownHostException, is ConnectException -> HttpException("网络连接失败，请检查网络", e)
            is IOException -> HttpException("网络请求异常，请稍后再试", e)
            else -> HttpException(e.message, e)
        }
    }
}
