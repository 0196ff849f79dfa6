/*
 * Runs the block on a ScopedCall wrapping the state and current coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.mapRequest(
    source: MutableState<T>,
    inner: suspend ScopedCall<T>.() -> Unit
) {
    inner(ScopedCall(source, coroutineContext))
}
