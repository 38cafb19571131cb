/*
 * Binds each MessageHaonan into a swipeable conversation row. Pinned rows get a gray background,
 * types 1 to 3 show a fixed icon and title, and any other type shows the sender's logo,
 * remark-or-title and real-name, chat-membership and membership badges. The preview text is then
 * chosen from the type and content, the seconds timestamp is formatted, and an unread badge is
 * attached to fl_img. The row root and the pin and delete buttons report child clicks, and the pin
 * button's label follows is_top.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.widget.badgeview.QBadgeView;
import com.garrotro.lovechat.widget.easyswipemenulayout.EasySwipeMenuLayout;

import java.util.List;

public class MessageHaonanAdapter extends BaseQuickAdapter<MessageHaonan, BaseViewHolder> {

    public MessageHaonanAdapter(int layoutResId, List<MessageHaonan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageHaonan item) {
        holder.addOnClickListener(R.id.ll_root);
        // Pinned (is_top) rows use gray10, others black.
        holder.setBackgroundColor(R.id.ll_root, mContext.getResources().getColor(item.isIs_top() ? R.color.gray10 : R.color.black));
        EasySwipeMenuLayout easySwipeMenuLayout = holder.getView(R.id.root);
        // setGone with true shows the delete button on every row.
        holder.setGone(R.id.right_del, true);

        // Badges and title colour are reset first because rows are recycled; only the default
        // branch turns them back on, so notice rows never keep a previous sender's badges.
        holder.setGone(R.id.iv_member, false);
        holder.setGone(R.id.iv_member_chat, false);
        holder.setGone(R.id.iv_real, false);
        holder.setTextColor(R.id.tv_title, Color.parseColor("#E6E6E6"));

        // Types 1, 2 and 3 get a fixed icon and title; every other type is treated as a user
        // conversation.
        switch (item.getType()) {
            case 1:
                //提示消息
                ImageUtil.loadImgRes(mContext, R.drawable.image_haonan_message_tixing, holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_title, "提示消息");
                break;
            case 2:
                //系统消息
                ImageUtil.loadImgRes(mContext, R.drawable.image_haonan_message_laba, holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_title, "系统消息");
                break;
            case 3:
                //关注消息
                ImageUtil.loadImgRes(mContext, R.drawable.image_haonan_message_guanzhu, holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_title, "关注消息");
                break;
            default:
                //普通消息
                LogUtils.i("-----> " + item.getTitle() + ":"+ item.getLogo());
                // An empty logo falls back to the bundled default_user image.
                if (StringUtils.isEmpty(item.getLogo())) {
                    ImageUtil.loadImg(mContext, R.drawable.default_user, holder.getView(R.id.iv_head));
                } else {
                    ImageUtil.loadHeadImg(mContext, item.getLogo(), holder.getView(R.id.iv_head));
                }

                //标题
                holder.setText(R.id.tv_title, UserShared.with().getNameRemark(item.getIm_id(), item.getTitle()));

                //显示颜色
                holder.setTextColor(R.id.tv_title, Color.parseColor("#E6E6E6"));
                ImageUtil.opReal(item.getReal(), holder.getView(R.id.iv_real));
                ImageUtil.opMemberChat(item.getVip_end_time_chat(), holder.getView(R.id.iv_member_chat));
                // vip_end_time is compared in seconds. A vip of 1 or 2 whose end time has passed
                // keeps the badge hidden and the default title colour, e.g. end 1,999,999 against
                // now 2,000,000.
                if (System.currentTimeMillis() / 1000L > item.getVip_end_time() && (item.getVip() == 1 || item.getVip() == 2)) {
                    //过期显示
                    holder.setGone(R.id.iv_member, false);
                } else {
                    //正常显示
                    if (item.getVip() == 1 || item.getVip() == 2) {
                        ImageUtil.opMember(item.getVip(), holder.getView(R.id.iv_member));
                        //显示颜色
                        holder.setTextColor(R.id.tv_title, Color.parseColor("#FF583D"));
                        holder.setGone(R.id.iv_member, true);
                    }
                }

                break;
        }

        holder.addOnClickListener(R.id.right_top);
        holder.addOnClickListener(R.id.right_del);
        holder.setText(R.id.right_top, item.isIs_top() ? "取消" : "置顶");
        // Type 99 content is coloured whole, white when is_self is 1 and red otherwise.
        if (item.getType() == 99) {
            holder.setText(R.id.tv_content, new SpanUtils()
                    .append(item.getContent())
                    .setForegroundColor(item.getIs_self() == 1 ? Color.WHITE : Color.RED)
                    .create());
        } else {
            // Content equal to the message_content_type_1 string is shown as that string plus the
            // small gift image; type_2 content gets the same colouring without an image.
            if (mContext.getResources().getString(R.string.message_content_type_1).equals(item.getContent())) {
                holder.setText(R.id.tv_content, new SpanUtils()
                        .append(mContext.getResources().getString(R.string.message_content_type_1))
                        .setForegroundColor(item.getIs_self() == 1 ? Color.WHITE : Color.RED)
                        .appendImage(R.drawable.icon_money_gift_mini, 2)
                        .create());
            } else if (mContext.getResources().getString(R.string.message_content_type_2).equals(item.getContent())) {

                holder.setText(R.id.tv_content, new SpanUtils()
                        .append(mContext.getResources().getString(R.string.message_content_type_2))
                        .setForegroundColor(item.getIs_self() == 1 ? Color.WHITE : Color.RED)
                        .create());
            } else {

                // Empty content shows the "暂无新消息" placeholder.
                holder.setText(R.id.tv_content, StringUtils.isEmpty(item.getContent()) ? "暂无新消息" : item.getContent());
            }
        }
        // time is stored in seconds, hence the conversion to milliseconds.
        holder.setText(R.id.tv_time, AppStringUtil.timeToString(item.getTime() * 1000L));


        QBadgeView qBadgeView;
        // The badge is cached in fl_img's tag, so a recycled row reuses its bound QBadgeView
        // instead of binding another one to the same view on each bind.
        Object view = holder.getView(R.id.fl_img).getTag();
        if (view != null && view instanceof QBadgeView) {
            qBadgeView = (QBadgeView) view;
        } else {
            qBadgeView = new QBadgeView(mContext);
            qBadgeView.bindTarget(holder.getView(R.id.fl_img))
                    .setGravityOffset(2, 0, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);

            holder.setTag(R.id.fl_img, qBadgeView);
        }

        // Set on every bind, because the cached badge still holds the previous item's count.
        qBadgeView.setBadgeNumber(item.getUnread());


    }

}
