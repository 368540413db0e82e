/*
 * Shows the assigned driver's photo, name, plate and car brand, and lets the user dial the driver
 * after confirming in a HintDialog. The host calls setDriver to fill the views and store the phone
 * number. A click on the bound view opens the dialog, and its sure callback opens the dialer with
 * that number. hintDialog is created in onViewCreated, so setDriver relies on that having run
 * first.
 */
package com.a90.xinyang.ui.trip.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingFragment;
import com.a90.xinyang.databinding.FmOrderingBinding;
import com.a90.xinyang.util.HintDialog;
import com.a90.xinyang.util.uiUtils.Order_Bean;
import com.yq008.basepro.util.image.ImageLoader;

public class Fm_OrderIng extends AbBindingFragment<FmOrderingBinding> implements HintDialog.onClick {
    /**
     * Number from the latest setDriver call; sure() dials it.
     */
    private String phone_str;
    private HintDialog hintDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFm(this);
        hintDialog = new HintDialog(getAbActivity());
        hintDialog.OnListener(this);
    }


    @Override
    public int setContentView() {
        return R.layout.fm_ordering;
    }

    @Override
    protected String setTitle() {
        return null;
    }


    public void setDriver(Order_Bean.DriverBean driver) {
        // An empty head_pic path skips loading and leaves the head view as it was; otherwise the
        // path is appended to a fixed host.
        if (!driver.getHead_pic().equals(""))
            ImageLoader.showCircleImage(binding.head, "http://xyzc.example" + driver.getHead_pic());
        binding.name.setText(driver.getName());
        binding.licensePlate.setText(driver.getLicense_num());
        binding.licensePlate1.setText(driver.getBrand());
        phone_str = driver.getPhone();
        // The prompt is set here rather than at click time, so it shows the number from the last
        // setDriver call.
        hintDialog.setHead("确定拨打司机电话" + phone_str);
    }

    public void onClick(View v) {
        hintDialog.show();
    }

    @Override
    public void sure() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_str));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openActivity(intent);
    }

}
