/*
 * Binds each Msg_Bean to an item_msg row. The bean is set as the layout's data variable, then
 * convert sets the avatar and title views by hand.
 */
package com.a90.xinyang.ui.msg;

import android.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.yq008.basepro.applib.widget.recyclerview.RecycleBindingHolder;
import com.yq008.basepro.applib.widget.recyclerview.RecyclerBindingAdapter;
import com.yq008.basepro.util.image.ImageLoader;

public class Msg_Adapter extends RecyclerBindingAdapter<Msg_Bean> {


    public Msg_Adapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(RecycleBindingHolder holder, ViewDataBinding binding, Msg_Bean item)
    {
        binding.setVariable(BR.data, item);
        TextView title =holder.getView(R.id.title);
        ImageView imageView=holder.getView(R.id.head);
        // Only a non-empty head_pic is loaded, joined to the server host and drawn as a circle.
        if (!item.getHead_pic().equals("")){
            ImageLoader.showCircleImage(imageView,"http://api.example"+item.getHead_pic());
        }
        // A system message (is_system "1") shows the fixed title 系统消息 in place of its own title,
        // matching the way MsgAct routes it to WebAct.
        if (item.getIs_systemd().equals("1")){
            title.setText("系统消息");
        }else {
            title.setText(item.getTitle());
        }
    }

}
