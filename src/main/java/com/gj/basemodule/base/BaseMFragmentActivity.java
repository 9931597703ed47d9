/*
 * Template for screens: onCreate sets the layout from getLayoutRes, then calls initMembers,
 * initWidgets, setEventListeners and initData in that order, so views exist before listeners and
 * data loading.
 */
package com.gj.basemodule.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseMFragmentActivity extends FragmentActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutRes());
		initMembers();
		initWidgets();
		setEventListeners();
		initData(savedInstanceState);
	}

	public void initMembers() {

	}

	protected abstract int getLayoutRes();

	protected abstract void initWidgets();

	protected abstract void setEventListeners();

	protected abstract void initData(Bundle savedInstanceState);
}
