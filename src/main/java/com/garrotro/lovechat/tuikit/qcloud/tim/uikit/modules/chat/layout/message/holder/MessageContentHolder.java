package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.imsdk.v2.V2TIMImageElem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One message row: an optional time line, then avatar and bubble (mine on the right, the peer's
 * on the left) with the send state and, for my messages when read receipts are on, 已读/未读.
 * Text and images are drawn here; custom messages go to the MessageLayout's custom drawer, which
 * may fill the bubble (addMessageContentView) or replace the whole row (addMessageItemView).
 */
public class MessageContentHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {

    /**
     * Messages further apart than this (seconds) get a time line between them.
     */
    private static final long TIME_LINE_GAP = 5 * 60;

    private final MessageListAdapter mAdapter;
    private final TextView chatTimeText;
    private final FrameLayout customItemFrame;
    private final View msgItemRow;
    private final ImageView leftUserIcon;
    private final ImageView rightUserIcon;
    private final LinearLayout msgContentLinear;
    private final View sendingProgress;
    private final ImageView statusImage;
    private final TextView isReadText;
    private final FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView, MessageListAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        chatTimeText = itemView.findViewById(R.id.message_top_time_tv);
        customItemFrame = itemView.findViewById(R.id.msg_custom_item_fl);
        msgItemRow = itemView.findViewById(R.id.msg_item_row);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        statusImage = itemView.findViewById(R.id.message_status_iv);
        isReadText = itemView.findViewById(R.id.is_read_tv);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
    }

    public void layoutViews(final MessageInfo msg, final int position) {
        final MessageLayout layout = mAdapter.getMessageLayout();

        // Rows are recycled, so everything a message may change is reset first.
        customItemFrame.removeAllViews();
        customItemFrame.setVisibility(View.GONE);
        msgItemRow.setVisibility(View.VISIBLE);
        msgContentFrame.removeAllViews();

        MessageInfo prev = mAdapter.getItem(position - 1);
        if (prev == null || Math.abs(msg.getMsgTime() - prev.getMsgTime()) >= TIME_LINE_GAP) {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(formatTime(msg.getMsgTime() * 1000L));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }

        boolean self = msg.isSelf();
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        ImageView avatar = self ? rightUserIcon : leftUserIcon;
        String faceUrl = self ? TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl()
                : (msg.getTimMessage() == null ? null : msg.getTimMessage().getFaceUrl());
        loadAvatar(layout, avatar, faceUrl);
        avatar.setOnClickListener(v -> {
            if (layout.getOnItemClickListener() != null) {
                layout.getOnItemClickListener().onUserIconClick(v, getAdapterPosition(), msg);
            }
        });

        ((LinearLayout.LayoutParams) msgContentLinear.getLayoutParams()).gravity = self ? Gravity.END : Gravity.START;
        msgContentLinear.setGravity(self ? Gravity.END : Gravity.START);
        Drawable bubble = self ? layout.getRightBubble() : layout.getLeftBubble();
        if (bubble != null && bubble.getConstantState() != null) {
            msgContentFrame.setBackground(bubble.getConstantState().newDrawable().mutate());
        } else {
            msgContentFrame.setBackgroundResource(self ? R.drawable.chat_bubble_myself : R.drawable.chat_bubble_other);
        }
        msgContentFrame.setOnLongClickListener(v -> {
            if (layout.getOnItemClickListener() != null) {
                layout.getOnItemClickListener().onMessageLongClick(v, getAdapterPosition(), msg);
            }
            return true;
        });

        sendingProgress.setVisibility(self && msg.getStatus() == MessageInfo.MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        statusImage.setVisibility(self && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        if (self && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS
                && TUIKitConfigs.getConfigs().getGeneralConfig().isShowRead()) {
            isReadText.setVisibility(View.VISIBLE);
            isReadText.setText(msg.isPeerRead() ? R.string.has_read : R.string.unread);
        } else {
            isReadText.setVisibility(View.GONE);
        }

        int textColor = self ? layout.getRightChatContentFontColor() : layout.getLeftChatContentFontColor();
        String extra = msg.getExtra() == null ? "" : msg.getExtra().toString();
        switch (msg.getMsgType()) {
            case MessageInfo.MSG_TYPE_TEXT:
                addText(extra, textColor);
                break;
            case MessageInfo.MSG_TYPE_IMAGE:
                addImage(msg);
                break;
            case MessageInfo.MSG_TYPE_CUSTOM:
                addText(extra, textColor);
                if (layout.getOnCustomMessageDrawListener() != null) {
                    layout.getOnCustomMessageDrawListener().onDraw(this, msg);
                }
                break;
            case MessageInfo.MSG_TYPE_TIPS:
                // Call records and other notices: a grey line in the middle, no bubble.
                TextView tips = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.message_adapter_item_tips, customItemFrame, false);
                tips.setText(extra);
                addMessageItemView(tips);
                break;
            default:
                // Voice, video, file, emoji and location show their summary text, e.g. [视频].
                addText(extra, textColor);
                break;
        }
    }

    @Override
    public void addMessageContentView(View view) {
        msgContentFrame.removeAllViews();
        msgContentFrame.addView(view);
    }

    @Override
    public void addMessageItemView(View view) {
        msgItemRow.setVisibility(View.GONE);
        customItemFrame.removeAllViews();
        customItemFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        customItemFrame.setVisibility(View.VISIBLE);
    }

    private void addText(String text, int color) {
        TextView textView = new TextView(itemView.getContext());
        textView.setText(text);
        textView.setTextSize(16);
        textView.setMaxWidth(ScreenUtil.getPxByDp(230));
        if (color != 0) {
            textView.setTextColor(color);
        }
        msgContentFrame.addView(textView);
    }

    /**
     * An image shows from its local file when this device has it (my own), else from its URL. At
     * most 150 dp on the long side, keeping the ratio.
     */
    private void addImage(MessageInfo msg) {
        ImageView imageView = new ImageView(itemView.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int max = ScreenUtil.getPxByDp(150);
        int width = max, height = max;
        if (msg.getImgWidth() > 0 && msg.getImgHeight() > 0) {
            if (msg.getImgWidth() >= msg.getImgHeight()) {
                height = Math.max(max * msg.getImgHeight() / msg.getImgWidth(), max / 4);
            } else {
                width = Math.max(max * msg.getImgWidth() / msg.getImgHeight(), max / 4);
            }
        }
        Object source = null;
        if (!TextUtils.isEmpty(msg.getDataPath()) && new File(msg.getDataPath()).exists()) {
            source = new File(msg.getDataPath());
        } else if (msg.getTimMessage() != null && msg.getTimMessage().getImageElem() != null) {
            List<V2TIMImageElem.V2TIMImage> images = msg.getTimMessage().getImageElem().getImageList();
            if (images != null && !images.isEmpty()) {
                source = images.get(0).getUrl();
            }
        }
        msgContentFrame.addView(imageView, new FrameLayout.LayoutParams(width, height));
        Glide.with(itemView.getContext()).load(source).into(imageView);
    }

    private void loadAvatar(MessageLayout layout, ImageView avatar, String faceUrl) {
        int[] size = layout.getAvatarSize();
        if (size != null && size.length == 2) {
            ViewGroup.LayoutParams lp = avatar.getLayoutParams();
            lp.width = ScreenUtil.getPxByDp(size[0]);
            lp.height = ScreenUtil.getPxByDp(size[1]);
            avatar.setLayoutParams(lp);
        }
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.tuikit_default_head).error(R.drawable.tuikit_default_head);
        int radius = layout.getAvatarRadius();
        if (radius > 0) {
            int px = ScreenUtil.getPxByDp(radius);
            options = options.transform(px >= avatar.getLayoutParams().width / 2 ? new CircleCrop() : new RoundedCorners(px));
        }
        Glide.with(avatar.getContext()).load(TextUtils.isEmpty(faceUrl) ? R.drawable.tuikit_default_head : faceUrl).apply(options).into(avatar);
    }

    private static String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
