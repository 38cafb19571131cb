/*
 * Binds each search hit into a row with name, time and avatar, and highlights where the search key
 * first occurs in the message content. The content is split around that match into the text before
 * it, the key in red bold, and the text after it; content without the key is shown plain.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.SearchMessageSub;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class MessageSearchSubAdapter extends BaseQuickAdapter<SearchMessageSub, BaseViewHolder> {


    public MessageSearchSubAdapter(int layoutResId, List<SearchMessageSub> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchMessageSub item) {
        holder.addOnClickListener(R.id.root);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, item.getTime());
        ImageUtil.loadHeadImg(mContext, item.getHead(), holder.getView(R.id.iv_head));

        // Only the first occurrence is highlighted; e.g. content "hello world" with key "lo" gives
        // index 3, so "hel" is plain, "lo" red bold, and " world" plain.
        int index = item.getContent().indexOf(item.getKey());
        SpanUtils spanUtils = new SpanUtils();

        if (index < 0) {
            holder.setText(R.id.tv_content, item.getContent());
        } else {
            // The prefix is skipped when the match starts the content.
            if (index != 0) {
                spanUtils.append(item.getContent().substring(0, index));
            }
            spanUtils.append(item.getKey()).setForegroundColor(Color.RED).setBold();

            // The tail is appended only when the match does not end the content; in the example 3
            // + 2 = 5 < 11.
            if (index + item.getKey().length() < item.getContent().length()) {
                spanUtils.append(item.getContent().substring(index + item.getKey().length()));
            }
            ((TextView) holder.getView(R.id.tv_content)).setText(spanUtils.create());

        }
    }
}
