package com.evvezo.goldenCity.httpservice.httpmodel;

import com.evvezo.goldenCity.httpservice.httpmodelImpl.ResultParamImpl;

/**
 * Reply to an image upload: data is the stored image.
 */
public class UploadImgResult extends ResultParamImpl {
    private ModelInfoImg data;

    public ModelInfoImg getData() {
        return data;
    }
}
