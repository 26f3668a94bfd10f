/*
 * Adds a fixed set of headers to each outgoing OkHttp request and, when a string is stored under
 * the request's host, sends it as the Cookie header. The companion values are shared by every
 * instance and read at call time, so each request carries whatever was assigned last.
 */
package cn.lantarex.gcmc.app.server

import cn.lantarex.gcmc.app.utils.MMKVConstant
import cn.lantarex.gcmc.app.utils.Preference
import com.hjq.http.config.IRequestInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor,IRequestInterceptor {
  /**
   * Until something assigns them, token and type go out as empty strings and both coordinates as
   * "0.0".
   */
  companion object {
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var type: String = ""
    var token: String = ""
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {

    val oldRequest = chain.request()
    val builder = oldRequest.newBuilder()
    builder.addHeader("Content-type", "application/json; charset=utf-8")
    builder.addHeader("token", token)
    builder.addHeader("longitude", longitude.toString())
    builder.addHeader("latitude", latitude.toString())
    builder.addHeader("type", type)

    val domain = oldRequest.url().host()
    if (domain != "") {
      // Cookie stored per host
      val spDomain: String by Preference(domain, "")
      val cookies = spDomain.ifEmpty() { "" }
      // A host with no stored entry gets no Cookie header; otherwise the value is also handed to
      // MMKVConstant.setCookie before the header is added.
      if (cookies!="") {
        MMKVConstant.setCookie(cookies)
        builder.addHeader("Cookie", cookies)
      }
    }

    val newRequest = builder.build()
    return chain.proceed(newRequest)

  }
}
