/*
 * Renders each POI search result in an item_address row, showing the place title and a detail line
 * built from its city, district and title.
 */
package com.a90.xinyang.util.dailog.login;

import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.a90.xinyang.R;
import com.amap.api.services.core.PoiItem;
import com.yq008.basepro.applib.widget.recyclerview.RecycleBindingHolder;
import com.yq008.basepro.applib.widget.recyclerview.RecyclerBindingAdapter;

public class Choice_Address_Adapter extends RecyclerBindingAdapter<PoiItem> {

    public Choice_Address_Adapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(RecycleBindingHolder holder, ViewDataBinding itemBinding, PoiItem o) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView addres_detail = (TextView) holder.getView(R.id.addres_detail);
        title.setText(o.getTitle());
        // The title is appended only when it differs from both the city and district names. With
        // city "City", district "District" and title "Park" the detail reads "CityDistrictPark".
        // With title "District" it reads "CityDistrict".
        if(!o.getCityName().equals(o.getTitle())&&!o.getAdName().equals(o.getTitle())){
            addres_detail.setText(o.getCityName() + o.getAdName() + o.getTitle());
        }else {
            addres_detail.setText(o.getCityName() + o.getAdName());
        }
    }

}
