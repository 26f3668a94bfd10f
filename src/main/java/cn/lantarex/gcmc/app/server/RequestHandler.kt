package cn.lantarex.gcmc.app.server

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonParseException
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
 * status 为 "fail" 的应答也照常交给 onSucceed，由调用方检查 status / message
 */
class RequestHandler : IRequestHandler {

    override fun requestSucceed(lifecycle: LifecycleOwner?, api: IRequestApi, response: Response, type: Type): Any {
        if (!response.isSuccessful) {
            throw HttpException("服务器响应异常（${response.code()}），请稍后再试")
        }
        val text = response.body()?.string() ?: ""
        try {
            return Gson().fromJson(text, type) ?: throw HttpException("服务器没有返回数据")
        } catch (e: JsonParseException) {
            throw HttpException("数据解析异常，请稍后再试", e)
        }
    }

    override fun requestFail(lifecycle: LifecycleOwner?, api: IRequestApi, e: Exception): Exception {
        return when (e) {
            is HttpException -> e
            is SocketTimeoutException -> HttpException("服务器请求超时，请稍后再试", e)
            is UnknownHostException, is ConnectException -> HttpException("网络连接失败，请检查网络", e)
            is IOException -> HttpException("网络请求异常，请稍后再试", e)
            else -> HttpException(e.message, e)
        }
    }
}
