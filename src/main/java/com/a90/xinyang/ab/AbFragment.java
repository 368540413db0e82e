/*
 * Fragment base that reloads the first stored User each time it is created and writes it into the
 * saved-state bundle through UserDataHelper. The replace calls are forwarded to the host activity,
 * which must be an AbAct.
 */
package com.a90.xinyang.ab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.util.UserDataHelper;
import com.yq008.basepro.applib.AppFragment;

public abstract class AbFragment extends AppFragment {
    protected User user;
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UserDataHelper.getInstance().saveUser(outState, user);
    }

    @Override
    public void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        // The user is read from the database, not from paramBundle, so the copy saved in
        // onSaveInstanceState is not used here.
        user=new UserDao().queryForFirst();
    }
    public void replace(Fragment fragment){
        getAbActivity().replace(fragment);
    }
    @Override
    protected int setPageHeadColor() {
        return 0;
    }

    public void replace(Fragment fragment, boolean isAddToBack){
        getAbActivity().replace(fragment,isAddToBack);
    }


    public AbAct getAbActivity(){
        return (AbAct) getActivity();
    }


}
