package com.brarivia.brarivia.login

import android.util.Log
import com.brarivia.brarivia.data.exception.LoginError
import com.brarivia.brarivia.data.exception.LoginException
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response

class LoginErrorInterceptor(private val moshi: Moshi) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val response = chain.proceed(chain.request())
    if (!response.isSuccessful) {
      try {
        val adapter = moshi.adapter(LoginError::class.java).nullSafe()
        // A failed response whose body parses as a login error becomes a LoginException.
        val body = response.peekBody(Long.MAX_VALUE).string().let { adapter.fromJson(it) }
        // A body that parses to null leaves the response to pass through unchanged.
        body?.let {
          throw LoginException(body.message)
        }
      } catch (ex: LoginException) {
        throw ex
      } catch (ex: Exception) {
        // The body was only peeked above, so this log message can show the original
        // content and the response still passes through readable.
        Log.e("LoginErrorInterceptor", "Can't parse ${response.peekBody(Long.MAX_VALUE).string()}")
      }
    }
    return response
  }
}
