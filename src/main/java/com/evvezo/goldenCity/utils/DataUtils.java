package com.evvezo.goldenCity.utils;

import java.io.File;

public class DataUtils {
    /**
     * The file's size in bytes, 0 when it does not exist.
     */
    public static long getFileSizes(File file) {
        return file.exists() ? file.length() : 0;
    }
}
