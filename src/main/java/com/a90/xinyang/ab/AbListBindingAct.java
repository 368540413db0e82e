/*
 * List-screen activity base that joins AppListBaseAct with the setup also found in AbAct and
 * AbBindingAct: request parameters, back button, the first stored User, data-bound content held in
 * binding and optional back-key closing. AD is bound to RecyclerBaseAdapter over ADT items with
 * RecycleBindingHolder rows, and the user is also written to saved state.
 */
package com.a90.xinyang.ab;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.KeyEvent;

import com.a90.xinyang.R;
import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.mstatic.MyRequestBaseParams;
import com.a90.xinyang.util.UserDataHelper;
import com.yq008.basepro.applib.AppListBaseAct;
import com.yq008.basepro.applib.widget.recyclerview.RecycleBindingHolder;
import com.yq008.basepro.applib.widget.recyclerview.RecyclerBaseAdapter;
import com.yq008.basepro.http.extra.HttpHelper;
import com.yq008.basepro.util.autolayout.utils.AutoUtils;

public abstract class AbListBindingAct<LT,RQT, ADT, AD extends RecyclerBaseAdapter<ADT, RecycleBindingHolder>>
        extends AppListBaseAct<RQT, ADT, RecycleBindingHolder, AD> {
    public User user;
    public LT binding;
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        HttpHelper.getInstance().setRequestBaseParams(new MyRequestBaseParams());
        // Unlike AbAct, the back button is added before user is loaded, so user is still null
        // inside isAddBackButton.
        if (isAddBackButton())addBackButton();
        user=new UserDao().queryForFirst();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UserDataHelper.getInstance().saveUser(outState, user);
    }
    public void addBackButton() {
        addBackButton(R.mipmap.arrow_back);
    }
    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.head_bg);
    }

    @Override
    protected void initPageView() {
        ViewDataBinding dataBinding= DataBindingUtil.setContentView(this,setContentView());
         AutoUtils.auto(dataBinding.getRoot());
        // Unchecked cast; a mismatch with the layout's binding class shows up as
        // ClassCastException where binding is used as LT.
        binding= (LT) dataBinding;
        setPageTitle(setTitle(), setTitleTextColor());
    }

    public boolean KeyBack=false;
    public void setKeyDown(boolean aBack) {
        KeyBack=aBack;
    }
    /**
     * With KeyBack true the back key closes the activity and is consumed; other keys, or KeyBack
     * false, go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if (KeyBack){
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closeActivity();
                return true;

            }
        }

        return super.onKeyDown(keyCode, event);
    }



}
