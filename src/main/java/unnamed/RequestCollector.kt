/*
 * Two suspend helpers drive a FetchScope: one hands a request to its handler, the other collects
 * its flow through a ForwardingCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun collectWithHandler(
    scope: FetchScope<Any?>,
    request: RequestParams,
    handler: Any?
) {
    scope.handler.handle(request, handler)
}

suspend fun collectFlow(
    scope: CoroutineScope,
    fetch: FetchScope<Any?>,
    request: RequestParams
) {
    // previous 由收集器在各次回调之间共享
    val previous = ValueRef()
    fetch.flow.collect(ForwardingCollector(previous, scope, fetch, request, 0))
}
