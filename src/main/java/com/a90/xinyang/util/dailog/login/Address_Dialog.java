/*
 * Full-screen dialog for picking a place from AMap POI search results in a chosen city. setCity,
 * every text edit and onRefresh restart at page 1, and onLoadMore asks for the next page. Each
 * request goes through AmapUtils.nearsearch and is answered in onPoiSearched, which fills data and
 * pushes it to the adapter. Tapping a result dismisses the dialog and passes the PoiItem to the
 * registered onClick listener. Cancel calls DismissBack on that listener.
 */
package com.a90.xinyang.util.dailog.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.a90.xinyang.R;
import com.a90.xinyang.util.AmapUtils;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.yq008.basepro.applib.widget.recyclerview.RecyclerBaseAdapter;
import com.yq008.basepro.applib.widget.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Address_Dialog implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener, RecyclerBaseAdapter.RequestLoadMoreListener, PoiSearch.OnPoiSearchListener, TextWatcher {
    public TextView cancel;
    private Window dialogWindow;
    private WindowManager.LayoutParams p;
    public Dialog dialog;
    private WindowManager windowManager;
    public RecyclerView recyclerView;
    private Choice_Address_Adapter address_adapter;
    /**
     * Page numbers start at 1 here. setMore converts them to the zero-based index that nearsearch
     * receives.
     */
    private int postion = 1;
    private List<PoiItem> data  = new ArrayList<>();
    private Context context;
    private AmapUtils amapUtils = new AmapUtils();
    public EditText postion_edt;
    private String city;
    public TextView city_tv;
    private onClick click;

    public Address_Dialog(Activity activity){
        context = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.fm_chose_addrees,null);
        cancel = (TextView) view.findViewById(R.id.cancel);
        city_tv = (TextView) view.findViewById(R.id.city_tv);
        postion_edt = (EditText) view.findViewById(R.id.postion_edt);
        initr(view,activity);
        dialog = new Dialog(activity);
        dialogWindow = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        cancel.setOnClickListener(this);
        postion_edt.addTextChangedListener(this);
        windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width and height are set to the full display size, so with the transparent background
        // the dialog covers the screen.
        p.width = d.getWidth();
        p.height = d.getHeight();
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);

    }

    private void  initr(View view,Context context){
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        address_adapter = new Choice_Address_Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(address_adapter);
        address_adapter.setOnItemClickListener(new OnItemClickListener<PoiItem, Choice_Address_Adapter>() {
            @Override
            public void onItemClick(Choice_Address_Adapter adapter, View view, PoiItem poiItem, int position) {
                // Without a listener, taps on results do nothing and the dialog stays open.
                if(click!=null){
                    dismiss();
                    click.AddressBakc(poiItem);
                }
            }
        });
        address_adapter.setEnableLoadMore(true);
        address_adapter.setOnLoadMoreListener(this);
    }

    public void OnListener(onClick o){
        click = o;
    }

    public void show(){
        dialog.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                if (click!=null){
                    // The listener hears about the cancel before the dialog closes.
                    click.DismissBack();
                }
                dismiss();
                break;
        }
    }

    public void dismiss(){
        dialog.dismiss();
    }
    @Override
    public void onRefresh() {
        postion = 1;
        setMore(postion);
    }

    @Override
    public void onLoadMore() {
        postion++;
        setMore(postion);
    }
    public void setMore(int currentPage){
        // An empty field searches with the city name as the keyword. Page 3 becomes index 2 in the
        // call.
        if(postion_edt.getText().toString().equals("")){
            amapUtils.nearsearch(currentPage-1,context,city,city,this);
        }else{
            amapUtils.nearsearch(currentPage-1,context,postion_edt.getText().toString(),city,this);
        }
    }

    public void setCity( String city){
        // city is used both as the keyword fallback and as the search city, so it must be set
        // before results make sense.
        this.city = city;
        city_tv.setText(city);
        postion = 1;
        setMore(postion);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit restarts from page 1, so onPoiSearched clears the old list instead of
        // appending.
        postion = 1;
        setMore(postion);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed search (code other than 1000, no result) keeps the current list. Page 1 replaces
        // it, even when empty, and later pages append to it.
        if(i==1000&&poiResult!=null){
            if(postion==1){
                data.clear();
            }
            data.addAll(poiResult.getPois());
        }
        // The adapter is refreshed even when the search failed.
        address_adapter.setNewData(data);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
    /**
     * AddressBakc receives the chosen POI, and DismissBack reports a cancel.
     */
    public interface onClick{
        void AddressBakc(PoiItem item);
        void DismissBack();
    }


}
