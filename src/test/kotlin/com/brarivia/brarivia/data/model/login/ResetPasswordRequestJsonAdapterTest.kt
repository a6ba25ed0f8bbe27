/*
 * Round-trips ResetPasswordRequest through Moshi. Reading skips unknown fields and accepts any
 * field order, and writing emits password before token. A missing or null required field fails
 * with JsonDataException whose message names the field.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ResetPasswordRequestJsonAdapterTest {
    // Moshi finds the app's generated-style adapter through @JsonClass(generateAdapter = true), as the app's Retrofit does.
    private val adapter = Moshi.Builder().build().adapter(ResetPasswordRequest::class.java)

    @Test
    fun readsAndWritesTheRequest() {
        val request = adapter.fromJson("""{"token":"t-1","unknown":[1,2],"password":"secret"}""")
        assertEquals(ResetPasswordRequest(password = "secret", token = "t-1"), request)
        assertEquals("""{"password":"secret","token":"t-1"}""", adapter.toJson(request))
    }

    @Test
    fun missingOrNullFieldIsRejected() {
        // A missing token and a null password are separate failures with different messages,
        // checked one after the other.
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"password":"secret"}""") }
        assertTrue(missing.message!!.contains("Required value 'token' missing"))
        val nullValue = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"password":null,"token":"t"}""") }
        assertTrue(nullValue.message!!.contains("Non-null value 'password' was null"))
    }
}
