/*
 * Shows one post's detail screen: the author header, the content text with a tappable topic tag,
 * either an image layout or a card for a shared post, and three tabs in a ViewPager for likes,
 * comments and shares. newInstance packs the post id, comment time and comment id into arguments.
 * initParameter reads them back and precomputes image sizes, and initView wires the toolbar, the
 * like button and the tabs. loadData, pull-to-refresh and retry ask the presenter for the post,
 * which answers through setData, setError or setEmpty. setData rebuilds the header, puts counts in
 * the tab titles and reloads the comment and share tabs; posting a comment ends in
 * make_comment_ok, which reloads comments and fetches the post again.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Splitter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PostDetailHaonan;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.b.ShareHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.MagicIndicatorUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.ScreenAdapter;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ImageLoader;
import com.garrotro.lovechat.ui.index.base.postdetail.inject.DaggerPostDetailComponent;
import com.garrotro.lovechat.ui.index.base.postdetail.inject.PostDetailModule;
import com.garrotro.lovechat.ui.index.base.postreport.PostReportActivity;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.widget.xpopup.CenterSharePopup;
import com.garrotro.lovechat.widget.xpopup.MoreChangePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class PostDetailFragment extends BaseFragment<PostDetailPresenter> implements PostDetailContract.View {
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * Colour for the topic tag and the "view images" link; color2 below is for plain content text.
     */
    private int color;
    private int color2;
    private String id;
    private String cid;
    /**
     * Comment time from the arguments; when above zero, initView collapses the app bar so the tabs
     * are in view.
     */
    private long plTime;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_real)
    ImageView iv_real;
    @BindView(R.id.iv_member)
    ImageView iv_member;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.flexbox_layout)
    FlexboxLayout fbl;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.ll_share_)
    View ll_share_;
    @BindView(R.id.iv_share_head)
    ImageView iv_share_head;
    @BindView(R.id.tv_share_name)
    TextView tv_share_name;
    @BindView(R.id.tv_share_content)
    TextView tv_share_content;


    /**
     * Image layout params built once in initParameter and shared by every image view added to fbl:
     * pairs for 2 or 4 images, full width for 1, and a 3-column grid for 3 or more.
     */
    private FlexboxLayout.LayoutParams pairLayoutParams;
    private FlexboxLayout.LayoutParams fullWidthLayoutParams;
    private FlexboxLayout.LayoutParams gridLayoutParams;

    /**
     * Tab fragments in tab order (0 likes, 1 comments, 2 shares), matching TITLES.
     */
    private List<BaseFragment> signFragmentOnes;
    private SubZanFragment sub1;
    private SubPLFragment sub2;
    private SubZFFragment sub3;
    private String[] TITLES = {"点赞", "评论", "转发"};

    /**
     * Cached like state; likePostOk flips it instead of reading a value from the server.
     */
    private boolean isLike;
    /**
     * Built in setData and handed to the share popup; it stays null until the first setData.
     */
    private PostHaonan postHaonan;
    private int cornerRadius;

    /**
     * @param id     动态id
     * @param plTime 评论时间，如果>0,收缩appbar
     */
    public static PostDetailFragment newInstance(String id, long plTime, String cid) {
        // The keys must match the ones initParameter reads back.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putLong("plTime", plTime);
        bundle.putString("cid", cid);
        PostDetailFragment fragment = new PostDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParameter() {
        color = Color.parseColor("#D16CF8");
        color2 = Color.parseColor("#222222");
        // getArguments is non-null only when the fragment was created through newInstance.
        id = getArguments().getString("id");
        plTime = getArguments().getLong("plTime");
        cid = getArguments().getString("cid");

        int mScreenWidth = ScreenAdapter.getScreenWidth();
        int spanCount = 3;
        int spaceWidth = ConvertUtils.dp2px(10);
        // Three columns with 10dp gaps inside 20dp of total side padding; at 1080px width and
        // density 3: (1080 - 60 - 30*2) / 3 = 320px square.
        int singleSize = (mScreenWidth - ConvertUtils.dp2px(20) - spaceWidth * (spanCount - 1)) / spanCount;//9宫格 单个图片的宽高
        gridLayoutParams = new FlexboxLayout.LayoutParams(singleSize, singleSize);
        gridLayoutParams.setMargins(0, 0, 0, spaceWidth);

        // Two columns with one gap: (1080 - 60 - 30) / 2 = 495px wide, and 510px tall because the
        // extra 15 is in pixels.
        int mImageViewWidth = (mScreenWidth - ConvertUtils.dp2px(20) - spaceWidth) / 2;
        int mImageViewHeight = mImageViewWidth + 15;//两个图的 单个图片宽高
        pairLayoutParams = new FlexboxLayout.LayoutParams(mImageViewWidth, mImageViewHeight);
        pairLayoutParams.setMargins(0, 0, 0, spaceWidth);
        fullWidthLayoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(400));
        fullWidthLayoutParams.setMargins(0, 0, 0, spaceWidth);
        cornerRadius = ConvertUtils.dp2px(4);
    }

    @Override
    protected void ComponentInject() {
        DaggerPostDetailComponent.builder().appComponent(App.getApp().getAppComponent())
                .postDetailModule(new PostDetailModule(this))
                .build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_post_detail, container, false);
    }

    @Override
    protected void initView() {
        // The casts need the host to be an AppCompatActivity, or a ClassCastException is thrown.
        pageStateManager.showContent();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        // The icon does not change here; it only flips when the presenter calls likePostOk.
        iv_like.setOnClickListener(v -> {
            mPresenter.likePost(id);
        });
        initFragments();

        if (plTime > 0) {
            mAppBarLayout.setExpanded(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_post_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Either way the superclass result is returned, so the selection is never reported as
        // consumed here.
        switch (item.getItemId()) {
            case android.R.id.home:
                onNavigationBack();
                break;
            case R.id.action_setting:
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .asCustom(new MoreChangePopup(getContext(), "举报",
                                () -> PostReportActivity.startAction(getActivity(), id, "")))
                        .show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initFragments() {
        // Null checks keep the same three tab fragments when initFragments runs again, so the list
        // gets no duplicates.
        if (signFragmentOnes == null) signFragmentOnes = new ArrayList<>();
        if (sub1 == null) {
            sub1 = SubZanFragment.newInstance(id);
            signFragmentOnes.add(sub1);
        }
        if (sub2 == null) {
            sub2 = SubPLFragment.newInstance(id, plTime, cid);
            signFragmentOnes.add(sub2);
        }
        if (sub3 == null) {
            sub3 = SubZFFragment.newInstance(id);
            signFragmentOnes.add(sub3);
        }
        MagicIndicatorUtil.initMagicIndicator(vp_content, getContext(), getActivity().getSupportFragmentManager(),
                magic_indicator, vp_content, Arrays.asList(TITLES), signFragmentOnes, 40);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Refresh uses the same request as loadData but without the loading page; reallyRetry
        // passes true instead.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getData(false, id));

        // Posted so the switch to the comments tab runs after the pager setup queued above has
        // been processed.
        vp_content.post(() -> vp_content.setCurrentItem(1));
    }

    private void setCurrentData(PostDetailHaonan data) {
        // Stops the refresh spinner whether or not this update came from a pull.
        refreshLayout.finishRefresh();

        try {
            // A null or non-numeric coordinate throws and hides the distance; a sum of zero (for
            // example 0 and 0) also hides it.
            if (Double.parseDouble(data.getGps_lng()) + Double.parseDouble(data.getGps_lat()) != 0) {
                tv_distance.setText(AppStringUtil.getDistance(data.getGps_lng() + "," + data.getGps_lat(), "未知"));
                tv_distance.setVisibility(View.VISIBLE);
            } else {
                tv_distance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tv_distance.setVisibility(View.GONE);
        }
        // Only 1 counts as liked; any other value shows the unliked icon.
        isLike = data.getIs_like() == 1;
        GlideApp.with(getContext()).load(isLike ? R.drawable.ic_add_post_like
                : R.drawable.ic_add_post_like_un).into(iv_like);
        if (!StringUtils.isEmpty(data.getHead_img())) {
            ImageUtil.loadHeadImg(getContext(), data.getHead_img(), iv_head);
        }
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                InfoDetailActivity.startAction(getActivity(), data.getUser_id());
            }
        });

        ImageUtil.opMember(data.getIs_vip(), iv_member, tv_name);
        ImageUtil.opReal(data.getIs_real(), iv_real);
        tv_name.setText(data.getUser_name());
        // The timeline is in seconds; timeToString gets milliseconds.
        tv_time.setText(AppStringUtil.timeToString(data.getTimeline() * 1000L));
        // Without LinkMovementMethod the ClickableSpans built by setTitle and setTitleTopic get no
        // taps.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
        // Only the first topic is highlighted.
        if (data.getTopic() != null && data.getTopic().size() > 0) {
            setTitleTopic(tv_title, data.getContent(),
                    data.getTopic().get(0).getTopic_title(),
                    data.getPost_id(),
                    data.getTopic().get(0).getTopic_id(), data.getShared(), data.getResource_list());
        } else {
            setTitle(tv_title, data.getContent(), data.getPost_id(), data.getShared(), data.getResource_list());
        }
        // setData runs again on every refresh and after each comment, so the old images are
        // cleared first.
        fbl.removeAllViews();
        // A post shows its own images only when it is not a share; a share shows the card instead,
        // and its images are reached through the title link.
        if (data.getShared() == null) {
            ll_share_.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(data.getResource_list())) {
                // omitEmptyStrings drops blanks, so "a,,b," gives [a, b] and takes the two-image
                // layout; a list of commas only gives size 0.
                List<String> image2Url = Splitter.on(',').omitEmptyStrings().splitToList(data.getResource_list());

                // 1 image is full width, 2 or 4 use two per row, and 3 or 5 and more use the
                // 3-column grid.
                switch (image2Url.size()) {
                    case 0:
                        updateImageType0(fbl);
                        break;
                    case 1:
                        updateImageType1(image2Url, fbl);
                        break;
                    case 2:
                    case 4:
                        updateImageType2(image2Url, fbl);
                        break;
                    default:
                        updateImageType3(image2Url, fbl);
                        break;
                }
            }
        } else {
            ll_share_.setOnClickListener(v -> {
                PostDetailActivity.startAction(getActivity(),
                        data.getShared().getPost_id()
                );
            });
            ll_share_.setVisibility(View.VISIBLE);
            // Passes the shared post's whole resource_list string when it is non-empty, otherwise
            // its user image.
            ImageUtil.loadImgRound(getContext(), StringUtils.isEmpty(data.getShared().getResource_list()) ?
                    data.getShared().getUser_img() : data.getShared().getResource_list(), iv_share_head, 8);
            tv_share_name.setText(data.getShared().getUser_name());
            tv_share_content.setText(data.getShared().getIntro());
        }

        // sub1 is non-null here because initFragments created it in initView.
        sub1.setData(data.getLike_list().getList());

        for (int i = 0; i < TITLES.length; i++) {
            // The casts assume MagicIndicatorUtil set up a CommonNavigator with ClipPagerTitleView
            // titles.
            ClipPagerTitleView pagerTitleView = ((ClipPagerTitleView) ((CommonNavigator) magic_indicator.getNavigator()).getPagerTitleView(i));
            String info = "";
            switch (i) {
                case 0:
                    if (data.getLike() != 0) {
                        info = " " + data.getLike();
                    }
                    break;
                case 1:
                    if (data.getComment() != 0) {
                        info = " " + data.getComment();
                    }
                    break;
                case 2:
                    if (data.getShare() != 0) {
                        info = " " + data.getShare();
                    }
                    break;
            }

            // For example 12 comments gives "评论 12", while a count of 0 leaves just "评论".
            pagerTitleView.setText(TITLES[i] + info);
        }
    }

    private void updateImageType1(List<String> url, FlexboxLayout fbl) {
        ImageView image1 = new ImageView(getContext());
        image1.setLayoutParams(fullWidthLayoutParams);
        image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The single image loads the full URL; the pair and grid layouts load the "-thumb"
        // variant.
        ImageUtil.loadImgXpopup(getContext(), url.get(0), image1, cornerRadius);
        setImageClick(image1, 0, convert(url), fbl);
        fbl.addView(image1);
    }

    private void updateImageType0(FlexboxLayout fbl) {
    }

    private void updateImageType2(List<String> url, FlexboxLayout fbl) {
        for (int i = 0, n = url.size(); i < n; i++) {
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(pairLayoutParams);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadImgXpopup(getContext(), url.get(i) + "-thumb", image, cornerRadius);
            setImageClick(image, i, convert(url), fbl);
            fbl.addView(image);
        }
    }

    private void updateImageType3(List<String> url, FlexboxLayout fbl) {
        for (int i = 0, n = url.size(); i < n; i++) {
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(gridLayoutParams);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadImgXpopup(getContext(), url.get(i) + "-thumb", image, cornerRadius);
            setImageClick(image, i, convert(url), fbl);
            fbl.addView(image);
        }

        // 补齐最后一行的空位
        int size = url.size();
        // Pads the last row with empty cells: 5 images give 5 % 3 = 2, so 1 blank view, and 7 give
        // 2 blanks, which keeps the last row on the grid columns.
        if (size % 3 != 0) {
            int extra = 3 - size % 3;
            for (int i = 0; i < extra; i++) {
                View view = new View(getContext());
                view.setLayoutParams(gridLayoutParams);
                fbl.addView(view);
            }
        }
    }

    /**
     * Opens the full-screen viewer at postion. When the viewer pages, it takes the child of fbl at
     * the same index as the source view, which works because fbl is cleared before image i is
     * added as child i and the blank grid cells come after all images.
     */
    private void setImageClick(ImageView iv, int postion, List<Object> urls, FlexboxLayout fbl) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(iv.getContext()).asImageViewer(iv, postion, urls, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        View view1 = fbl.getChildAt(position);
                        popupView.updateSrcView((ImageView) view1);
                    }
                }, new ImageLoader())
                        .show();
            }
        });
    }

    @Override
    protected void reallyRetry() {
        mPresenter.getData(true, id);
    }

    @Override
    public void setData(PostDetailHaonan data) {
        pageStateManager.showContent();
        postHaonan = new PostHaonan(data);
        setCurrentData(data);
        // The comment and share tabs fetch their own data, so they are reloaded after each post
        // refresh.
        if (sub2 != null) {
            sub2.reload();
        }
        if (sub3 != null) {
            sub3.reload();
        }
    }

    @Override
    public void setError(String err) {
        pageStateManager.showError(err);
    }

    @Override
    public void setEmpty(String err) {
        pageStateManager.showEmpty(err);
    }


    @Override
    public String getTitle() {
        return "动态详情";
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the loading page first, unlike a pull-to-refresh, which keeps the content on screen.
     */
    public void loadData() {
        pageStateManager.showLoading();
        mPresenter.getData(false, id);
    }

    @Override
    protected int getSubRootId() {
        return R.id.root_view;
    }

    @OnClick(R.id.tv_pl)
    public void tv_pl() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Switches to the comments tab so the new comment is visible once it is posted.
        vp_content.setCurrentItem(1);
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(false)
                .maxWidth(ScreenUtils.getScreenWidth())
                .asInputConfirm("",
                        "评论",
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                if (!StringUtils.isEmpty(text)) {
                                    // Clears the reply target on the comments tab and passes an
                                    // empty cid, so the text is posted as a top-level comment.
                                    sub2.clearCid();
                                    mPresenter.make_comment(id, "", text);
                                }
                            }
                        }).show();
    }

    @Override
    public void make_comment_ok() {
        // Reloads the comment list, then fetches the post again so the tab counts update.
        if (sub2 != null) {
            sub2.reload();
        }
        mPresenter.getData(false, id);
    }

    /**
     * Posts content as a reply to the comment with id cid on this post.
     */
    public void pl(String cid, String content) {
        mPresenter.make_comment(id, cid, content);
    }

    /**
     * 跳转话题详情
     */
    private void gotoTopic(String id) {
        TopicDetailActivity.startAction(getActivity(), id);
    }

    @Override
    public void likePostOk(String isLike) {
        // Toggles the cached state and redraws the icon; the isLike argument is not read.
        this.isLike = !this.isLike;
        GlideApp.with(getContext()).load(this.isLike ? R.drawable.ic_add_post_like
                : R.drawable.ic_add_post_like_un).into(iv_like);

    }

    @OnClick(R.id.iv_share)
    public void iv_share() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // postHaonan is null until the first setData.
        ShareUtil.getInstance().showPostSharePop(this, postHaonan);
    }

    /**
     * Puts the content in a span and, for a share with images, adds the "view images" link.
     */
    private void setTitle(TextView tv, String content, String post_id, ShareHaonan share, String imgs) {
        SpanUtils spanUtils = new SpanUtils();
        addSpanTitleGotoPostDetail(spanUtils, content, post_id);
        if (share != null && !StringUtils.isEmpty(imgs)) {
            addSpanShared(spanUtils, imgs);
        }
        tv.setText(spanUtils.create());
    }

    /**
     * Splits the content around the first "#topic". For example, "#Travel hi" gives a topic span
     * then " hi", and "hi #Travel there" gives content, topic, content. When the tag is missing it
     * falls back to setTitle.
     */
    private void setTitleTopic(TextView tv, String title, String topic, String post_id, String topic_id, ShareHaonan share, String imgs) {
        SpanUtils spanUtils = new SpanUtils();
        topic = "#" + topic;
        int start = title.indexOf(topic);
        if (start > -1) {
            if (start == 0) {
                addSpanTopic(spanUtils, topic, topic_id);
                addSpanTitleGotoPostDetail(spanUtils, title.substring(topic.length()), post_id);
            } else {
                if (start + topic.length() == title.length()) {
                    addSpanTitleGotoPostDetail(spanUtils, title.substring(0, start), post_id);
                    addSpanTopic(spanUtils, topic, topic_id);
                } else {
                    addSpanTitleGotoPostDetail(spanUtils, title.substring(0, start), post_id);
                    addSpanTopic(spanUtils, topic, topic_id);
                    addSpanTitleGotoPostDetail(spanUtils, title.substring(start + topic.length()), post_id);
                }
            }
            if (share != null && !StringUtils.isEmpty(imgs)) {
                addSpanShared(spanUtils, imgs);
            }
            tv.setText(spanUtils.create());
        } else {
            setTitle(tv, title, post_id, share, imgs);
        }
    }

    /**
     * Topic span in color with no underline; tapping it opens the topic detail page.
     */
    private void addSpanTopic(SpanUtils spanUtils, String title, String topic_id) {
        spanUtils.append(title)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        gotoTopic(topic_id);
                    }
                });
    }

    /**
     * Content span in color2 with no underline; its tap handler does nothing.
     */
    private void addSpanTitleGotoPostDetail(SpanUtils spanUtils, String title, String postId) {
        spanUtils.append(title)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color2);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                });
    }

    /**
     * Adds a space, an inline photo icon and " 查看图片". The click span set last applies to that
     * text, and a tap opens the viewer at the first image with no source view to animate from.
     */
    private void addSpanShared(SpanUtils spanUtils, String imgs) {
        spanUtils.append(" ")
                .appendImage(R.drawable.ic_mini_post_detail_zhaopian, SpanUtils.ALIGN_CENTER)
                .append(" 查看图片")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        List<String> image2Url = Splitter.on(',').omitEmptyStrings().splitToList(imgs);
                        new XPopup.Builder(getContext()).asImageViewer(null, 0, convert(image2Url), null, new ImageLoader())
                                .show();
                    }
                });
    }

    /**
     * The raw-type parameter lets a List<String> be returned unchanged as the List<Object> that
     * XPopup's image viewer takes.
     */
    private List<Object> convert(List url) {
        return url;
    }

    /**
     * 分享 转发
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for request code 9, reads the chosen conversation and share details from
        // the extras and asks for confirmation before sending the share message.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new CenterSharePopup(getContext(), data.getStringExtra("title"),
                            () -> ShareUtil.getInstance()
                                    .sendShareMessage(data.getStringExtra("im_id"),
                                            data.getStringExtra("share_intro"),
                                            data.getStringExtra("post_id"),
                                            data.getStringExtra("share_res")
                                    )))
                    .show();
        }
    }
}
