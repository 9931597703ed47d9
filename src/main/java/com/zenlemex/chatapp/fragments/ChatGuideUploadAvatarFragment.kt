/*
 * Offers one button that picks an image, passes the picked Uri to controller for upload, and on
 * success closes the host activity with an OK result carrying EXTRA_UPLOAD_SUCCESS.
 */
package com.zenlemex.chatapp.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.zenlemex.chatapp.activity.ChatGuideUploadAvatarActivity
import com.zenlemex.chatapp.redenvelope.RedEnvelopeController
import com.xunqin.qinqinliao.R

class ChatGuideUploadAvatarFragment : Fragment() {
    /**
     * Assigned by RedEnvelopeController's constructor; a pick result arriving before that would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var controller: RedEnvelopeController

    /**
     * The root view is the button itself, so clicking the fragment's view starts the picker.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        Button(context).apply {
            setText(R.string.upload_avatar)
            setOnClickListener {
                requireActivity().startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE)
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and other request codes do nothing, and a result without a Uri uploads
        // nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            data?.data?.let { controller.uploadAvatar(it) }
        }
    }

    fun onUploadSuccess() {
        requireActivity().run {
            setResult(Activity.RESULT_OK, Intent().putExtra(ChatGuideUploadAvatarActivity.EXTRA_UPLOAD_SUCCESS, true))
            finish()
        }
    }

    companion object {
        private const val REQUEST_PICK_IMAGE = 1

        @JvmStatic
        fun newInstance() = ChatGuideUploadAvatarFragment()
    }
}
