package com.evvezo.goldenCity.model;

/**
 * A share to be recorded by the backend.
 */
public class ShareParam {
    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
