/*
 * Hands out one shared helper that reads the current User from the AppApplication.data cache,
 * keyed by the User class name. When the cache lacks a usable user, it restores one from a saved
 * Bundle and caches it again. saveUser writes the user into a Bundle. deleteUser clears the
 * UserDao rows and puts an empty User in MyApp.data.
 */
package com.a90.xinyang.util;

import android.os.Bundle;

import com.a90.xinyang.MyApp;
import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.yq008.basepro.applib.AppApplication;

public class UserDataHelper {
    private UserDataHelper() {
    }

    public static UserDataHelper getInstance() {
        // The nested holder class builds the single instance on the first call, relying on class
        // initialisation.
        return MyObjectHandler.singleOne;
    }

    private static class MyObjectHandler {
        private static UserDataHelper singleOne = new UserDataHelper();
    }

    public User getUser(Bundle bundle) {
        User user = (User)AppApplication.data.get(User.class.getName());
        // The bundle is consulted only when the cache has no user or the user has no id. Whatever
        // it holds, null included, replaces the cached entry.
        if (bundle != null && (user == null || user.id == null)) {
            user = bundle.getParcelable(User.class.getName());
            AppApplication.data.put(User.class.getName(), user);
        }
        return user;
    }

    public void saveUser(Bundle bundle, User user) {
        // A null user is not saved. bundle itself must not be null.
        if (user != null)
            bundle.putParcelable(User.class.getName(), user);
    }

    public void deleteUser() {
        new UserDao().deleteAll();
        MyApp.data.put(User.class.getName(), new User());
    }
}
