/*
 * The base of the reply types: Gson fills these fields from the reply, and each subclass adds its
 * own typed data field.
 */
package com.evvezo.goldenCity.httpservice.httpmodelImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The common part of every backend reply: {"status", "message", "errors", "unLogin", "data"}.
 */
public class ResultParamImpl {
    private boolean status;
    private String message;
    private List<String> errors = new ArrayList<String>();
    private boolean unLogin;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorsStr() {
        // Null errors give an empty string; otherwise there is one message per line, so ["a", "b"]
        // becomes "a\nb".
        return errors == null ? "" : String.join("\n", errors);
    }

    public boolean isUnLoginStatus() {
        return unLogin;
    }
}
