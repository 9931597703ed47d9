/*
 * Adds a fragment to a container; commit schedules the transaction rather than applying it at
 * once.
 */
package com.gj.basemodule.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentUtils {

	public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
		fragmentManager.beginTransaction().add(containerId, fragment).commit();
	}
}
