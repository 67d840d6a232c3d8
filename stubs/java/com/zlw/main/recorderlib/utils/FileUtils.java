// Stand-in for the ZlwAudioRecorder library (not served): file checks.
package com.zlw.main.recorderlib.utils;

import java.io.File;

public class FileUtils {
    public static boolean createOrExistsDir(String path) {
        if (path == null) return false;
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
