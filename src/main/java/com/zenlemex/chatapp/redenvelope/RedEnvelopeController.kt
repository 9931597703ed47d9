/*
 * Uploads a picked avatar and tells the fragment once the server accepts it; constructing it sets
 * the fragment's controller, which must happen before a pick result.
 */
package com.zenlemex.chatapp.redenvelope

import android.net.Uri
import com.zenlemex.chatapp.BuildConfig
import com.zenlemex.chatapp.fragments.ChatGuideUploadAvatarFragment
import java.net.URL
import kotlin.concurrent.thread

class RedEnvelopeController(private val fragment: ChatGuideUploadAvatarFragment) {
    init {
        fragment.controller = this
    }

    fun uploadAvatar(image: Uri) {
        val activity = fragment.requireActivity()
        thread {
            runCatching {
                val connection = URL(BuildConfig.API_HOST + "/avatar").openConnection()
                connection.doOutput = true
                activity.contentResolver.openInputStream(image)!!.use { input ->
                    connection.getOutputStream().use { input.copyTo(it) }
                }
                // Reading the response sends the request and waits for it; an HTTP error status
                // throws here, so onUploadSuccess is skipped.
                connection.getInputStream().close()
                activity.runOnUiThread { fragment.onUploadSuccess() }
            }
        }
    }
}
