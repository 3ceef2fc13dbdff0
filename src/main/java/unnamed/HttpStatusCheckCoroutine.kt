/*
 * checkResponse runs block only for 2xx or 304 statuses and throws RetryWrapperException
 * otherwise. runInScope passes its receiver scope to block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun HttpResponse.checkResponse(block: suspend (HttpResponse) -> Any?): Any? {
    val status = this.statusCode
    // 2xx 表示成功，304 表示未修改，都不应抛异常
    if (status !in 200..299 && status != 304) throw RetryWrapperException("HTTP ${statusCode}")
    return block(this)
}

suspend fun CoroutineScope.runInScope(block: suspend (CoroutineScope) -> Any?) {
    block(this)
}
