/*
 * Collects a free-text complaint about an order and sends it. The order id comes from the "id"
 * intent extra. The text field is centered while empty and aligned top-left once it holds text.
 * Confirm rejects empty input, then posts "complaintOrder" and shows the server's message as an ok
 * or error toast.
 */
package com.a90.xinyang.ui.trip.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.databinding.ActivityComplaintBinding;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;

import org.json.JSONException;

public class Complaint_OrderAct extends AbBindingAct<ActivityComplaintBinding> implements TextWatcher {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
        binding.backEdt.addTextChangedListener(this);
    }


    @Override
    public int setContentView() {
        return R.layout.activity_complaint;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean isAddBackButton() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so clearing the field brings the text back to the center.
        if (!s.toString().equals("")) {
            binding.backEdt.setGravity(Gravity.TOP | Gravity.LEFT);
        } else {
            binding.backEdt.setGravity(Gravity.CENTER);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.btn_sure:
                // Only an exactly empty string is rejected; input made only of spaces is still
                // sent.
                if (binding.backEdt.getText().toString().equals("")) {
                    MyToast.showError("请输入投诉意见");
                } else {
                    sumit();
                }
                break;
        }

    }

    private void sumit() {
        ParamsString paramsString = new ParamsString("complaintOrder");
        paramsString.add("order_id", getIntent().getStringExtra("id"));
        paramsString.add("complaint_content", binding.backEdt.getText().toString());
        // The screen stays open after the reply, whether it succeeded or not; only the toast
        // differs.
        sendJsonObjectPost(paramsString, getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject data) {
                try {
                    if (data.isSuccess()) {
                        MyToast.showOk(data.getMsg());
                    } else {
                        MyToast.showError(data.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
