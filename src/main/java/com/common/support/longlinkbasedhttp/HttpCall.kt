/*
 * Ties a request to its response holder and to the job awaiting its reply.
 */
package com.common.support.longlinkbasedhttp

import kotlinx.coroutines.Job

class HttpCall<ID>(
        val request: HttpRequest<ID>,
        response: HttpResponse<out ID>,
        val waitingResponseJob: Job
) {
    val response:HttpResponse<ID> = response as HttpResponse<ID>
}
