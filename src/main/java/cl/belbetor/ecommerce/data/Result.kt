package cl.belbetor.ecommerce.data

/**
 * Outcome of a data call: the data, or the exception that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}

inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Error -> this
}

fun <T> Result<T>.dataOrNull(): T? = (this as? Result.Success)?.data

/**
 * Runs a remote or local call and wraps what it returns, or what it throws, in a Result.
 */
suspend fun <T> resultOf(call: suspend () -> T): Result<T> = try {
    Result.Success(call())
} catch (e: Exception) {
    Result.Error(e)
}
