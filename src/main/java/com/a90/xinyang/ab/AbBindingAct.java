/*
 * Activity base that sets its content through data binding and keeps the result in binding, typed
 * by the subclass. Back-key handling can be switched so that the key closes the activity directly.
 */
package com.a90.xinyang.ab;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.KeyEvent;

import com.yq008.basepro.util.autolayout.utils.AutoUtils;

public abstract class AbBindingAct<LT> extends AbAct{

    public LT binding;

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    @Override
    protected void initPageView() {
        ViewDataBinding dataBinding= DataBindingUtil.setContentView(this,setContentView());
        AutoUtils.auto(dataBinding.getRoot());
        // Unchecked cast: LT must be the binding class of the layout returned by setContentView(),
        // or use sites fail with ClassCastException.
        binding= (LT) dataBinding;

        setPageTitle(setTitle(), setTitleTextColor());

    }

    public boolean KeyBack=false;
    public void setKeyDown(boolean aBack) {
        KeyBack=aBack;
    }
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
