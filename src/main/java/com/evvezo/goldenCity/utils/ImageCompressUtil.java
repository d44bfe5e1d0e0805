package com.evvezo.goldenCity.utils;

public class ImageCompressUtil {
    /**
     * The largest image, in bytes, that is uploaded as it is; larger ones are scaled down first.
     */
    public static final long UPLOADIMG_MAX_SIZE = 1024 * 1024;
}
