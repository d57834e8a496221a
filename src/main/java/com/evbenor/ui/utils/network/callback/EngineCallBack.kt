/*
 * Receives a request's response text or the exception that ended it.
 */
package com.evbenor.ui.utils.network.callback

interface EngineCallBack {
    fun onError(e: Exception?)

    fun onSuccess(result: String?)
}
