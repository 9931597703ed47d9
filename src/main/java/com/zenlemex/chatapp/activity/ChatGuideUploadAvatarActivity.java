/*
 * Hosts one upload-avatar fragment in a layout container and returns a result to whichever
 * activity launched it. initMembers reuses or adds the fragment, initData then attaches a
 * RedEnvelopeController to it, and onActivityResult passes results on to it.
 */
package com.zenlemex.chatapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gj.basemodule.base.BaseMFragmentActivity;
import com.gj.basemodule.utils.FragmentUtils;
import com.zenlemex.chatapp.fragments.ChatGuideUploadAvatarFragment;
import com.zenlemex.chatapp.redenvelope.RedEnvelopeController;
import com.xunqin.qinqinliao.R;

public class ChatGuideUploadAvatarActivity extends BaseMFragmentActivity {

	public static final String EXTRA_UPLOAD_SUCCESS = "extra_upload_success";

	private static final String EXTRA_UPLOAD_AGAIN = "extra_upload_again";

	private ChatGuideUploadAvatarFragment	avatarFragment;

	/**
	 * The activity opens through startActivityForResult, so the caller's onActivityResult receives
	 * the outcome under requestCode.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, ChatGuideUploadAvatarActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override protected void initData(Bundle bundle) {
		// This needs initMembers to run first, or the controller is built with a null fragment.
		new RedEnvelopeController(avatarFragment);
	}

	@Override public void initMembers() {
		avatarFragment = (ChatGuideUploadAvatarFragment) getSupportFragmentManager()
				.findFragmentById(R.id.container_chat_guide_upload_avatar);
		// After a configuration change the fragment manager may restore the fragment itself, so a
		// new one is added only when none is found, which avoids two instances in the container.
		if (avatarFragment == null) {
			// Create the fragment
			avatarFragment = ChatGuideUploadAvatarFragment.newInstance();
			FragmentUtils.addFragment(getSupportFragmentManager(), avatarFragment,
					R.id.container_chat_guide_upload_avatar);
		}
	}

	@Override protected void setEventListeners() {

	}

	@Override protected int getLayoutRes() {
		return R.layout.activity_chat_guide_upload_avatar;
	}

	@Override protected void initWidgets() {

	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This relies on avatarFragment being set, which holds once initMembers has run.
		avatarFragment.onActivityResult(requestCode, resultCode, data);
	}
}
