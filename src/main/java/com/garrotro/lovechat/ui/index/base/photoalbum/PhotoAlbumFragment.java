/*
 * Shows the user's album as a three-column grid with pull-to-refresh, paging, editing and upload.
 * The presenter loads pages: setData replaces the grid with page 1, addData appends later pages or
 * ends paging on an empty page, and delImageOk reloads from page 1. The header button toggles edit
 * mode, where taps select images and the delete icon sends the chosen ids. Outside edit mode, taps
 * open a full-screen viewer. Uploads go through the picker and ImageUtil, and each successful
 * upload reloads page 1. A long press sets an image as the first picture through the app service.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.base.Joiner;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetailP;
import com.garrotro.lovechat.app.domain.b.PhotoAlbumHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.fragment.adapter.haonan.PhotoAlbumAdapter;
import com.garrotro.lovechat.tools.GridSpacingItemDecoration;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.ImageLoader;
import com.garrotro.lovechat.ui.index.base.photoalbum.inject.DaggerPhotoAlbumComponent;
import com.garrotro.lovechat.ui.index.base.photoalbum.inject.PhotoAlbumModule;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.garrotro.lovechat.widget.xpopup.MoreChangePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoAlbumFragment extends BaseFragment<PhotoAlbumPresenter> implements PhotoAlbumContract.View {
    @BindView(R.id.tv_menu_op)
    TextView tv_menu_op;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.fl)
    View fl;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    /**
     * Last page number requested. initData and reallyRetry reset it to 1, and it is incremented
     * before each load-more request.
     */
    private int page;
    private PhotoAlbumAdapter adapter;
    /**
     * imgs holds the list passed at launch; localImg holds the paths from the latest picker result
     * and is replaced on each one.
     */
    private ArrayList<String> imgs, localImg = new ArrayList<>();
    /**
     * Set by Dagger in ComponentInject and passed to ImageUtil when uploading picked images.
     */
    @Inject
    FileService fileService;

    public static PhotoAlbumFragment newInstance(ArrayList<String> imgs) {
        Bundle args = new Bundle();
        args.putStringArrayList("imgs", imgs);
        PhotoAlbumFragment fragment = new PhotoAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    protected void ComponentInject() {
        // Builds a new component on each call and injects both mPresenter and fileService into
        // this fragment.
        DaggerPhotoAlbumComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .photoAlbumModule(new PhotoAlbumModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initParameter() {
        super.initParameter();
        // Reads back the list that newInstance stored under the same key.
        imgs = getArguments().getStringArrayList("imgs");
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_photo_album, container, false);
    }

    @Override
    protected void initData() {
        // Starts over from page 1 with isRefresh false. The upload callback calls this same method
        // after each successful upload.
        page = 1;
        mPresenter.getImageList(false, page);
    }


    /**
     * Leaves edit mode: hides delete, shows upload and resets the header label and colour. The
     * items' selected flags are not cleared here.
     */
    private void editStatus() {
        adapter.setEdit(false);
        iv_del.setVisibility(View.GONE);
        iv_upload.setVisibility(View.VISIBLE);
        tv_menu_op.setText("编辑");
        tv_menu_op.setTextColor(Color.parseColor("#222222"));

    }

    /**
     * Enters edit mode, the reverse of editStatus: it swaps which of the delete and upload icons
     * is visible and recolours the header label.
     */
    private void doneStatus() {
        adapter.setEdit(true);
        iv_del.setVisibility(View.VISIBLE);
        iv_upload.setVisibility(View.GONE);
        tv_menu_op.setText("完成");
        tv_menu_op.setTextColor(Color.parseColor("#D16CF8"));
    }

    @Override
    protected void initView() {
        StatusBarUtil.setPaddingSmart(getActivity(), fl);
        iv_back.setOnClickListener(v -> onNavigationBack());
        tv_menu_op.setOnClickListener(v -> {
            // The adapter's current edit flag decides the direction, so each tap flips between the
            // two modes.
            if (adapter.isShowEdit()) {
                adapter.setEdit(false);
                editStatus();
            } else {
                adapter.setEdit(true);
                doneStatus();
            }
        });
        initList();

        iv_del.setOnClickListener(v -> {
            // Collects the ids of selected items in list order and joins them with commas; for
            // example, selected ids 4 and 7 give "4,7".
            List<String> ids = new ArrayList<>();
            for (PhotoAlbumHaonan p : adapter.getData()) {
                if (p.isSelected())
                    ids.add(p.getId());
            }
            // Edit mode is left before the request is sent, so the icons switch back straight
            // away. delImageOk later reloads page 1.
            editStatus();
            mPresenter.delImage(Joiner.on(",").join(ids));
        });

        iv_upload.setOnClickListener(v -> {
            // At most nine images are allowed. The picker is given the remaining room, for example
            // 9 - 6 = 3 when six items are loaded.
            if (adapter.getData().size() >= 9) {
                ToastUtils.showLong("最多上传9张照片");
                return;
            }
            //上传图片
            ImageUtil.startPictureSelectorImgs(PhotoAlbumFragment.this, 9 - adapter.getData().size());
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with request code 188 is handled; any other result stops
        // after the superclass call.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            localImg = ImageUtil.getMultipleSelectorImage(data);
            // The loading indicator stays up until ImageUtil calls onFinish.
            setLoadingIndicator(true);
            ImageUtil.uploadImages(localImg, fileService, new ImageUtil.OnUploadImage() {

                @Override
                public void onUploadOk(String url) {
                    // Every onUploadOk call reloads the list from page 1 so newly uploaded images
                    // appear.
                    initData();
                }

                @Override
                public void onFinish() {
                    setLoadingIndicator(false);
                }

                @Override
                public void onUploadFail(String errMsg) {

                }

                @Override
                public void progress(String progress) {

                }
            }, true);

        }
    }

    protected void initList() {
        adapter = new PhotoAlbumAdapter(R.layout.item_haonan_photo_album, new ArrayList<>());
        // Three columns, with a 10 dp gap converted to pixels for the current screen density.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = ConvertUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spacing));

        adapter.bindToRecyclerView(recyclerView);

        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        //设置下拉刷新样式
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());

        refreshLayout.setRefreshHeader(classicsHeader);
        // A pull resets to page 1 and requests a refresh. The header is closed immediately, not
        // when the data arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {

            reallyRetry();
            refreshlayout.finishRefresh();

        });
        // page is incremented before the call, so the first load-more after page 1 asks for page
        // 2.
        adapter.setOnLoadMoreListener(() -> mPresenter.getImageList(false, ++page), recyclerView);
        // Paging starts in the same ended state that addData sets when a page comes back empty.
        adapter.loadMoreEnd();
        adapter.setOnItemChildLongClickListener(((adapter1, view, position) -> {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new MoreChangePopup(getContext(), "设为首图", () -> {
                        // The item is looked up by the position captured at the long press, at the
                        // moment the popup action runs.
                        PhotoAlbumHaonan photoAlbumHaonan = adapter.getItem(position);
                        setLoadingIndicator(true);
                        // The request runs on the io scheduler and results are handled on the main
                        // thread. The loader is hidden on error or completion, and each emitted
                        // result shows a success toast.
                        App.getService().first_picture(photoAlbumHaonan.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultObserver<Result<Object>>() {
                                    @Override
                                    public void onNext(Result<Object> objectResult) {
                                        ToastUtils.showLong("设置成功");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        setLoadingIndicator(false);
                                    }

                                    @Override
                                    public void onComplete() {
                                        setLoadingIndicator(false);
                                    }
                                });

                    }))
                    .show();
            // Returning true consumes the long press.
            return true;
        }));
        adapter.setOnItemChildClickListener((ada, view, position) -> {
            if (view.getId() == R.id.iv) {
                // In edit mode, a tap flips the item's selected flag and redraws only that cell;
                // otherwise it opens the image viewer at that position.
                if (adapter.isShowEdit()) {
                    PhotoAlbumHaonan photoAlbumHaonan = (PhotoAlbumHaonan) ada.getItem(position);
                    photoAlbumHaonan.setSelected(!photoAlbumHaonan.isSelected());
                    ada.notifyItemChanged(position);
                } else {
                    ImageView imageView = (ImageView) view;
                    new XPopup.Builder(getContext()).asImageViewer(imageView, position, getImageData(), (popupView, position1) -> {
                        // As the viewer moves to another image, its source view is updated to the
                        // iv inside the grid cell at the new position.
                        popupView.updateSrcView((ImageView) recyclerView.getLayoutManager().findViewByPosition(position1).findViewById(R.id.iv));
                    }, new ImageLoader()).show();
                }
            }
        });
    }

    @Override
    public String getTitle() {
        return "相册";
    }

    protected View getNoMoreView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);

        return view;
    }

    @Override
    protected void reallyRetry() {
        page = 1;
        mPresenter.getImageList(true, page);
    }


    /**
     * Builds the viewer's list from each loaded item's src in adapter order, so viewer positions
     * match adapter positions.
     */
    private List<Object> getImageData() {

        List<Object> image = new ArrayList<>();
        for (PhotoAlbumHaonan s : adapter.getData()) {
            image.add(s.getSrc());
        }
        return image;
    }

    @Override
    public void setData(List<PersonInfoDetailP> images) {
        // Switches the page state back to content before the new items replace the old list.
        pageStateManager.showContent();
        List<PhotoAlbumHaonan> items = new ArrayList();
        // Each server record becomes an item whose src is the record's url and whose id is the
        // record's id.
        for (PersonInfoDetailP p : images) {
            PhotoAlbumHaonan item = new PhotoAlbumHaonan();
            item.setSrc(p.getUrl());
            item.setId(p.getId());
            items.add(item);
        }

        adapter.setNewData(items);
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    @Override
    public void addData(List<PersonInfoDetailP> images) {
        // A null or empty page ends paging; otherwise the records are mapped the same way as in
        // setData and appended.
        if (images == null || images.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            List<PhotoAlbumHaonan> items = new ArrayList();
            for (PersonInfoDetailP p : images) {
                PhotoAlbumHaonan item = new PhotoAlbumHaonan();
                item.setSrc(p.getUrl());
                item.setId(p.getId());
                items.add(item);
            }
            adapter.addData(items);
        }
    }

    @Override
    public void delImageOk() {
        // After a delete, the list is reloaded from page 1 as a refresh.
        reallyRetry();
    }


}
