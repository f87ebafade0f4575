/*
 * Caches one User in a singleton that is created on first use. getUser builds a default User only
 * when none is set, so setUser(null) makes the next getUser build a fresh one.
 */
package cn.sylato.manager;

import cn.sylato.bean.User;

/**
 * Holds the signed-in user; a new User reads its fields from the stored settings.
 */
public class UserManager {
    private static UserManager instance;
    private User user;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public User getUser() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
