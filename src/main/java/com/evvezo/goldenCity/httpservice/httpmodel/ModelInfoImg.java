/*
 * Holds an image's file name, path and temp flag, which are filled field by field from the reply
 * JSON.
 */
package com.evvezo.goldenCity.httpservice.httpmodel;

/**
 * An image stored by the backend.
 */
public class ModelInfoImg {
    private String fileName;
    private String path;
    private boolean isTemp;

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public void setIsTemp(boolean isTemp) {
        this.isTemp = isTemp;
    }
}
