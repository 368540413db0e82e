/*
 * Shows the guide pages in a ViewPager after posting an install count to the server. Pages come
 * from guidePics when the base class reports locally stored pictures, otherwise from the JSON
 * array in the json_str intent extra. addPic inflates each page, loads its image with Glide and
 * appends it to views. setClose shows a page's button and wires it to onOpenActivity, which opens
 * HomeAct and closes this screen.
 */
package com.a90.xinyang.ui.launch;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.a90.xinyang.R;
import com.a90.xinyang.ui.home.HomeAct;
import com.bumptech.glide.Glide;
import com.yq008.basepro.applib.AppGuideAct;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SplashAct extends AppGuideAct{

    private List<View> views;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The empty callback ignores the reply, so the guide is built the same way whatever the
        // server answers.
        ParamsString parmas = new ParamsString("installCount");
        sendJsonObjectPost(parmas, getString(R.string.loading), new HttpCallBack<MyJsonObject>()
        {
            @Override
            public void onSucceed(int what, MyJsonObject jObj)
            {

            }
        });
        // views and inflater must be set before the first addPic call, since addPic uses both.
        views = new ArrayList<>();
        inflater = getLayoutInflater();
        if (hasSDPic())
        {
            for (int i = 0; i < guidePics.size(); i++)
            {
                View view = addPic(guidePics.get(i));
                // With local pictures the first page gets the jump button and the last the close
                // button; with a single picture index 0 takes the first branch, so only the jump
                // button is wired.
                if (i == 0)
                {
                    setClose(view.findViewById(R.id.btn_jump));
                } else if (i == guidePics.size() - 1)
                {
                    setClose(view.findViewById(R.id.btn_close));
                }
            }
        } else
        {
            try
            {
                // Each array element must carry a url field, whose relative path is appended to
                // the base address; a JSONException ends the loop but keeps the pages already
                // added.
                JSONArray array = new JSONArray(getIntent().getStringExtra("json_str"));
                for (int n = 0; n < array.length(); n++)
                {
                    String str = array.getJSONObject(n).getString("url");
                    // Only the last downloaded page gets a close button; this branch wires no jump
                    // button.
                    if (n == array.length() - 1)
                    {
                        setClose(addPic("http://api.example/index.php/Home/Index/index" + str).findViewById(R.id.btn_close));
                    } else
                    {
                        addPic("http://api.example/index.php/Home/Index/index" + str);
                    }
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        ViewPager viewPager = findView(R.id.vp_guide);
        // The limit equals the page count, letting the pager keep every page attached instead of
        // releasing distant ones.
        viewPager.setOffscreenPageLimit(views.size());
        setGuideView(viewPager, views);
    }

    /**
     * 添加图片
     */
    private View addPic(String pic)
    {
        // The page is inflated with no parent, appended to views in call order (the list later
        // handed to setGuideView) and returned so the caller can find its buttons.
        View view = inflater.inflate(R.layout.splash_view, null);
        ImageView iv_ad = view.findViewById(R.id.iv_ad);
        Glide.with(this).load(pic).centerCrop().into(iv_ad);
        views.add(view);
        iv_ad.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onOpenActivity()
    {
        openActivity(HomeAct.class);
        closeActivity();
    }

    @Override
    public int setContentView()
    {
        return R.layout.splash;
    }

    //关闭引导页面
    private void setClose(View btn_close)
    {
        // Every button passed here ends the guide the same way, through onOpenActivity.
        btn_close.setVisibility(View.VISIBLE);
        btn_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onOpenActivity();
            }
        });
    }
}
