// Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView (XPopup is not served): a
// full-window black pager of images loaded through the XPopupImageLoader, opened at the given
// position, with an "n/total" counter and a save button. Paging tells the OnSrcViewUpdateListener;
// tapping an image dismisses; save copies the image (loader.getImageFile) into the album.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected List<Object> urls = new ArrayList<>();
    protected int position;
    /**
     * Only stored in this stub and never used for drawing, unlike the library, which animates the
     * image opening out of the thumbnail's place on screen and shrinking back into it on dismiss.
     */
    protected ImageView srcView;
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected boolean isShowSaveBtn = true;
    protected ViewPager pager;
    protected TextView tv_pager_indicator, tv_save;

    public ImageViewerPopupView(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
        getPopupContentView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getPopupContentView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls;
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        urls = new ArrayList<>();
        urls.add(url);
        return setSrcView(srcView, 0);
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener srcViewUpdateListener) {
        this.srcViewUpdateListener = srcViewUpdateListener;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        this.isShowSaveBtn = isShowSaveBtn;
        return this;
    }

    /** Points the viewer at the thumbnail of the page now shown. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected void addInnerContent() {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 16);
        FrameLayout root = (FrameLayout) getPopupContentView();
        pager = new ViewPager(c);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView in this stub, so images cannot be pinch-zoomed or dragged down
                // to dismiss, unlike the library, which shows each page in a zoomable photo view.
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (imageLoader != null) imageLoader.loadImage(position, urls.get(position), iv);
                iv.setOnClickListener(v -> dismiss());
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                position = i;
                showIndicator();
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, i);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tv_pager_indicator = new TextView(c);
        tv_pager_indicator.setTextColor(0xFFFFFFFF);
        tv_pager_indicator.setPadding(pad, pad * 2, pad, pad);
        root.addView(tv_pager_indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        tv_save = new TextView(c);
        tv_save.setText("保存");
        tv_save.setTextColor(0xFFFFFFFF);
        tv_save.setPadding(pad, pad, pad, pad * 2);
        tv_save.setOnClickListener(v -> save());
        root.addView(tv_save, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_save.setVisibility(isShowSaveBtn ? VISIBLE : GONE);
        showIndicator();
    }

    private void showIndicator() {
        tv_pager_indicator.setText((position + 1) + "/" + urls.size());
        tv_pager_indicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
    }

    private void save() {
        if (imageLoader == null) return;
        final Object url = urls.get(position);
        final Context c = getContext().getApplicationContext();
        new Thread(() -> {
            File file = imageLoader.getImageFile(c, url);
            Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
            File saved = bitmap == null ? null : ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
            ThreadUtils.runOnUiThread(() -> ToastUtils.showShort(saved != null ? "已保存到相册" : "保存失败"));
        }).start();
    }
}
