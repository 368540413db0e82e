/*
 * List fragment base that keeps the first stored User in user, loading it in onCreate and saving
 * it into outState through UserDataHelper.
 */
package com.a90.xinyang.ab;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.util.UserDataHelper;
import com.yq008.basepro.applib.AppListBindingFragment;
import com.yq008.basepro.applib.widget.recyclerview.RecycleBindingHolder;
import com.yq008.basepro.applib.widget.recyclerview.RecyclerBaseAdapter;

public abstract class AbListBindingFragment<LT,RQT, ADT, AD extends RecyclerBaseAdapter<ADT, RecycleBindingHolder>> extends AppListBindingFragment<LT,RQT, ADT, AD> {

    protected User user;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UserDataHelper.getInstance().saveUser(outState, user);
    }

    @Override
    public void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Each creation queries the database again, so the value saved in onSaveInstanceState is
        // not read back here.
        user=new UserDao().queryForFirst();
    }
}
