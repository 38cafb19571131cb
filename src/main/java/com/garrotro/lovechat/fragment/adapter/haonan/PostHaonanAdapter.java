/*
 * Binds each post in a feed list to a row: the author's gender icon, age, avatar, name and badges,
 * a post time shown only for the last day, a clickable title, comment and like counts, a follow or
 * more button, and either an image grid or a forwarded-post card. The constructor works out three
 * shared FlexboxLayout size presets from the screen width once, and the grid methods reuse them
 * for every row. Title spans and the image-viewing span call back through the CommonetOp passed to
 * setCommonetOp, and each click checks it for null first. setRole, setMyself and setHideFocus only
 * affect rows bound after the call, because rows already on screen keep their state until they are
 * bound again.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Splitter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.b.TopicHaonan;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.ScreenAdapter;
import com.garrotro.lovechat.tools.haonan.ImageLoader;

import java.util.List;

/**
 * 动态
 */
public class PostHaonanAdapter extends BaseQuickAdapter<PostHaonan, BaseViewHolder> {
    /**
     * Receives the topic, post-detail and image-view clicks from the title spans. It may be null,
     * in which case those clicks do nothing.
     */
    private CommonetOp commonetOp;
    /**
     * When true, the follow button is hidden on other users' posts whatever their follow state.
     */
    private boolean isHideFocus;

    /**
     * Fallback for the gender icon, read only when the post's own role is neither 1 nor 2. Any
     * value other than 1 or 2 hides the icon.
     */
    private int role;

    public void setHideFocus(boolean isHideFocus) {
        this.isHideFocus = isHideFocus;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Each of the three presets gets a 10dp bottom margin and no side margins. One LayoutParams
     * instance is shared by every view of that kind, so changing a preset changes every grid that
     * uses it.
     */
    public PostHaonanAdapter(int layoutResId, List<PostHaonan> data) {
        super(layoutResId, data);

        int w = ScreenAdapter.getScreenWidth();

        int m = ConvertUtils.dp2px(10);

        // Three-column cell: the screen width minus 20dp and two 10dp gaps, divided by 3. For a
        // 1080px screen at 3x density this is (1080 - 60 - 60) / 3 = 320, giving a 320x320 square.
        int w3 = (w - ConvertUtils.dp2px(20) - 2 * m) / 3;
        thirdImageParams = new FlexboxLayout.LayoutParams(w3, w3);
        thirdImageParams.setMargins(0, 0, 0, m);

        // Two-column cell: the screen width minus 20dp and one gap, halved, with the height 15px
        // taller than the width. On the same screen this is (1080 - 60 - 30) / 2 = 495, giving
        // 495x510.
        w3 = (w - ConvertUtils.dp2px(20) - m) / 2;
        halfImageParams = new FlexboxLayout.LayoutParams(w3, w3 + 15);
        halfImageParams.setMargins(0, 0, 0, m);

        // A lone image has a fixed 135x155dp size and does not depend on the screen width.
        singleImageParams = new FlexboxLayout.LayoutParams(ConvertUtils.dp2px(135), ConvertUtils.dp2px(155));
        singleImageParams.setMargins(0, 0, 0, m);

        // Corner radius in pixels, passed to every grid image load.
        cornerRadius = ConvertUtils.dp2px(4);
    }


    /**
     * color is used for the topic span and the image-viewing span, and color2 for ordinary title
     * text.
     */
    private int color = Color.parseColor("#F4527C");
    private int color2 = Color.parseColor("#CCCCCC");
    private FlexboxLayout.LayoutParams thirdImageParams;
    private FlexboxLayout.LayoutParams halfImageParams;
    private FlexboxLayout.LayoutParams singleImageParams;
    private int cornerRadius;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostHaonan l) {
        // Child clicks are registered on every bind. The host's child-click listener tells them
        // apart by view id.
        baseViewHolder.addOnClickListener(R.id.item_root);

        baseViewHolder.addOnClickListener(R.id.iv_head);

        // In this holder API, setGone's flag means visible: true shows the view and false removes
        // it from layout. The icon is shown first on every bind, so a recycled row that hid it
        // earlier becomes visible again unless the last fallback hides it.
        baseViewHolder.setGone(R.id.iv_gender, true);
        if (l.getRole() == 1) {
            GlideApp.with(mContext).load(R.drawable.icon_gender_a_1).into((ImageView) baseViewHolder.getView(R.id.iv_gender));
        } else if (l.getRole() == 2) {
            GlideApp.with(mContext).load(R.drawable.icon_gender_a_2).into((ImageView) baseViewHolder.getView(R.id.iv_gender));
        } else {
            if (this.role == 1) {
                GlideApp.with(mContext).load(R.drawable.icon_gender_a_1).into((ImageView) baseViewHolder.getView(R.id.iv_gender));
            } else if (this.role == 2) {
                GlideApp.with(mContext).load(R.drawable.icon_gender_a_2).into((ImageView) baseViewHolder.getView(R.id.iv_gender));
            } else {
                baseViewHolder.setGone(R.id.iv_gender, false);
            }
        }
        // The birthday is in seconds, and 1000L makes the multiplication use long arithmetic.
        // getTimeSpanByNow returns a negative day count for a past date, hence the minus sign.
        // Integer division by 365 ignores leap days: a birthday 10000 days ago shows 27.
        baseViewHolder.setText(R.id.tv_age, String.valueOf(-TimeUtils.getTimeSpanByNow(l.getBirthday() * 1000L, TimeConstants.DAY) / 365));

        // The avatar loads the "-thumb" form of the logo URL.
        ImageUtil.loadHeadImg(mContext, l.getLogo() + "-thumb", baseViewHolder.getView(R.id.iv_head));
        baseViewHolder.setText(R.id.tv_name, l.getName());
        ImageUtil.opMember2(l.getIs_vip(), baseViewHolder.getView(R.id.iv_member), baseViewHolder.getView(R.id.tv_name));
        ImageUtil.opReal(l.getIs_real(), baseViewHolder.getView(R.id.iv_real));

        // getTime is in seconds. Posts older than 24 hours hide the time with setVisible, which
        // keeps its space. For example, a post from 25 hours ago shows no time, while one from 3
        // hours ago shows the formatted time.
        if (System.currentTimeMillis() - l.getTime() * 1000L > 24 * 60 * 60 * 1000) {
            baseViewHolder.setVisible(R.id.tv_time, false);
        } else {
            baseViewHolder.setText(R.id.tv_time, AppStringUtil.timeToString(l.getTime() * 1000L));
            baseViewHolder.setVisible(R.id.tv_time, true);
        }

        // Prefixes "#topic " to the title of a post with a topic, using only the first topic. The
        // new title is written back into the model, so a later rebind finds the topic already
        // there and does not add it twice. The check looks for the topic text without "#", so a
        // title that already names the topic without "#" is left unchanged, and setTitleTopic then
        // falls back to setTitle. A null title would throw here.
        if (l.getTopic() != null && l.getTopic().size() > 0) {
            if (!l.getTitle().contains(l.getTopic().get(0).getTopic_title())) {
                String t = "#" + l.getTopic().get(0).getTopic_title() + " " + l.getTitle();
                l.setTitle(t);
            }
        }
        ((TextView) baseViewHolder.getView(R.id.tv_title)).setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod, set just above, is what lets the ClickableSpans built by these
        // methods receive taps.
        if (l.getTopic() != null && l.getTopic().size() > 0) {
            setTitleTopic(baseViewHolder, l);
        } else {
            setTitle(baseViewHolder, l);
        }

        // A count of 0 shows a text label instead of the number.
        if (l.getReply() == 0) {
            baseViewHolder.setText(R.id.tv_read, "评论");
        } else {
            baseViewHolder.setText(R.id.tv_read, String.valueOf(l.getReply()));
        }

        // On one's own feed the more button replaces the follow button.
        if (isMyself) {
            baseViewHolder.setGone(R.id.tv_focus, false);
            baseViewHolder.setGone(R.id.iv_more, true);
            baseViewHolder.addOnClickListener(R.id.iv_more);
        } else {
            baseViewHolder.setGone(R.id.iv_more, false);
            // The follow button starts out visible, and each later step may hide it. It stays
            // visible only when focus is not hidden, the author is not yet followed (isFocus == 0)
            // and the logo check below does not match. An already-followed post gets the gray
            // style and label and then hides the button anyway.
            baseViewHolder.addOnClickListener(R.id.tv_focus);
            baseViewHolder.setGone(R.id.tv_focus, true);
            if (isHideFocus) {
                baseViewHolder.setGone(R.id.tv_focus, false);
            } else {
                if (l.getIsFocus() == 0) {
                    baseViewHolder.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
                    baseViewHolder.setText(R.id.tv_focus, "关注");
                    baseViewHolder.setGone(R.id.tv_focus, true);
                } else {
                    baseViewHolder.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_gray_r20);
                    baseViewHolder.setText(R.id.tv_focus, "已关注");
                    baseViewHolder.setGone(R.id.tv_focus, false);
                }
            }
            // Compares the post's avatar URL with the signed-in user's stored avatar. When they
            // match, the follow button is hidden.
            if (!StringUtils.isEmpty(l.getLogo())) {
                if (l.getLogo().equals(UserShared.with().getUserInfo().getHeadImg())) {
                    baseViewHolder.setGone(R.id.tv_focus, false);
                }
            }
        }

        // The text, the icon and their container all report like clicks.
        baseViewHolder.addOnClickListener(R.id.tv_like);

        baseViewHolder.addOnClickListener(R.id.iv_like);
        baseViewHolder.addOnClickListener(R.id.ll_like);
        // A like count of 0 shows a text label instead of the number.
        if (l.getLike() == 0) {
            baseViewHolder.setText(R.id.tv_like, "赞");
        } else {
            baseViewHolder.setText(R.id.tv_like, String.valueOf(l.getLike()));
        }
        // isLike == 1 selects the red text, background and filled heart. Any other value selects
        // the gray style.
        if (l.getIsLike() == 1) {
            baseViewHolder.setTextColor(R.id.tv_like, Color.parseColor("#FF4014"));
            baseViewHolder.getView(R.id.ll_like).setBackgroundResource(R.drawable.haonan_bg_red_r9_no);
            ImageUtil.loadImg(mContext, R.drawable.haonan_ic_discover_0_aixin_like, (ImageView) baseViewHolder.getView(R.id.iv_like));
        } else {
            baseViewHolder.setTextColor(R.id.tv_like, Color.parseColor("#999999"));
            baseViewHolder.getView(R.id.ll_like).setBackgroundResource(R.drawable.haonan_bg_gray_r9_no);
            ImageUtil.loadImg(mContext, R.drawable.haonan_ic_discover_0_aixin, (ImageView) baseViewHolder.getView(R.id.iv_like));
        }

        baseViewHolder.addOnClickListener(R.id.tv_share);

        // The flexbox is recycled with the previous row's images, so it is cleared before anything
        // is added.
        FlexboxLayout flexboxLayout = baseViewHolder.getView(R.id.flexbox_layout);
        flexboxLayout.removeAllViews();
        // Only posts that are not forwarded show an image grid. A forwarded post instead gets an
        // image-viewing span in its title when it has images.
        if (l.getShared() == null) {
            if (!StringUtils.isEmpty(l.getImgs())) {
                // Blank entries are dropped, so "a,,b," gives [a, b]. A string of only commas
                // gives an empty list and takes case 0.
                List<String> images = Splitter.on(',').omitEmptyStrings().splitToList(l.getImgs());
                int c = images.size();
                // One image is shown large. Two or four use the two-column size, giving one or two
                // rows. Three, or five and more, use three columns: for example, 5 images make
                // rows of 3 and 2, plus one blank filler.
                switch (c) {
                    case 0:
                        updateImageType0(flexboxLayout);
                        break;
                    case 1:
                        updateImageType1(images, flexboxLayout);
                        break;
                    case 2:
                    case 4:
                        updateImageType2(images, flexboxLayout);
                        break;
                    default:
                        updateImageType3(images, flexboxLayout);
                        break;
                }
            }
        }

        // The forwarded card is shown and clickable only when getShared is non-null.
        if (l.getShared() == null) {
            baseViewHolder.setGone(R.id.ll_share_, false);
        } else {
            baseViewHolder.addOnClickListener(R.id.ll_share_);
            baseViewHolder.setGone(R.id.ll_share_, true);
            // The card's picture is the thumbnail of resource_list, or of the sharer's avatar when
            // resource_list is empty, with an 8 radius.
            ImageUtil.loadImgRound(mContext, StringUtils.isEmpty(l.getShared().getResource_list()) ? l.getShared().getUser_img() + "-thumb" : l.getShared().getResource_list() + "-thumb", baseViewHolder.getView(R.id.iv_share_head), 8);
            baseViewHolder.setText(R.id.tv_share_name, "@" + l.getShared().getUser_name());
            baseViewHolder.setText(R.id.tv_share_content, l.getShared().getIntro());
        }

        // The distance row is made invisible. Its text is still built from "lng,lat", with a
        // fallback label when the position cannot be used.
        baseViewHolder.setVisible(R.id.ll_distance, false);
        baseViewHolder.setText(R.id.tv_distance, AppStringUtil.getDistance(l.getGps_lng() + "," + l.getGps_lat(), "未知"));
    }

    /**
     * The whole title becomes one span that opens the post detail. A forwarded post that has
     * images also gets the image-viewing span appended.
     */
    private void setTitle(BaseViewHolder baseViewHolder, PostHaonan l) {
        SpanUtils spanUtils = new SpanUtils();
        addSpanTitleGotoPostDetail(spanUtils, l.getTitle(), l.getId());

        if (l.getShared() != null) {
            if (!StringUtils.isEmpty(l.getImgs())) {
                addSpanShared(spanUtils, l);
            }
        }
        baseViewHolder.setText(R.id.tv_title, spanUtils.create());
    }

    /**
     * Splits the title around the first "#topic" so the topic text opens the topic and the text
     * around it opens the post. With topic "Travel": "#Travel hi" gives i = 0, so the topic comes
     * first and then " hi". "hi #Travel" gives i = 3, and 3 + 7 equals the length 10, so the
     * prefix comes first and then the topic. Any other position gives prefix, topic and suffix. If
     * the topic is not found, setTitle sets the text itself, so this method sets it only in the
     * else branch.
     */
    private void setTitleTopic(BaseViewHolder baseViewHolder, PostHaonan l) {
        SpanUtils spanUtils = new SpanUtils();
        TopicHaonan topic = l.getTopic().get(0);
        String topicTitle = "#" + topic.getTopic_title();
        int i = l.getTitle().indexOf(topicTitle);
        if (i <= -1) {
            setTitle(baseViewHolder, l);
        } else {
            if (i == 0) {
                addSpanTopic(spanUtils, topicTitle, topic.getTopic_id());
                addSpanTitleGotoPostDetail(spanUtils, l.getTitle().substring(topicTitle.length()), l.getId());
            } else {
                if ((topicTitle.length() + i) == l.getTitle().length()) {
                    addSpanTitleGotoPostDetail(spanUtils, l.getTitle().substring(0, i), l.getId());
                    addSpanTopic(spanUtils, topicTitle, topic.getTopic_id());
                } else {
                    addSpanTitleGotoPostDetail(spanUtils, l.getTitle().substring(0, i), l.getId());
                    addSpanTopic(spanUtils, topicTitle, topic.getTopic_id());
                    addSpanTitleGotoPostDetail(spanUtils, l.getTitle().substring(i + topicTitle.length()), l.getId());
                }
            }

            if (l.getShared() != null) {
                if (!StringUtils.isEmpty(l.getImgs())) {
                    addSpanShared(spanUtils, l);
                }
            }
            baseViewHolder.setText(R.id.tv_title, spanUtils.create());
        }
    }

    /**
     * Topic text is drawn in color without an underline, and a tap passes the topic id to the
     * listener.
     */
    private void addSpanTopic(SpanUtils spanUtils, String topicText, String topicId) {
        spanUtils.append(topicText).setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                if (commonetOp != null) {
                    commonetOp.gotoTopic(topicId);
                }
            }
        });
    }

    /**
     * Plain title text is drawn in color2 without an underline, and a tap passes the post id to
     * the listener.
     */
    private void addSpanTitleGotoPostDetail(SpanUtils spanUtils, String title, String id) {
        spanUtils.append(title)
                .setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color2);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                if (commonetOp != null) {
                    commonetOp.gotoPostDetail(id);
                }
            }
        });
    }

    /**
     * The click span attaches to the last appended text, so only the label after the icon is
     * tappable. A tap passes the raw comma-separated image string.
     */
    private void addSpanShared(SpanUtils spanUtils, PostHaonan item) {
        spanUtils.append(" ").appendImage(R.drawable.ic_mini_post_detail_zhaopian, 2).append(" 查看图片").setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                if (commonetOp != null) {
                    commonetOp.showImages(item.getImgs());
                }
            }
        });
    }


    /**
     * Reached only when the split list is empty. The flexbox then stays empty because it was
     * already cleared.
     */
    private void updateImageType0(FlexboxLayout flexboxLayout) {

    }

    // 更新大图
    private void updateImageType1(List<String> list, FlexboxLayout flexboxLayout) {
        // Position 0 opens the viewer on the only image.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(singleImageParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.loadImgXpopup(mContext, list.get(0) + "-thumb", imageView, cornerRadius);
        setImageClick(imageView, 0, convert(list), flexboxLayout);
        flexboxLayout.addView(imageView);
    }

    /**
     * 更新两张或四张
     */
    private void updateImageType2(List<String> list, FlexboxLayout flexboxLayout) {
        // Every cell uses the two-column size, so two fit across a row.
        int count = list.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(halfImageParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadImgXpopup(mContext, list.get(i) + "-thumb", imageView, cornerRadius);
            // The viewer gets the full URLs from the list, while the grid shows their "-thumb"
            // forms.
            setImageClick(imageView, i, convert(list), flexboxLayout);
            flexboxLayout.addView(imageView);
        }
    }

    /**
     * 3张或5张及以上，每行三张，末行用空白补齐
     */
    private void updateImageType3(List<String> list, FlexboxLayout flexboxLayout) {
        // Each image takes the three-column size. The images are added before any filler, so image
        // i is child i of the flexbox.
        int count = list.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(thirdImageParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadImgXpopup(mContext, list.get(i) + "-thumb", imageView, cornerRadius);
            setImageClick(imageView, i, convert(list), flexboxLayout);
            flexboxLayout.addView(imageView);
        }
        // Pads the last row with blank Views of the same size so its images keep their column
        // positions. For example, 7 images leave 7 % 3 = 1, so 2 fillers are added.
        int yu = count % 3;
        if (yu != 0) {
            int need = 3 - yu;
            for (int i = 0; i < need; i++) {
                View view = new View(mContext);
                view.setLayoutParams(thirdImageParams);
                flexboxLayout.addView(view);
            }
        }
    }


    /**
     * Opens the XPopup image viewer at the tapped position, with the whole list, loaded through
     * ImageLoader. When the viewer moves to another page, onSrcViewUpdate points it at the flexbox
     * child with the same index. This relies on images filling children 0 to n-1, ahead of any
     * filler.
     */
    private void setImageClick(final ImageView iv, int postion, List<Object> list, final FlexboxLayout fbl) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(iv.getContext()).asImageViewer(iv, postion, list, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        popupView.updateSrcView((ImageView) fbl.getChildAt(position));
                    }
                }, new ImageLoader())
                        .show();
            }
        });
    }

    /**
     * An unchecked cast that returns the same list instance, typed as the List<Object> the viewer
     * API expects.
     */
    private List<Object> convert(List list) {
        return list;
    }

    /**
     * When true, rows are bound as the user's own posts: the more button is shown and the follow
     * button is removed.
     */
    private boolean isMyself;

    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    public void setCommonetOp(CommonetOp commonetOp) {
        this.commonetOp = commonetOp;
    }

    /**
     * Implemented by the host screen to handle span taps. gotoTopic receives a topic id,
     * gotoPostDetail a post id, and showImages the post's raw comma-separated image string.
     */
    public interface CommonetOp {
        // 点击超话
        void gotoTopic(String topicId);

        // 点击具体动态，查看动态详情
        void gotoPostDetail(String postId);

        // 点击转发查看图片
        void showImages(String imgs);


    }
}
