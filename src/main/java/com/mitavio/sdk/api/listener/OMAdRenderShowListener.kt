/*
 * Extends the show callbacks with start and end notifications for rendering.
 */
package com.mitavio.sdk.api.listener

interface OMAdRenderShowListener : OMAdShowListener {
    fun onRenderStart()
    fun onRenderEnd()
}
