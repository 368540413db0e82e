/*
 * Dialog for raising the price of an order. A radio choice sets a preset amount of 3, 5 or 10, and
 * the text field adds a custom amount on top. Pressing sure sends the total, together with the ids
 * of the host's nearby drivers, to both add_orderMonenyFm and orderUtils.add_moneny. The sure
 * handler casts the activity to HomeAct, so the host must be a HomeAct.
 */
package com.a90.xinyang.util.dailog.login;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.IdRes;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a90.xinyang.R;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.yq008.basepro.applib.widget.dialog.MyToast;

public class Add_Money_Dialog implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the preset amount, which stays 0 until a radio button is checked.
     */
    private int number;
    private Activity activity;
    private OrderUtils orderUtils;
    private WindowManager windowManager;
    private RadioGroup group;
    private Dialog dialog;
    private Button btn_sure;
    private ImageView cancel;
    private EditText edt;
    private Window dialogWindow;
    private WindowManager.LayoutParams p;

    public Add_Money_Dialog(final Activity activity, OrderUtils orderUtils){
        this.activity = activity;
        this.orderUtils = orderUtils;
        View view = LayoutInflater.from(activity).inflate(R.layout.add_moneny_dialog,null);
        group = (RadioGroup) view.findViewById(R.id.radio);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        cancel = (ImageView) view.findViewById(R.id.cancel);
        edt = (EditText) view.findViewById(R.id.edt);
        dialog = new Dialog(activity);
        dialogWindow = dialog.getWindow();
        dialog.setContentView(view);
        cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        group.setOnCheckedChangeListener(this);
        windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog is 80% of the screen width.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                String driverid = null;
                // Joins the driver ids with commas, so ids a, b and c give "a,b,c". The result
                // stays null when the list is empty.
                for(int n=0;n<((HomeAct)activity).driverlist.size();n++){
                    if(n==0){
                        driverid = ((HomeAct)activity).driverlist.get(n).getUserID();
                    }else {
                        driverid = driverid + "," + ((HomeAct) activity).driverlist.get(n).getUserID();
                    }
                }
                if(driverid==null){
                    MyToast.showError("附近没有司机");
                }else if(edt.getText().toString().equals("")&&number==0){
                    MyToast.showError("请输入或者填写加价金额");
                }else {
                    // An empty field sends the preset alone. Otherwise the typed amount is added
                    // to it, so a preset of 5 with "7" typed sends 12, as "12".
                    if (activity instanceof HomeAct&&edt.getText().toString().equals("")) {
                        ((HomeAct) activity).add_orderMonenyFm.setmoneny(number,driverid);
                        orderUtils.add_moneny(((HomeAct) activity).orderid, number + "",driverid);
                    }else if(activity instanceof HomeAct){
                        ((HomeAct) activity).add_orderMonenyFm.setmoneny(number+Integer.parseInt(edt.getText().toString()),driverid);
                        orderUtils.add_moneny(((HomeAct) activity).orderid, (number+Integer.parseInt(edt.getText().toString())) + "",driverid);
                    }
                }

                break;
            case R.id.cancel:
                dialog.dismiss();
                break;
        }
    }
    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Scans the children for the checked one, assuming each is a RadioButton. Index 0 gives 3,
        // 1 gives 5 and 2 gives 10, and any later index leaves number unchanged.
        for(int n = 0;n < group.getChildCount();n++){
            RadioButton radioButton = (RadioButton) group.getChildAt(n);
            if(radioButton.isChecked()){
                if(n==0){
                    number=3;
                }else if(n==1){
                    number=5;
                }else if(n==2){
                    number=10;
                }
            }
        }
    }

}
