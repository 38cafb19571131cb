/*
 * initData reads the "share" and "pick" extras, fills the repost card, seeds localImg through the
 * overridable initImages and draws the grid, then may open a gallery parked by PictureSelector.
 * Picked paths come back through onActivityResult and are capped at MAX_IMG, and every change to
 * localImg is followed by updateListImg. Topic state lives in topicId and topicTitle and changes
 * only through setTopic. Publishing checks for content, uploads the pictures if there are any, and
 * only then calls make_post with the returned URLs.
 */
package com.garrotro.lovechat.ui.index.base.addpost2;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.b.IdHaonan;
import com.garrotro.lovechat.app.domain.b.ShareHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.d.Event_Post_Update;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.widget.xpopup.TopicPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态: text, up to 9 pictures and a topic, or a repost of another post (shown as a card).
 * The pictures are uploaded first and their URLs go out with make_post; a published post posts
 * Event_Post_Update so the feeds reload.
 */
public class AddPost2Activity extends BaseActivity {

    /**
     * While set, completing a pick in the WeChat-style image picker (picker_ypx presenters) opens
     * AlohaActivity, the editor started from the picked images, instead of returning the images.
     */
    public static boolean isAutoJumpAlohaActivity = false;

    /**
     * The cap holds in three places: onActivityResult, the add cell in updateListImg, and the
     * count passed to the picker; AlohaActivity applies it to its start images too.
     */
    protected static final int MAX_IMG = 9;
    /**
     * onActivityResult adds picked images only when the result comes back under this code.
     */
    protected static final int REQUEST_CODE_IMG = 188;

    /**
     * These views are filled in by AddPost2Activity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.fbl_imgs)
    FlexboxLayout fbl_imgs;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.ll_share_)
    View ll_share_;
    @BindView(R.id.iv_share_head)
    ImageView iv_share_head;
    @BindView(R.id.tv_share_name)
    TextView tv_share_name;
    @BindView(R.id.tv_share_content)
    TextView tv_share_content;

    /**
     * Local paths of the pictures to upload, in the order shown.
     */
    protected ArrayList<String> localImg = new ArrayList<>();
    /**
     * Read from the "share" extra in initData. When it is non-null, the post can be published with
     * no text or pictures, and its post id goes out with make_post.
     */
    private ShareHaonan share;
    /**
     * A topic picked from the list has an id; a new one is sent by its title (the server creates
     * or finds it by title).
     */
    private String topicId = "";
    /**
     * Both topic fields stay non-null; an empty title means no topic, and make_post then gets "".
     */
    private String topicTitle = "";

    /**
     * No extras are set, so initData sees share as null and pick as false.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, AddPost2Activity.class));
    }

    /**
     * @param share    the post to repost, or null
     * @param pickNow  open the pending gallery of PictureSelector as soon as the editor opens
     */
    static void startAction(Activity activity, ShareHaonan share, boolean pickNow) {
        Intent intent = new Intent(activity, AddPost2Activity.class);
        // initData reads this back with getParcelableExtra under the same key.
        intent.putExtra("share", share);
        intent.putExtra("pick", pickNow);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_add_post2, null);
    }

    /**
     * Nothing is injected here; the screen reaches its repositories through
     * App.getApp().getAppComponent() instead.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(v -> finish());
        share = getIntent().getParcelableExtra("share");
        if (share != null) {
            ll_share_.setVisibility(View.VISIBLE);
            // The card thumbnail is the first entry of the comma-separated resource list, so
            // "a.jpg,b.jpg" gives "a.jpg"; with no resources the author's avatar is used.
            ImageUtil.loadImgRound(this, StringUtils.isEmpty(share.getResource_list()) ? share.getUser_img()
                    : share.getResource_list().split(",")[0], iv_share_head, 8);
            tv_share_name.setText(share.getUser_name());
            tv_share_content.setText(share.getIntro());
        } else {
            ll_share_.setVisibility(View.GONE);
        }
        // initImages runs before the first grid build so that subclass start images show at once.
        localImg.addAll(initImages());
        updateListImg();
        // Only PictureSelectionModel.forResult sets this extra. openPending clears what it opens,
        // so a recreated activity does not reopen the gallery, and with nothing parked it does
        // nothing.
        if (getIntent().getBooleanExtra("pick", false)) {
            PictureSelector.openPending(this);
        }
    }

    /**
     * The pictures the editor starts with; none here, AlohaActivity starts from picked ones.
     */
    protected List<String> initImages() {
        return new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMG) {
            for (String path : ImageUtil.getMultipleSelectorImage(data)) {
                // Extra picks are dropped without notice: with 7 pictures held and 4 picked, only
                // the first 2 are added.
                if (localImg.size() < MAX_IMG) localImg.add(path);
            }
            updateListImg();
        }
    }

    /**
     * Rebuilds the picture grid: the pictures (tap to remove), then the add cell while there is
     * room.
     */
    protected void updateListImg() {
        // The grid is rebuilt from scratch each time, so each cell's captured index matches its
        // position in localImg.
        fbl_imgs.removeAllViews();
        int size = ConvertUtils.dp2px(100);
        for (int i = 0; i < localImg.size(); i++) {
            // The dialog removes the picture at this index, then rebuilds, so indexes never go
            // stale.
            final int index = i;
            ImageView imageView = new ImageView(this);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(size, size);
            params.setMargins(0, 0, ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(this).load(localImg.get(i)).centerCrop().into(imageView);
            imageView.setOnClickListener(v -> new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                    .setTitle("提示")
                    .setMessage("删除该图片？")
                    .setNegativeButton("确定", (dialogInterface, which) -> {
                        localImg.remove(index);
                        updateListImg();
                    })
                    .setPositiveButton("取消", null)
                    .show());
            fbl_imgs.addView(imageView);
        }
        // At 9 pictures no add cell is drawn, which keeps the user from picking more.
        if (localImg.size() < MAX_IMG) {
            FrameLayout add = new FrameLayout(this);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(size, size);
            params.setMargins(0, 0, ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
            add.setLayoutParams(params);
            add.setId(R.id.iv_add);
            add.setBackgroundResource(R.drawable.bg_add_post_img_disc);
            TextView plus = new TextView(this);
            plus.setText("+");
            plus.setTextSize(36);
            plus.setTextColor(0xFF999999);
            add.addView(plus, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            add.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) return;
                // Asks only for the room left, so with 3 pictures held the picker allows 6.
                ImageUtil.startPictureSelector(this, MAX_IMG - localImg.size());
            });
            fbl_imgs.addView(add);
        }
    }

    /**
     * Pick a topic from the list, or create one from the search text.
     */
    @OnClick(R.id.tv_topic)
    public void tv_topic() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // The keyboard is hidden first and the popup is told not to move up for it, so the topic
        // list keeps its place.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(new TopicPopup(this, new TopicPopup.Aaa() {
                    @Override
                    public void create(String t) {
                        // A typed title goes through create_topic; a listed topic comes back
                        // through doit with its id and is set directly.
                        createTopic(t);
                    }

                    @Override
                    public void doit(String id, String name) {
                        setTopic(id, name);
                    }
                }))
                .show();
    }

    private void createTopic(String title) {
        if (StringUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入话题名称");
            return;
        }
        setLoadingIndicator(true);
        // On success the topic is set with an empty id, so makePost sends the title; onFinish
        // hides the loading indicator shown above.
        App.getApp().getAppComponent().commonRepository().create_topic(bindToLifecycle(), title, "", "", new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                setTopic("", title);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                setLoadingIndicator(false);
            }
        });
    }

    private void setTopic(String id, String title) {
        // Nulls become "" so that the isEmpty checks here and in makePost hold.
        topicId = id == null ? "" : id;
        topicTitle = title == null ? "" : title;
        // A title "cats" shows as "#cats#"; an empty title restores the placeholder.
        tv_topic.setText(StringUtils.isEmpty(topicTitle) ? "# 选择话题" : "#" + topicTitle + "#");
    }

    @OnClick(R.id.tv_publish)
    public void tv_publish() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        String content = et_content.getText().toString().trim();
        // Content is trimmed, so text made only of spaces counts as empty; a repost alone is
        // enough to publish.
        if (StringUtils.isEmpty(content) && localImg.size() == 0 && share == null) {
            ToastUtils.showShort("请输入内容或选择图片");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // With no pictures the upload is skipped, and the URL string sent is "".
        if (localImg.size() == 0) {
            makePost(content, "");
            return;
        }
        setLoadingIndicator(true);
        // makePost runs only from onUploadOk, with the URL string the upload returns; onFinish
        // clears the loading state set just above.
        ImageUtil.uploadImages(localImg, App.getApp().getAppComponent().fileService(), new ImageUtil.OnUploadImage() {
            @Override
            public void onUploadOk(String urls) {
                makePost(content, urls);
            }

            @Override
            public void onUploadFail(String msg) {
            }

            @Override
            public void progress(String data) {
            }

            @Override
            public void onFinish() {
                setLoadingIndicator(false);
            }
        }, false);
    }

    private void makePost(String content, String urls) {
        setLoadingIndicator(true);
        // The topic argument is the id when one is set, otherwise the title (empty if none). A
        // plain post sends "" as the share id.
        App.getApp().getAppComponent().commonRepository().make_post(bindToLifecycle(),
                UserShared.with().getLon(), UserShared.with().getLat(), content, urls,
                StringUtils.isEmpty(topicId) ? topicTitle : topicId,
                share == null ? "" : share.getPost_id(),
                new DefaultCallback<Result<IdHaonan>>() {
                    @Override
                    public boolean onResultOk(int code, Result<IdHaonan> result) {
                        ToastUtils.showShort("发布成功");
                        // The event goes out before finish so that subscribers reload while this
                        // screen closes.
                        EventBus.getDefault().post(new Event_Post_Update());
                        finish();
                        return super.onResultOk(code, result);
                    }

                    @Override
                    public void onFinish() {
                        setLoadingIndicator(false);
                    }
                });
    }
}
