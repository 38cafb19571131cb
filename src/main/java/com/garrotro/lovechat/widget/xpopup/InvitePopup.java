/*
 * Bottom sheet of invite-sharing actions that forwards each tap to an IOp listener set with
 * setiOp. Without a listener, every action except cancel does nothing. The three share buttons
 * send the same image, title and description, along with the link from setUrl or
 * URLConstant.BASE_URL_WEB_INVITE when none is set. The url and code buttons only notify the
 * listener.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.netapi.URLConstant;

public class InvitePopup extends BottomPopupView {

    /**
     * Set after construction through setiOp, and read at click time, so it can be set any time
     * before the user taps.
     */
    private IOp shareListener;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Read when a button is tapped, so setUrl works before or after the sheet is shown; null or
     * empty falls back to the invite base address.
     */
    private String url;

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_invite_popup;
    }

    public InvitePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ll_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_wx).setOnClickListener(v -> {
            if (shareListener != null) {
                // Type 0 here and 1 on the tv_pyq button tell the listener which wx_share target
                // to use; the rest of the arguments are identical.
                shareListener.wx_share(0, StringUtils.isEmpty(url) ? URLConstant.BASE_URL_WEB_INVITE : url, "http://file.app.example/app_logo.png", "我正在使用这款聊天交友社交应用：示例应用", "为异性的你打造更多的交友选择");
            }
        });
        findViewById(R.id.tv_pyq).setOnClickListener(v -> {
            if (shareListener != null) {
                shareListener.wx_share(1, StringUtils.isEmpty(url) ? URLConstant.BASE_URL_WEB_INVITE : url, "http://file.app.example/app_logo.png", "我正在使用这款聊天交友社交应用：示例应用", "为异性的你打造更多的交友选择");
            }
        });
        findViewById(R.id.tv_qq).setOnClickListener(v -> {
            if (shareListener != null) {
                // shareToQQ takes its arguments in a different order from wx_share, with the image
                // address last.
                shareListener.shareToQQ(StringUtils.isEmpty(url) ? URLConstant.BASE_URL_WEB_INVITE : url, "我正在使用这款聊天交友社交应用：示例应用", "为异性的你打造更多的交友选择", "http://file.app.example/app_logo.png");
            }
        });

        findViewById(R.id.tv_url).setOnClickListener(v -> {
            if (shareListener != null) {
                // The url and code buttons leave the sheet open, while cancel dismisses it.
                shareListener.url();
            }
        });
        findViewById(R.id.tv_code).setOnClickListener(v -> {
            if (shareListener != null) {
                shareListener.code();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // The sheet is limited to 85% of the window height.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    public void setiOp(IOp shareListener) {
        this.shareListener = shareListener;
    }

    public interface IOp {
        void wx_share(int type, String link, String imgUrl, String title, String desc);

        void shareToQQ(String link, String title, String desc, String imgUrl);

        void url();

        void code();

    }

}
