/*
 * Binds the comment rows of a post detail list. Each row shows the author's avatar, name, member
 * and verified markers, time, comment text and like icon, plus a nested block of replies. In sub
 * mode the text is built as span segments that forward taps to the CommonetOp callback; otherwise
 * the plain content is shown and the TextView's first-seen movement method is put back.
 * getReplyView builds each child reply as a new TextView in ll_reply, plus a count footer when the
 * reply total is above two. The sub flag, host id and callback live in fields set from outside,
 * and span and footer taps do nothing while the callback is null.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.CommentHaonan;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class PostDetailPLAdapter extends BaseQuickAdapter<CommentHaonan, BaseViewHolder> {
    /**
     * Captured from the first content view ever bound, before convert replaces it with
     * LinkMovementMethod, so that non-sub rows can get that original behaviour back.
     */
    private MovementMethod movement;
    private boolean isSub;
    private String hostId;
    private CommonetOp commonetOp;
    /**
     * One params object is shared by every reply TextView built in getReplyView; the constructor
     * gives it a 10dp bottom margin that spaces the stacked replies.
     */
    private LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Used for user names and the reply-count footer; color2 is used for comment text.
     */
    private int color;
    private int color2;
    public PostDetailPLAdapter(int layoutResId, @Nullable List<CommentHaonan> data) {
        super(layoutResId, data);
        lp.setMargins(0, 0, 0, ConvertUtils.dp2px(10));
        color = Color.parseColor("#D16CF8");
        color2 = Color.parseColor("#222222");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final CommentHaonan item) {
        // This runs before the content view is switched to LinkMovementMethod below, so the value
        // captured on the first bind is the view's own method.
        if (movement == null) {
            movement = ((TextView) helper.getView(R.id.tv_content)).getMovementMethod();
        }
        // These ids, and iv_like further down, are reported through the base adapter's child-click
        // mechanism, separate from the span taps that go to commonetOp.
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.root);

        ImageUtil.loadHeadImg(mContext,item.getHead_img(), helper.getView(R.id.iv_head) );
        helper.setText(R.id.tv_name, item.getUser_name());
        ImageUtil.opMember(item.getIs_vip(), helper.getView(R.id.iv_member), helper.getView(R.id.tv_name));
        ImageUtil.opReal(item.getIs_real(), helper.getView(R.id.iv_real));
        // The timeline is in seconds; multiplying by 1000L makes the product a long, so a value
        // such as 1,700,000,000 does not overflow int when turned into milliseconds.
        helper.setText(R.id.tv_time, AppStringUtil.timeToString(item.getTimeline()*1000L));
        ((TextView) helper.getView(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());

        if (isSub) {
            SpanUtils spanUtils = new SpanUtils();
            // hostId must be set before sub rows are bound, because equals is called on it. A
            // missing parent compares as "", so such a row never matches and takes the
            // reply-prefix branch.
            if (hostId.equals( item.getParent() == null ? "" : item.getParent().getParent_id() )) {
                spanUtils.append(item.getContent())
                        // span 点击事件需要设置这个才有效果
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                //去除超链接的下划线
                                ds.setColor(color2);
                                ds.setUnderlineText(false);
                            }
                            @Override
                            public void onClick(@NonNull View widget) {
                                if(commonetOp!=null){
                                    commonetOp.pl(item.getCid(), item.getUser_name()  );
                                }
                            }
                        });
            } else {
                //回复用户名称
                spanUtils.append("回复 ").append( item.getParent() == null ? "" : item.getParent().getUser_name() )
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                //去除超链接的下划线
                                ds.setColor(color);
                                ds.setUnderlineText(false);
                            }
                            @Override
                            public void onClick(@NonNull View widget) {
                                if(commonetOp!=null){
                                    commonetOp.infoDetail(item.getParent() == null ? "" : item.getParent().getUser_id());
                                }
                            }
                        })
                        .append(": ")
                        //回复内容
                        .append(item.getContent())
                        // span 点击事件需要设置这个才有效果
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                //去除超链接的下划线
                                ds.setColor(color2);
                                ds.setUnderlineText(false);
                            }
                            @Override
                            public void onClick(@NonNull View widget) {
                                if(commonetOp!=null){
                                    commonetOp.pl(item.getCid(), item.getUser_name()  );
                                }

                            }
                        });
            }
            // The built spannable replaces the row text; in this branch the whole row text is made
            // of span segments.
            helper.setText(R.id.tv_content, spanUtils.create());
        } else {
            ((TextView) helper.getView(R.id.tv_content)).setMovementMethod(movement);
            helper.setText(R.id.tv_content, item.getContent());
        }
        helper.addOnClickListener(R.id.iv_like);
        if(item.getIs_like()==1){
            ImageUtil.loadImg(mContext, R.drawable.haonan_ic_discover_aixin_like, helper.getView(R.id.iv_like));
        }else {
            ImageUtil.loadImg(mContext, R.drawable.haonan_ic_discover_aixin, helper.getView(R.id.iv_like));
        }
        // A null or empty child list hides the reply block.
        if (item.getChild() != null && item.getChild().size() > 0) {
            // In this adapter library setGone(id, true) makes the view visible, and false hides
            // it.
            helper.setGone(R.id.ll_reply, true);
            LinearLayout view = helper.getView(R.id.ll_reply);
            // Recycled holders still hold the reply views of the row they showed before, so the
            // block is emptied before the replies are added.
            view.removeAllViews();
            for (CommentHaonan c : item.getChild()) {
                // isHost is true when the reply's parent_id equals this comment's cid. For
                // example, cid "7" with a reply whose parent_id is "7" gets the short "name:
                // content" form, and any other reply gets the "回复 target" form. The row's own like
                // state is handed down for the footer callback.
                view.addView(getReplyView(c.getUser_name(), c.getUser_id(), c.getParent() == null ? "" : c.getParent().getUser_name(), c.getParent() == null ? "" : c.getParent().getUser_id(), c.getContent(), 0, c.getCid(),
                        item.getCid().equals( c.getParent() == null ? "" : c.getParent().getParent_id() ),   item.getIs_like() == 1, c.getIs_vip(), c.getParent()== null?0:  c.getParent().getIs_vip() ));
            }
            // The footer row gets the total and this comment's cid. In getReplyView its text is
            // replaced by the count label, so the empty name and content fields never show.
            if (item.getChild_total() > 2) {
                view.addView(getReplyView("", "", "", "", "", item.getChild_total(), item.getCid(), false, item.getIs_like() == 1, 0, 0));
            }
        } else {
            helper.setGone(R.id.ll_reply, false);
        }
        // The highlight flag is cleared after the animation starts, so later rebinds of the same
        // item do not replay it.
        if(item.isHighLight()){
            SpringAnimation springAnimationX = new SpringAnimation(helper.getView(R.id.root_1), DynamicAnimation.SCALE_X,1);
            SpringAnimation springAnimationY = new SpringAnimation(helper.getView(R.id.root_1), DynamicAnimation.SCALE_Y,1);
            springAnimationX.getSpring().setStiffness(SpringForce.STIFFNESS_MEDIUM);
            springAnimationX.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY);
            springAnimationY.getSpring().setStiffness(SpringForce.STIFFNESS_MEDIUM);
            springAnimationY.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY);
            // Both axes start at 70% scale and spring back to 1 with high bounce, making the row
            // pop into place.
            springAnimationX.setStartValue(0.7f);
            springAnimationY.setStartValue(0.7f);
            springAnimationX.start();
            springAnimationY.start();
            item.setHighLight(false);
        }
    }


    /**
     * Builds one reply line. With isHost the text is "name: content". Otherwise it reads "name 回复
     * target: content", where the names open the user's profile and the content opens a reply to
     * cid. A total above two turns the line into a count footer instead.
     */
    private View getReplyView(final String name, final String nameId, final String toName, final  String toNameId, String content, final int total, final String cid, boolean isHost, final boolean islike, int vip, int p_vip) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(lp);
        // Needed for the ClickableSpans to receive taps on this programmatically created view.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (isHost){
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(name)
                    .setForegroundColor(color)
                    // span 点击事件需要设置这个才有效果
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //去除超链接的下划线
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                            if(commonetOp!=null){
                                commonetOp.infoDetail(nameId);
                            }
                        }
                    });
            // The vip flag and the builder are passed right after the name span, so anything added
            // there comes after the name and before the colon.
            ImageUtil.opMember(vip, spanUtils);

            //楼主回复:
            spanUtils.append(":")
                    .append(content)
                    // span 点击事件需要设置这个才有效果
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //去除超链接的下划线
                            ds.setColor(color2);
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                            if(commonetOp!=null){
                                commonetOp.pl(cid, name  );
                            }
                        }
                    });
            textView.setText(spanUtils.create());
        }else {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(name)
                    .setForegroundColor(color)
                    // span 点击事件需要设置这个才有效果
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //去除超链接的下划线
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                            if(commonetOp!=null){
                                commonetOp.infoDetail(nameId);
                            }
                        }
                    });
            ImageUtil.opMember(vip, spanUtils);
            //被回复用户名称
            spanUtils.append("回复")
                    .append(toName)
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //去除超链接的下划线
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                            if(commonetOp!=null){
                                commonetOp.infoDetail(toNameId);
                            }
                        }
                    });
            // The target user's vip flag is applied in the same way, after the target name.
            ImageUtil.opMember(p_vip, spanUtils);
            //没有楼主: 回复内容
            spanUtils.append(":")
                    .append(content)
                    // span 点击事件需要设置这个才有效果
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //去除超链接的下划线
                            ds.setColor(color2);
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                            if(commonetOp!=null){
                                commonetOp.pl(cid, name  );
                            }

                        }
                    });
            textView.setText(spanUtils.create());
        }
        // Child replies are passed a total of 0 and so never reach this branch. For the footer
        // with total 5, the label becomes "共5条回复 >", and a tap passes cid, 5 and the parent's like
        // state to replies.
        if (total > 2) {
            textView.setText("共*条回复 >".replace("*", total + ""));
            textView.setTextColor(color);
            textView.setOnClickListener(v -> {
                if(commonetOp!=null){
                    commonetOp.replies(cid, total, islike);
                }

            });
        }
        return textView;
    }

    /**
     * Selects the span-based text layout in convert; it affects rows bound after the call.
     */
    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }

    /**
     * Compared with each comment's parent_id in sub mode, and must not be null while isSub is
     * true.
     */
    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    /**
     * pl receives a comment id and the tapped author's name when comment text is tapped. replies
     * receives a comment id, reply count and like state from the footer. infoDetail receives the
     * user id behind a tapped name, which is "" when there is no parent.
     */
    public interface CommonetOp{
        void pl(String comment_id, String nickName);
        void replies(String comment_id, int total, boolean isLike);
        void infoDetail(String user_id);
    }

    public void setCommonetOp(CommonetOp commonetOp){
        this.commonetOp = commonetOp;
    }
}
