/*
 * Base activity that, on creation, installs MyRequestBaseParams as the shared HttpHelper request
 * parameters, loads the first stored User row and adds a back button with the arrow_back icon when
 * isAddBackButton allows. Subclasses read the public user field and call isLogin to check the
 * session.
 */
package com.a90.xinyang.ab;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.a90.xinyang.R;
import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.mstatic.MyRequestBaseParams;
import com.yq008.basepro.applib.AppActivity;
import com.yq008.basepro.http.extra.HttpHelper;

public abstract class AbAct extends AppActivity {

    public User user;

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        HttpHelper.getInstance().setRequestBaseParams(new MyRequestBaseParams());
        // user holds whatever queryForFirst returns, null on an empty table.
        user=new UserDao().queryForFirst();
        if (isAddBackButton())addBackButton();

    }

    public void addBackButton() {
        addBackButton(R.mipmap.arrow_back);
    }
    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.head_bg);
    }

    /**
     * Null-safe: returns false when no User row exists, otherwise that row's isLogin flag.
     */
    public boolean isLogin(){
        return user != null && user.isLogin;
    }

    public void replace(Fragment fragment){

    }

    public void replace(Fragment fragment, boolean isAddToBack){

    }

}
