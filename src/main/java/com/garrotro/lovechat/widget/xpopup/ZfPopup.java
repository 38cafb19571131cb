/*
 * A bottom sheet that offers share actions for one ShareHaonan post. Cancel dismisses the sheet;
 * every other button passes data to the IOp listener set with setiOp. If no listener is set, those
 * buttons do nothing. The handlers share the same fallbacks. The image is resource_list, or
 * user_img when that is empty. The title is "#" plus topic_title, or intro when topic_title is
 * empty. The link is BASE_URL_WEB_POST followed by post_id.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.ShareHaonan;
import com.garrotro.lovechat.base.netapi.URLConstant;

public class ZfPopup  extends BottomPopupView {
    private IOp shareListener;
    private ShareHaonan share;


    public ZfPopup(Context context, ShareHaonan share) {
        super(context);
        // Every click handler dereferences share, so it must not be null.
        this.share=share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ll_cancel).setOnClickListener(view -> dismiss());
        // The listener is read when the button is tapped, so setiOp may be called any time before
        // the user taps.
        findViewById(R.id.tv_hy).setOnClickListener(view -> {
            if (null != shareListener){
                // Passes post id, intro and image in that order. For example, an empty
                // resource_list sends user_img as the image.
                shareListener.hy(share.getPost_id(),share.getIntro(), StringUtils.isEmpty(share.getResource_list())?share.getUser_img():share.getResource_list());
            }
        });
        findViewById(R.id.tv_zf).setOnClickListener(view -> {
            if (null != shareListener){
                shareListener.zf(share);
            }
        });
        findViewById(R.id.tv_wx).setOnClickListener(view -> {
            if (null != shareListener){
                // The first argument is 0 here and 1 for tv_pyq; that is the only difference
                // between the two handlers. The remaining arguments are passed as link, image,
                // title, intro, which is not the same order as shareToQQ.
                shareListener.wx_share(0, URLConstant.BASE_URL_WEB_POST+share.getPost_id(),StringUtils.isEmpty(share.getResource_list())?share.getUser_img():share.getResource_list(),StringUtils.isEmpty(share.getTopic_title())?share.getIntro():"#"+share.getTopic_title(),share.getIntro());
            }
        });
        findViewById(R.id.tv_pyq).setOnClickListener(view -> {
            if (null != shareListener){
                shareListener.wx_share(1,URLConstant.BASE_URL_WEB_POST+share.getPost_id(),StringUtils.isEmpty(share.getResource_list())?share.getUser_img():share.getResource_list(),StringUtils.isEmpty(share.getTopic_title())?share.getIntro():"#"+share.getTopic_title(),share.getIntro());
            }
        });
        findViewById(R.id.tv_qq).setOnClickListener(view -> {
            if (null != shareListener){
                // Arguments are passed as link, title, intro, image. For example, a topic_title of
                // "travel" is sent as "#travel", and an empty topic_title sends the intro as the
                // title.
                shareListener.shareToQQ(URLConstant.BASE_URL_WEB_POST+share.getPost_id(),StringUtils.isEmpty(share.getTopic_title())?share.getIntro():"#"+share.getTopic_title(),share.getIntro(),StringUtils.isEmpty(share.getResource_list())?share.getUser_img():share.getResource_list());
            }
        });
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the window height. For example, a 2000 px window gives 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    public void setiOp(IOp shareListener){
        this.shareListener=shareListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_zf_popup;
    }

    public  interface IOp{
        void zf(ShareHaonan share);
        void hy(String postid, String desc, String imgurl);
        void shareToQQ(String postid,String banner, String desc, String imgurl);
        void wx_share(int shareto,String postid,String banner, String desc, String imgurl);
    }
}
