/*
 * ORMLite entity for the signed-in user, kept in table user, that can also be handed between
 * components as a Parcelable. setLoginData takes the User held in AppApplication.data, sets its
 * server id from the login response's data field, marks it logged in and saves it through UserDao.
 * setPushAlias registers a push alias with JPush, and the two static helpers build MD5 digests.
 */
package com.a90.xinyang.db.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.a90.xinyang.db.dao.UserDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yq008.basepro.App;
import com.yq008.basepro.applib.AppApplication;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.util.MD5Helper;

import java.util.Set;

import org.json.JSONException;

@DatabaseTable(tableName = "user")
public class User implements Parcelable{
    @DatabaseField(generatedId = true)
    private int userId;
    @DatabaseField
    public String id;
    @DatabaseField
    public String headPic;
    @DatabaseField
    public String name;
    @DatabaseField
    public String phone;
    /**
     * Not a database column, so it is lost after a save and reload, but it is still carried
     * through a Parcel.
     */
    public String money;

    @DatabaseField
    public boolean isLogin;


    public static String MD5Pwd(Context ctx, String appKey){
        return  MD5Helper.getInstance().convertToMD5(ctx.getPackageName()+appKey);
    }

    public static void setLoginData(Context ctx, MyJsonObject jObj)throws JSONException{
        // Expects a User stored in AppApplication.data under User's class name; the cast throws if
        // another type is stored under that key.
        User user = (User) AppApplication.data.get(User.class.getName());
        user.id = jObj.getString("data");
        user.isLogin=true;
        new UserDao().save(user);
    }

    public static void setPushAlias(Context ctx, String key){
        JPushInterface.init(ctx);
        if (!App.isDebug) JPushInterface.setDebugMode(false);
        JPushInterface.resumePush(ctx);
        JPushInterface.setAlias(ctx, key, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e("",i+"----------------");
            }
        });
    }
    public String getPassword(String password){
        // Concatenating with an empty string makes a null password hash the text null.
        return MD5Helper.getInstance().convertToMD5(""+password);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in exactly this order, so the two lists must
        // change together.
        dest.writeString(this.id);
        dest.writeString(this.headPic);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.money);
        dest.writeByte(this.isLogin ? (byte) 1 : (byte) 0);
    }

    public User() {
    }

    protected User(Parcel in) {
        this.id = in.readString();
        this.headPic = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.money = in.readString();
        this.isLogin = in.readByte() != 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
