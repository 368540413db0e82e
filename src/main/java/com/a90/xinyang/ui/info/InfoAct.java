/*
 * Profile editing screen. The launching intent supplies name, avatar path, sex id and age to
 * prefill the form, and setUser_Info posts the edited values. Sex is picked in a SexUtils dialog;
 * its callback onItemClick updates the label and the sex_id field that is later sent. A new avatar
 * passes through a permission check, the image picker, onActivityResult, change_head (upload) and
 * sure_head (attach the uploaded path to the user). Successful saves post "info_back" on the Rx
 * bus. Logging out posts "homeback", rewrites the stored user as logged out and closes the screen.
 */
package com.a90.xinyang.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.databinding.ActivityInfoBinding;
import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.yq008.basepro.applib.imageselector.view.ImageSelectorActivity;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.util.UploadUtil;
import com.yq008.basepro.applib.util.permission.PermissionCallback;
import com.yq008.basepro.applib.util.permission.PermissionSDAndCamera;
import com.yq008.basepro.applib.widget.dialog.MyDialog;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.RequestMethod;
import com.yq008.basepro.http.extra.ConfigUrl;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.http.rest.JsonObjectRequest;
import com.yq008.basepro.http.rest.Request;
import com.yq008.basepro.util.image.ImageLoader;
import com.yq008.basepro.util.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class InfoAct extends AbBindingAct<ActivityInfoBinding> implements SexUtils.OnSeletor {
    private SexUtils sexUtils;
    /**
     * Sex code: "0" unset, "1" male, anything else shown as female; replaced from the intent in
     * mIntent and from the dialog in onItemClick.
     */
    private String sex_id = "0";
    /**
     * Request code given to the image picker and matched again in onActivityResult.
     */
    private final int change_pic = 1000;
    /**
     * Used both as the upload form field name and as the key read back from the upload response's
     * data object.
     */
    private final String head_pic = "head_pic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sexUtils = new SexUtils(this);
        // Registers this activity so that the dialog's confirm button reaches onItemClick.
        sexUtils.setOnSecletor(this);
        binding.setAct(this);
        setKeyDown(true);
        mIntent();
    }

    private void mIntent() {
        // A missing or empty name leaves the field blank with a hint instead of setting empty
        // text.
        if (getIntent().getStringExtra("name") == null) {
            binding.name.setHint("请输入昵称");
        } else {
            if (getIntent().getStringExtra("name").equals("")) {
                binding.name.setHint("请输入昵称");
            } else {
                binding.name.setText(getIntent().getStringExtra("name"));
            }
        }
        // The intent url is a relative path; it is prefixed with a fixed host string before being
        // loaded as a round avatar.
        if (getIntent().getStringExtra("url") != null && !getIntent().getStringExtra("url").equals("")) {
            Log.e("--http://api.example" + getIntent().getStringExtra("url"));
            ImageLoader.showCircleImage(binding.head, "http://api.example" + getIntent().getStringExtra("url"));
        }
        // After this, "0" shows a hint, "1" shows male, and any other value shows female.
        sex_id = getIntent().getStringExtra("sex_id");
        if (sex_id.equals("0")) {
            binding.sexTv.setHint("请选择性别");
        } else {
            if (sex_id.equals("1")) {
                binding.sexTv.setText("男");
            } else {
                binding.sexTv.setText("女");
            }
        }
        binding.age.setText(getIntent().getStringExtra("age"));
    }

    @Override
    public int setContentView() {
        return R.layout.activity_info;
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
            //退出登录
            case R.id.btn_close:
                // Logout keeps a user record, marked as logged out: all stored users are deleted
                // and this one is saved back with isLogin false.
                user.isLogin = false;
                UserDao userDao = new UserDao();
                userDao.deleteAll();
                userDao.save(user);
                User.setPushAlias(activity, "");
                getRxManager().post("homeback");
                closeActivity();
                break;
            //更改头像
            case R.id.mhead:
                //权限判断
                new PermissionSDAndCamera(this, new PermissionCallback(activity) {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        ImageSelectorActivity.startSingle(activity, change_pic, true, false, true);
                    }
                });
                break;
            //变更密码
            case R.id.mpasswod:
                openActivity(Change_Pass_Act.class);
                break;
            case R.id.lsex:
                sexUtils.show();
                break;
            case R.id.next:
                setUser_Info();
                break;
        }
    }

    //资料设置
    private void setUser_Info() {
        final ParamsString paramsString = new ParamsString("setUserInfo");
        // Name and age are sent as typed, untrimmed; sex_id holds the last value from the intent
        // or from the dialog.
        paramsString.add("user_id", user.id)
                .add("name", binding.name.getText().toString())
                .add("sex", sex_id)
                .add("age", binding.age.getText().toString());
        sendJsonObjectPost(paramsString, getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        MyToast.showOk(responseData.getMsg());
                        // The screen stays open after a save; only the event is posted.
                        getRxManager().post("info_back");
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //上传头像
    private void change_head(final String picPath) {
        final ParamsString picParams = new ParamsString("uploadImg");
        // The upload uses a JsonObjectRequest to ConfigUrl.getUrl() handed to UploadUtil, unlike
        // the other calls, which go through sendJsonObjectPost.
        Request<MyJsonObject> request = new JsonObjectRequest(ConfigUrl.getUrl(), RequestMethod.POST);
        List<Map<String, Object>> formNameList = new ArrayList<>();
        Map<String, Object> pic = new HashMap<>();
        // One form entry maps the head_pic field to the local file path.
        pic.put(head_pic, picPath);
        formNameList.add(pic);
        UploadUtil util = new UploadUtil();
        util.uploadPic(activity, request, picParams, formNameList, 250, 250, "上传头像", new UploadUtil.UploadListener<MyJsonObject>() {
            @Override
            public void onSuccess(MyJsonObject jObj) {
                try {
                    if (jObj.isSuccess()) {
                        // First of two requests: the upload returns the stored path under
                        // head_pic, and sure_head then attaches that path to the user.
                        sure_head(picPath, jObj.getJsonDataObject().getString(head_pic));
                    } else {
                        MyToast.showError(jObj.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(MyJsonObject response) {
            }
        });
        // Shows the cropped local file at once, before either request has answered; sure_head
        // shows it again on success.
        ImageLoader.showCircleImage(binding.head, picPath);
    }

    //确定更改头像
    private void sure_head(final String loction_str, String headPic) {
        final ParamsString paramsString = new ParamsString("setUserHead");
        paramsString.add("user_id", user.id)
                .add("head", headPic);
        sendJsonObjectPost(paramsString, getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        // loction_str is the local file path, so the avatar is drawn from the
                        // device file rather than from the server copy.
                        ImageLoader.showCircleImage(binding.head, loction_str);
                        MyToast.showOk(responseData.getMsg());
                        getRxManager().post("info_back");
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
    public void onItemClick(String sex, String sex_id) {
        binding.sexTv.setText(sex);
        // Only the field changes here; the new sex reaches the server on the next save through
        // setUser_Info.
        this.sex_id = sex_id;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == change_pic) {
            // Path of the cropped image returned by the picker; null leads to an error dialog
            // instead of an upload.
            String singlePicPath = data.getStringExtra("outputCrop");
            if (singlePicPath == null) {
                new MyDialog(this).showCancle("获取图片出错,请选择其它图片");
            } else {
                change_head(singlePicPath);
            }

        }
    }


}
