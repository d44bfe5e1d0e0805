package com.evvezo.goldenCity.httpservice.httpmodel;

import com.evvezo.goldenCity.httpservice.httpmodelImpl.ResultParamImpl;

/**
 * Reply to an order: data is the order number.
 */
public class TradeResultParam extends ResultParamImpl {
    private String data;

    public String getData() {
        return data;
    }
}
