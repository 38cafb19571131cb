/*
 * Shows a list of MessageBanner items in a banner carousel, one image per page. Each holder is an
 * ImageView built in code rather than inflated. Binding loads the item's image and wires a tap
 * that opens the item's url in BridgeX5WebActivity.
 */
package com.garrotro.lovechat.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.garrotro.lovechat.app.domain.c.MessageBanner;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBanner2Adapter extends BannerAdapter<MessageBanner, MyBanner2Adapter.BannerViewHolder> {
    public MyBanner2Adapter(List<MessageBanner> mDatas) {
        //设置数据
        super(mDatas);
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view fills the parent and center-crops, so an image of any aspect ratio covers the
        // whole page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, MessageBanner data, int position, int size) {
        ImageUtil.loadImgRound(holder.imageView.getContext(), data.getImage(), holder.imageView, 12);
        // A new listener is set on every bind and replaces the one a recycled holder carried, so a
        // tap opens the url of the item now shown; the debouncing listener ignores rapid repeat
        // taps.
        holder.imageView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The top activity serves as the launch context because the adapter keeps no
                // Activity of its own.
                BridgeX5WebActivity.startAction(ActivityUtils.getTopActivity(), data.getUrl());
            }
        });
    }

    //自定义viewholder
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
