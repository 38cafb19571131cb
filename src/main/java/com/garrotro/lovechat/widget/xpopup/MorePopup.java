/*
 * A bottom sheet of actions on one user profile: sharing to WeChat chat or moments or to QQ,
 * blocking, reporting, deleting a friend, a rules entry and a code entry. Each tap is forwarded to
 * the Aaa callback with data from the ShareUserHaonan object, and the popup performs none of the
 * actions itself. Every button except cancel and the code entry drops fast repeated taps through
 * DoubleUtils.isFastDoubleClick before calling back.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.ShareUserHaonan;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;

//分享等更多操作
public class MorePopup extends BottomPopupView {

    private ShareUserHaonan shareUser;
    //接口回调
    public interface Aaa {
        void wx_share(int kind, String url,String image,String title,String text);
        void shareToQQ(String img_url, String ziti_text, String fenxiang_text, String url);
        void userBlock(String id);
        void userReport(String id);
        void tv_rul();
        void delFriend(String userId);
        void myCode();
    }




    /**
     * The action handlers read shareUser's fields without a null check; isFriend decides whether
     * the delete-friend entry is shown.
     */
    public MorePopup(Context context, ShareUserHaonan shareUser,Aaa moreCallback, boolean isFriend) {
        super(context);
        this.shareUser = shareUser;
        this.moreCallback = moreCallback;
        this.isFriend = isFriend;
    }
    private  Aaa moreCallback;
    private boolean isFriend;
    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        // INVISIBLE rather than GONE, so the hidden entry still keeps its space in the layout.
        findViewById(R.id.tv_friend_del).setVisibility(isFriend?View.VISIBLE:View.INVISIBLE);

        findViewById(R.id.tv_friend_del).setOnClickListener(v -> {
            if(DoubleUtils.isFastDoubleClick()){
                return;
            }

            if(moreCallback!=null){
                moreCallback.delFriend(shareUser.getId());
            }
            this.dismiss();
        });

        findViewById(R.id.tv_rul).setOnClickListener(v -> {
            if(DoubleUtils.isFastDoubleClick()){
                return;
            }

            if(moreCallback!=null){
                // The rules entry leaves the sheet open.
                moreCallback.tv_rul();
            }
        });
        findViewById(R.id.ll_cancel).setOnClickListener(v -> {
           this.dismiss();
        });

        findViewById(R.id.tv_wx).setOnClickListener(v -> {
            if(DoubleUtils.isFastDoubleClick()){
                return;
            }

            if(moreCallback!=null){
                // Kind 0 is used for the chat button and 1 for the moments button below. The
                // shared link is the web user base URL followed by the user id. The sheet closes
                // only when a callback is set, unlike block, report and delete, which close
                // regardless.
                moreCallback.wx_share(0, URLConstant.BASE_URL_WEB_USER+shareUser.getId(),shareUser.getHead_img(),shareUser.getName(),shareUser.getContent());
                this.dismiss();
            }

        });

        findViewById(R.id.tv_pyq).setOnClickListener(v -> {
            if(DoubleUtils.isFastDoubleClick()){
                return;
            }

            if(moreCallback!=null){
                moreCallback.wx_share(1, URLConstant.BASE_URL_WEB_USER+shareUser.getId(),shareUser.getHead_img(),shareUser.getName(),shareUser.getContent());
                this.dismiss();
            }
        });

        findViewById(R.id.tv_qq).setOnClickListener(v -> {
            if(DoubleUtils.isFastDoubleClick()){
                return;
            }

            if(moreCallback!=null){
                // Passes, in this order, the profile link, the name, the content and the head
                // image.
                moreCallback.shareToQQ(URLConstant.BASE_URL_WEB_USER+shareUser.getId(),shareUser.getName(),shareUser.getContent(),shareUser.getHead_img());
                this.dismiss();
            }
        });

        findViewById(R.id.tv_block).setOnClickListener(v -> {
            if(DoubleUtils.isFastDoubleClick()){
                return;
            }

            if(moreCallback!=null){
                moreCallback.userBlock(shareUser.getId());
            }
            this.dismiss();
        });

        findViewById(R.id.tv_report).setOnClickListener(v -> {
            if(DoubleUtils.isFastDoubleClick()){
                return;
            }

            if(moreCallback!=null){
                moreCallback.userReport(shareUser.getId());
            }
            this.dismiss();
        });

        // The code entry has no fast-double-click guard and leaves the sheet open.
        findViewById(R.id.tv_code).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(moreCallback!=null){
                    moreCallback.myCode();
                }
            }
        });
    }

    /**
     * 执行初始化操作，设置view的宽高实际值
     */
    @Override
    protected void onShow() {
        super.onShow();

    }

    /**
     * maxHeight为屏幕高度的85%，内容高了可以滚动。
     */
    @Override
    protected int getMaxHeight(){
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    };

    /**
     * 执行销毁操作
     */
    @Override
    protected void onDismiss() {

    }

    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_more_popup;
    }

}
