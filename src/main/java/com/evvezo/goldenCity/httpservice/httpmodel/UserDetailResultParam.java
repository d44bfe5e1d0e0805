package com.evvezo.goldenCity.httpservice.httpmodel;

import com.evvezo.goldenCity.httpservice.httpmodelImpl.ResultParamImpl;

/**
 * Reply to a login.
 */
public class UserDetailResultParam extends ResultParamImpl {
}
