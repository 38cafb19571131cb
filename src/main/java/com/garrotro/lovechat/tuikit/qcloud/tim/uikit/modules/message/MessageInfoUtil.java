package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.UriUtils;
import com.garrotro.lovechat.tuikit.liteav.model.CallModel;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the chat's messages to send, and turns received IM messages into MessageInfo.
 */
public class MessageInfoUtil {

    private static MessageInfo ownMessage(V2TIMMessage v2TIMMessage, int msgType, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(v2TIMMessage);
        info.setId(v2TIMMessage.getMsgID());
        info.setExtra(extra);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(msgType);
        return info;
    }

    public static MessageInfo buildTextMessage(String message) {
        return ownMessage(V2TIMManager.getMessageManager().createTextMessage(message), MessageInfo.MSG_TYPE_TEXT, message);
    }

    /**
     * A custom message carrying the app's JSON payload.
     */
    public static MessageInfo buildCustomMessage(String data) {
        return ownMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()),
                MessageInfo.MSG_TYPE_CUSTOM, "[自定义消息]");
    }

    /**
     * A photo message from a file (or this app's file provider) Uri.
     */
    public static MessageInfo buildImageMessage(final Uri uri, boolean compressed) {
        File file = UriUtils.uri2File(uri);
        String path = file == null ? uri.getPath() : file.getAbsolutePath();
        MessageInfo info = ownMessage(V2TIMManager.getMessageManager().createImageMessage(path),
                MessageInfo.MSG_TYPE_IMAGE, "[图片]");
        info.setDataPath(path);
        int[] size = imageSize(path);
        info.setImgWidth(size[0]);
        info.setImgHeight(size[1]);
        return info;
    }

    /**
     * A video message; duration in milliseconds.
     */
    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        MessageInfo info = ownMessage(V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4",
                (int) (duration / 1000), imgPath), MessageInfo.MSG_TYPE_VIDEO, "[视频]");
        info.setImgWidth(width);
        info.setImgHeight(height);
        return info;
    }

    private static int[] imageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> timMessages) {
        List<MessageInfo> list = new ArrayList<>();
        if (timMessages != null) {
            for (V2TIMMessage m : timMessages) {
                MessageInfo info = createMessageInfo(m);
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * The MessageInfo of a received or stored IM message, or null for one the chat does not show (a
     * deleted message, an empty one, a signaling step that is not a call).
     */
    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null || timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                || timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        final MessageInfo msgInfo = new MessageInfo();
        String sender = timMessage.getSender();
        if (TextUtils.isEmpty(sender)) {
            sender = V2TIMManager.getInstance().getLoginUser();
        }
        msgInfo.setTimMessage(timMessage);
        msgInfo.setId(timMessage.getMsgID());
        msgInfo.setFromUser(sender);
        msgInfo.setMsgTime(timMessage.getTimestamp());
        msgInfo.setSelf(timMessage.isSelf());
        msgInfo.setRead(timMessage.isRead());
        msgInfo.setPeerRead(timMessage.isPeerRead());
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                msgInfo.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                msgInfo.setExtra(timMessage.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMSignalingInfo signaling = V2TIMManager.getSignalingManager().getSignalingInfo(timMessage);
                if (signaling != null) {
                    CallModel call = CallModel.convert2VideoCallData(signaling);
                    if (call == null) {
                        return null;
                    }
                    msgInfo.setMsgType(MessageInfo.MSG_TYPE_TIPS);
                    msgInfo.setExtra(callText(call));
                } else {
                    msgInfo.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                    msgInfo.setExtra("[自定义消息]");
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE: {
                V2TIMImageElem image = timMessage.getImageElem();
                msgInfo.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                msgInfo.setExtra("[图片]");
                if (image != null) {
                    // The chat shows this file when it is there, else the image's URL.
                    msgInfo.setDataPath(image.getPath());
                    for (V2TIMImageElem.V2TIMImage img : image.getImageList()) {
                        if (img.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                            msgInfo.setImgWidth(img.getWidth());
                            msgInfo.setImgHeight(img.getHeight());
                        }
                    }
                }
                break;
            }
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO: {
                V2TIMVideoElem video = timMessage.getVideoElem();
                msgInfo.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                msgInfo.setExtra("[视频]");
                if (video != null) {
                    msgInfo.setImgWidth(video.getSnapshotWidth());
                    msgInfo.setImgHeight(video.getSnapshotHeight());
                }
                break;
            }
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                msgInfo.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                msgInfo.setExtra("[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                msgInfo.setMsgType(MessageInfo.MSG_TYPE_FILE);
                msgInfo.setExtra("[文件]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                msgInfo.setMsgType(MessageInfo.MSG_TYPE_CUSTOM_FACE);
                msgInfo.setExtra("[动画表情]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                msgInfo.setMsgType(MessageInfo.MSG_TYPE_LOCATION);
                msgInfo.setExtra("[位置]");
                break;
            default:
                return null;
        }
        if (timMessage.isSelf()) {
            if (timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                msgInfo.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            } else if (timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                msgInfo.setStatus(MessageInfo.MSG_STATUS_SENDING);
            } else {
                msgInfo.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
            }
        }
        return msgInfo;
    }

    private static String callText(CallModel call) {
        String kind = call.callType == CallModel.CALL_TYPE_VIDEO ? "视频通话" : "语音通话";
        switch (call.action) {
            case CallModel.VIDEO_CALL_ACTION_DIALING:
                return "发起" + kind;
            case CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL:
                return "取消" + kind;
            case CallModel.VIDEO_CALL_ACTION_ACCEPT:
                return "接听" + kind;
            case CallModel.VIDEO_CALL_ACTION_REJECT:
                return "拒绝" + kind;
            case CallModel.VIDEO_CALL_ACTION_LINE_BUSY:
                return "对方忙线";
            case CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT:
                return "无应答";
            case CallModel.VIDEO_CALL_ACTION_HANGUP:
                return kind + "时长 " + String.format(java.util.Locale.ROOT, "%02d:%02d", call.duration / 60, call.duration % 60);
            default:
                return kind;
        }
    }
}
