/*
 * Shows one message in full. onCreate binds the activity and calls getdata, which posts
 * userMsgDetails with the id passed in the intent extra. On success the reply's data object fills
 * the avatar, time, title and content views. On failure the server message is shown as an error
 * toast. onClick closes the screen.
 */
package com.a90.xinyang.ui.msg;

import android.os.Bundle;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.databinding.ActivityMsgDetailBinding;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.util.image.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgDetailAct extends AbBindingAct<ActivityMsgDetailBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
        getdata();

    }

    private void getdata() {
        ParamsString paramsString = new ParamsString("userMsgDetails");
        // The id is the extra that MsgAct puts under "id" when a non-system message is tapped.
        paramsString.add("msg_id", getIntent().getStringExtra("id"));
        sendJsonObjectPost(paramsString, getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        JSONObject data_json=responseData.getJsonDataObject();
                        // With an empty head_pic the avatar view is left as inflated; otherwise
                        // the relative path is joined to the server host and drawn as a circle.
                        if (!data_json.getString("head_pic").equals("")){
                            ImageLoader.showCircleImage(binding.head,"http://api.example"+data_json.getString("head_pic"));
                        }
                        // Fields are set one after another, so a JSONException from a missing key
                        // leaves the later views unfilled: a missing title keeps the time but
                        // skips title and content.
                        binding.time.setText(data_json.getString("time"));
                        binding.title.setText(data_json.getString("title"));
                        binding.message.setText(data_json.getString("content"));

                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean isAddBackButton() {
        return false;
    }

    /**
     * Closes the screen whichever view fired the click.
     */
    public void onClick(View view) {
        closeActivity();
    }
}
