/*
 * Deletes the app's internal and external cache directories, including the directories themselves,
 * by removing children depth-first before their parent.
 */
package cn.lantarex.gcmc.app.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除本应用的缓存
 */
public class DataCleanManager {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        // getExternalCacheDir can return null when shared storage is unavailable; deleteDir then
        // returns true without doing anything.
        deleteDir(context.getExternalCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // The first child that fails to delete stops the walk, leaving its remaining
                    // siblings and the parent in place.
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir == null || dir.delete();
    }
}
