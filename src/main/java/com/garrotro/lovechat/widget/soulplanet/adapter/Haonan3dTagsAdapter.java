/*
 * Feeds the 3D tag sphere with one tile per person in the supplied list. Each tile stacks a
 * shortened user name above a circular avatar and opens that person's detail screen when tapped.
 * The avatar size is converted from pt to pixels once in the constructor and reused for every
 * tile.
 */
package com.garrotro.lovechat.widget.soulplanet.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;

import java.util.List;

/**
 * 3D星球适配器
 */
public class Haonan3dTagsAdapter extends TagsAdapter {
    private List<PersonInfoExt> list;
    private Activity activity;
    private int tagWidth;
    private int imageSize;
    public Haonan3dTagsAdapter(Activity activity, List<PersonInfoExt> list) {

        this.list = list;
        this.activity = activity;
        tagWidth = AdaptScreenUtils.pt2Px((float) 50);
        imageSize   =AdaptScreenUtils.pt2Px((float) 38);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(Context context, final int position, ViewGroup parent) {

        final PersonInfoExt personInfoExt = list.get(position);
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);


        TextView tv = new TextView(context);
        tv.setTextSize(8);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        String userName;
        // Empty or null names, and names of up to three characters, pass through unchanged. Longer
        // names keep their first three characters, so Michael becomes Mic...
        if (StringUtils.isEmpty(personInfoExt.getUser_name()) || personInfoExt.getUser_name().length() <= 3) {
            userName = personInfoExt.getUser_name();
        } else {
            userName = personInfoExt.getUser_name().substring(0, 3) + "...";
        }
        tv.setText(userName);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));


        // The avatar URL is the stored head image URL with -thumb appended.
        String imgUrl = personInfoExt.getHead_img() + "-thumb";
        GlideApp.with(context).load(imgUrl).circleCrop().into(imageView);

        // Debounced, so rapid repeated taps on a tile do not open the detail screen repeatedly.
        ll.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {

                InfoDetailActivity.startAction(activity, personInfoExt.getUser_id());

            }
        });

        // Added in this order, the name sits above the avatar in the vertical layout.
        ll.addView(tv);
        ll.addView(imageView);
        return ll;
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles from 0 to 9 by position; for example, position 23 gives 3.
        return position % 10;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {

    }


}
