/*
 * Holds one in-memory User for the app behind a singleton that implements IDataHelper. get
 * restores the user from a saved Bundle only when none is held, and it creates an empty User
 * rather than returning null. save writes the user into the Bundle, and update swaps the held
 * user. loginOut loads the first stored user, clears its isLogin flag and makes it the held user.
 */
package com.a90.xinyang.util;

import android.os.Bundle;

import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.yq008.basepro.applib.bean.IDataHelper;

public class UserHelper implements IDataHelper<User> {
    private User user;

    @Override
    public User get(Bundle savedInstanceState) {
        // A user already in memory wins over the bundle copy.
        if (savedInstanceState != null && user == null) {
            user = savedInstanceState.getParcelable(User.class.getName());
        }
        if (user == null){
            user = new User();
        }
        return user;
    }

    @Override
    public void save(Bundle savedInstanceState,User user) {
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable(User.class.getName(), user);
        }
    }

    @Override
    public void update(User o) {
        this.user=o;
    }

    private UserHelper() {
    }

    public static UserHelper getInstance() {
        return MyObjectHandler.singleOne;
    }

    private static class MyObjectHandler {
        private static UserHelper singleOne = new UserHelper();
    }

    public void loginOut(){
        UserDao userDao = new UserDao();
        User user = userDao.queryForFirst();
        // Only the in-memory copy is marked logged out here. The row is not written back through
        // userDao.
        user.isLogin = false;
        getInstance().update(user);
    }

}
