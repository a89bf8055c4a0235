/*
 * Binds one OtherUserInfo to a user row: avatar, nickname, an optional colored identity badge and
 * an optional intro line. A null user is replaced by an empty one, so every getter below still has
 * an object to call.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.view.RoundTextViewIn;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserInfoAdapter extends BaseConvertAdapter<OtherUserInfo> {

    public UserInfoAdapter(Context context, List<OtherUserInfo> list, int resId) {
        super(context, list, resId);

    }

    @Override
    public void convert(ViewHolder2 holder, OtherUserInfo user, int position) {
        if (null == user) {
            user = new OtherUserInfo();
        }
        RoundTextViewIn layout = holder.getView(R.id.text_layout);
        
        
        ImageView avatar = holder.getView(R.id.user_info_avatar);
        CrashApplication.imageLoader.displayImage(user.getPortrait(), avatar, ImageOptions.portraitOptions);
        holder.setText(R.id.user_info_nickname, user.getNickname());

        // The ident packs the badge color into its first seven characters, in a form
        // Color.parseColor accepts, and the label text after them. For example, "#3366CCPainter"
        // gives color "#3366CC" and text "Painter". An ident shorter than seven characters makes
        // substring throw.
        if (user.getIdent() != null && StringUtils.isNotBlank(user.getIdent())) {
            layout.setVisibility(View.VISIBLE);
            String id = user.getIdent();
            String color = id.substring(0, 7);
            String text = id.substring(7, id.length());
            layout.setMultiViewText("",text,"");
            layout.setCenterViewBGColor(Color.parseColor(color));
        } else {
            layout.setVisibility(View.GONE);
        }

       
        TextView view =holder.getView(R.id.user_info_intro);
        // A null or blank sentence hides the intro view instead of showing empty text.
        if(StringUtils.isNotBlank(user.getSentence())){
            view.setVisibility(View.VISIBLE);
            holder.setText(R.id.user_info_intro, user.getSentence());
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list the adapter reads; this method triggers no refresh of its own.
     */
    public void setList(List<OtherUserInfo> list) {
        this.items = list;
    }
    

}
