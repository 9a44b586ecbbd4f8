// Stand-in for the game SDK's session store, which no registry serves: the signed-in user.
package com.game.sdk.comon.config;

public class GameConfigs {
    private static final GameConfigs INSTANCE = new GameConfigs();
    private User user;

    public static GameConfigs getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User {
        private final int id;
        private final Account account = new Account();

        public User(int id, String accountId) {
            this.id = id;
            account.accountId = accountId;
        }

        public int getId() {
            return id;
        }

        public Account getAccount() {
            return account;
        }
    }

    public static class Account {
        private String accountId;

        public String getAccountId() {
            return accountId;
        }
    }
}
