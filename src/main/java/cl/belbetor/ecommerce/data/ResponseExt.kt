package cl.belbetor.ecommerce.data

import com.google.gson.JsonParser
import retrofit2.Response

/** A backend refusal, with the message it gave (the "message" of its JSON body). */
class ApiException(val code: Int, message: String) : Exception(message)

/** The body of a successful answer, else an ApiException with the backend's message. */
@Suppress("UNCHECKED_CAST")
fun <T> Response<T>.bodyOrThrow(): T {
    if (isSuccessful) return body() as T
    val message = runCatching {
        JsonParser.parseString(errorBody()?.string()).asJsonObject["message"].asString
    }.getOrNull()
    throw ApiException(code(), message ?: message())
}
