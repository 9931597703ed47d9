/*
 * Builds permission and package name strings by adding fixed suffixes to the build's application
 * id, so each custom name follows whatever id the build is configured with. One entry is a
 * platform permission name and stays the same across builds.
 */
package com.zenlemex.chatapp;

public final class Permissions {

    public static final class PermissionNames {
        /**
         * Each custom name is the application id plus a suffix, as in APPLICATION_ID followed by
         * ".permission.JPUSH_MESSAGE", so changing the id renames every such permission.
         */
        public static final String JPUSH_MESSAGE_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.PUSH_WRITE_PROVIDER";
        public static final String BRIDGE_PACKAGE = BuildConfig.APPLICATION_ID + ".andpermission.bridge";
        /**
         * Unlike the other entries, this name has no application id prefix.
         */
        public static final String MOUNT_UNMOUNT_FILESYSTEMS_PERMISSION = "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
    }

    public static final class AndPermissionPackage {

        public static final String PACKAGE_NAME = BuildConfig.APPLICATION_ID + ".andpermission";
    }
}
