/*
 * Sends a text feedback message for the current user. The submit button rejects an empty field;
 * otherwise sumit posts userSubmitView with user_id and content. The server's message is then
 * shown as a success or an error toast, and the screen stays open either way.
 */
package com.a90.xinyang.ui.back;

import android.os.Bundle;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.databinding.ActivityBackBinding;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;

import org.json.JSONException;

public class Back_Act extends AbBindingAct<ActivityBackBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_back_;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean isAddBackButton() {
        return false;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.btn_sure:
                // Only the exact empty string is blocked, so text made only of whitespace is still
                // submitted.
                if (binding.backEdt.getText().toString().equals("")) {
                    MyToast.showError("请输入反馈信息");
                } else {
                    sumit();
                }
                break;
        }
    }

    /**
     * The field is read when the request is built, so edits made while the request runs are not
     * included.
     */
    private void sumit() {
        ParamsString paramsString = new ParamsString("userSubmitView");
        paramsString.add("user_id", user.id).add("content", binding.backEdt.getText().toString());
        sendJsonObjectPost(paramsString, getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        // The field is not cleared after success, so pressing the button again
                        // sends the same text once more.
                        MyToast.showOk(responseData.getMsg());
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
