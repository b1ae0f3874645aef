package com.ss.unifysdk.common.cp.bean;

/**
 * Stand-in for the channel SDK's login result, which can't be had here: the player of this device
 * and the token of this login.
 */
public class LoginResult {
    private final String userId;
    private final String token;

    public LoginResult(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    @Override
    public String toString() {
        return "LoginResult{userId='" + userId + "', token='" + token + "'}";
    }
}
