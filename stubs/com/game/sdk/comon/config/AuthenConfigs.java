// Stand-in for the game SDK's session store, which no registry serves: the access token.
package com.game.sdk.comon.config;

public class AuthenConfigs {
    private static final AuthenConfigs INSTANCE = new AuthenConfigs();
    private String accessToken;

    public static AuthenConfigs getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
