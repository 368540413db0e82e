/*
 * Runs the app's launch step. Before the base launch flow starts, it installs multidex and
 * registers the shared request base parameters. Overrides supply the launcher layout, status bar
 * colour, guide request and server base address. When the base class calls isShowGuide, the
 * activity works out how long launch took, loads or creates the stored user, opens HomeAct and
 * closes itself; neither guide flag is read.
 */
package com.a90.xinyang.ui.launch;

import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.a90.xinyang.R;
import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.mstatic.MyRequestBaseParams;
import com.a90.xinyang.ui.home.HomeAct;
import com.yq008.basepro.applib.AppLaunchAct;
import com.yq008.basepro.http.extra.ConfigUrl;
import com.yq008.basepro.http.extra.HttpHelper;
import com.yq008.basepro.http.extra.request.ParamsString;

public class LaunchAct extends AppLaunchAct{

    long startTime = System.currentTimeMillis();
    long stayTime=1500;
    private User user;
    private UserDao userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // These three steps come before super.onCreate, so they are in place when the base launch
        // flow starts.
        MultiDex.install(this);
        HttpHelper.getInstance().setRequestBaseParams(new MyRequestBaseParams());
        setUseUrlGuidePicEnable(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getStatusBarColor()
    {
        return getResources().getColor(R.color.head_bg);
    }

    @Override
    public int setContentView()
    {
        return R.layout.launcher;
    }

    @Override
    public String setTitle()
    {
        return null;
    }

    @Override
    public ParamsString getAppGuideParams()
    {
        return new ParamsString("getGuide");
    }

    @Override
    protected String getRequestPassword()
    {
        return "";
    }

    @Override
    protected void isShowGuide(boolean isShowGuideWithApp, boolean isShowGuideWithSDPic)
    {
        // startTime is reused to hold the elapsed launch time: created at 1000 ms and called at
        // 1600 ms gives 600.
        startTime = System.currentTimeMillis() - startTime;
        // userDao must exist before initData runs, because initUserData queries it.
        userDao = new UserDao();
        // stayTime becomes what is left of the 1500 ms window, here 1500 - 600 = 900, or 1 once
        // launch took 1500 ms or more.
        if (stayTime - startTime > 0)
        {
            stayTime -= startTime;
        } else
        {
            stayTime = 1;
        }
        initData();
        openActivity(HomeAct.class);
        closeActivity();
    }

    public void initUserData()
    {
        // Takes the first stored user, or a fresh User when none is stored, and saves it back
        // through a new UserDao.
        user = userDao.queryForFirst();
        if (user == null)
        {
            user = new User();
        }
        new UserDao().save(user);
    }

    @Override
    protected void setConfigUrl()
    {
        ConfigUrl.init("http://api.example/index.php/Home/Index/index");
    }

    protected void initData()
    {
        initUserData();
    }
}
