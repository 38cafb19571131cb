/*
 * Renders a list of MsgEntity chat messages in a RecyclerView, with one inflated row per entry.
 * onBindViewHolder passes each message and the shared click listener to ViewHolder.bind. bind
 * first hides every optional view. It then shows the sender name with badges or, for gift
 * messages, parses the content as JSON and builds a clickable sentence. Taps on a name reach
 * OnItemClickListener.onGotoUser with a user id; the listener may be null, and every call site
 * checks for that.
 */
package com.garrotro.lovechat.tuikit.liteav.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Gift;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {

    private static final String TAG = MsgListAdapter.class.getSimpleName();

    private Context mContext;
    /**
     * Read on every bind and every count; the adapter keeps the caller's list rather than a copy.
     */
    private List<MsgEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public MsgListAdapter(Context mContext, List<MsgEntity> list, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mList = list;
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so that layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trtcvoice_item_msg_0, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mList.get(position), mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvMsgContent;
        private TextView tv_name;
        private ImageView iv_member;
        private ImageView iv_auth;

        private View ll_name;
        private ImageView iv_gift;
        private ImageView iv_real;

        public ViewHolder(View itemView) {
            super(itemView);

            initView(itemView);

        }

        private void initView(View view) {
            mTvMsgContent = view.findViewById(R.id.tv_msg_content);
            tv_name = view.findViewById(R.id.tv_name);
            iv_member = view.findViewById(R.id.iv_member);
            iv_auth = view.findViewById(R.id.iv_auth);
            ll_name = view.findViewById(R.id.ll_name);
            iv_gift = view.findViewById(R.id.iv_gift);
            iv_real = view.findViewById(R.id.iv_real);
        }

        public void bind(final MsgEntity model, final OnItemClickListener listener) {

            // Rows are recycled, so every optional view is hidden first; otherwise a gift icon or
            // badge from an earlier message could stay visible.
            iv_member.setVisibility(View.GONE);
            iv_auth.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            ll_name.setVisibility(View.GONE);
            iv_gift.setVisibility(View.GONE);
            iv_real.setVisibility(View.GONE);


            // Needed so the click spans built for gift messages receive taps.
            mTvMsgContent.setMovementMethod(LinkMovementMethod.getInstance());

            // Falls back to userId when userName is null or empty; if both are empty, the name row
            // stays hidden.
            String userName;
            if (!TextUtils.isEmpty(model.userName)) {
                userName = model.userName;
            } else {
                userName = model.userId;
            }

            if (!TextUtils.isEmpty(userName)) {
                ll_name.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.VISIBLE);
                tv_name.setText(userName);
                // Without ext, no badges are drawn and the name gets the fixed blue color instead.
                if (model.ext != null) {
                    ImageUtil.opMemberBlue(model.ext.is_vip, iv_member, tv_name);
                    ImageUtil.opReal(model.ext.is_real, iv_real);
                    iv_auth.setVisibility(model.ext.is_verify == 1 ? View.VISIBLE : View.GONE);
                } else {
                    tv_name.setText(userName);
                    tv_name.setTextColor(Color.parseColor("#519FFF"));
                }
            }
            mTvMsgContent.setText(model.content);

            // Gift messages replace the name row with a sentence built from content, which must be
            // JSON matching _Chat_Gift.
            if (model.type == MsgEntity.TYPE_GIFT) {
                ll_name.setVisibility(View.GONE);
                tv_name.setVisibility(View.GONE);
                try {
                    Gson gson = App.getApp().getAppComponent().gson();
                    _Chat_Gift gift = gson.fromJson(model.content, _Chat_Gift.class);
                    // The message's own userId replaces the sender id, so the sender link opens
                    // the user who sent this message.
                    gift.setFromNameId(model.userId);//设置发送者id
                    iv_gift.setVisibility(View.VISIBLE);
                    ImageUtil.loadImg(iv_gift.getContext(), gift.getUrl(), iv_gift);
                    // Builds the sender name, 送给, the receiver name, the count and 个, with both
                    // names blue and clickable; a count of 0 is shown as 1, so such a gift ends in
                    // 1个.
                    mTvMsgContent.setText(new SpanUtils()
                            .append(gift.getFromName())
                            .setForegroundColor(Color.parseColor("#519FFF"))
                            .setClickSpan(Color.parseColor("#519FFF"), false, v -> {
                                if (listener != null){
                                    listener.onGotoUser(gift.getFromNameId());
                                }
                            })
                            .append("送给")
                            .append(gift.getToName())
                            .setForegroundColor(Color.parseColor("#519FFF"))
                            .setClickSpan(Color.parseColor("#519FFF"), false, v -> {
                                if (listener != null){
                                    listener.onGotoUser(gift.getToNameId());
                                }
                            })
                            .append(String.valueOf(gift.getCount() == 0 ? 1 : gift.getCount()))
                            .append("个")
                            .create());
                } catch (Exception e) {
                    mTvMsgContent.setText(model.content);
                }
            }

            // Set again on each bind so a recycled row opens the current message's userId; the
            // debouncing listener ignores rapid repeat taps.
            tv_name.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    if(listener != null){
                        listener.onGotoUser(model.userId);
                    }
                }
            });
        }
    }

    /**
     * Receives the user id of a tapped sender name or gift name.
     */
    public interface OnItemClickListener {
        void onGotoUser(String userId);
    }
}
