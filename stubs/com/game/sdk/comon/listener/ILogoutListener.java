// Stand-in for the game SDK's callback, which no registry serves.
package com.game.sdk.comon.listener;

public interface ILogoutListener {
    void onLogoutSuccess();
}
