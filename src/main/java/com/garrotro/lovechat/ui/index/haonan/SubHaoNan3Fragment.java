/*
 * Shows people in pages of six inside a horizontally scrolling pager, loads more as the user nears
 * the end, and drops people who are already shown from each new batch. initData requests page 1,
 * and setData regroups that result into pages; when pageSize is non-zero, it immediately requests
 * page 2. Follow-up batches go through addData, which tops up the last page and then appends new
 * ones. Page-selection and scroll-idle events trigger further requests, pull-to-refresh starts
 * over from page 1, and cell clicks either request a person's details or toggle a like.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.fragment.adapter.UltraPagerAdapter;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.haonan.inject.DaggerSubHaoNan3Component;
import com.garrotro.lovechat.ui.index.haonan.inject.SubHaoNan3Module;
import com.garrotro.lovechat.widget.transformations.VerticalFlipTransformation;
import com.garrotro.lovechat.widget.xpopup.CenterQKPopup;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

public class SubHaoNan3Fragment extends BaseFragment<SubHaoNan3Presenter>
  implements SubHaoNan3Contract.View {

  @BindView(R.id.ultra_viewpager)
  UltraViewPager ultra_viewpager;
  @BindView(R.id.refreshLayout)
  SmartRefreshHorizontal refreshLayout;
  @BindView(R.id.toolbar)
  Toolbar toolbar;


  private UltraPagerAdapter adapter;
  /**
   * Set when the last page is selected; while it is true, each scroll-idle event requests another
   * batch.
   */
  private boolean isFinishLoad;

  /**
   * Pages shown by the pager, each inner list holding at most six people; it is created once in
   * initList and is afterwards only cleared or appended to.
   */
  private ArrayList<ArrayList<PersonInfoExt>> data;

  private boolean mHasLoadedOnce = false;
  private boolean isPrepared = false;
  @BindView(R.id.load_more_loading_view)
  View load_more_loading_view;
  @BindView(R.id.header)
  ImageView header;

  private  ArrayList<PersonInfoExt> __data = null;

  /**
   * Number of the page to request next; it is reset to 1 on refresh and retry, and advanced only
   * after a full-sized batch or by setData's follow-up request.
   */
  private int page = 1;
  /**
   * Scratch list of people on the last few pages, filled and cleared within each addData call.
   */
  private ArrayList<PersonInfoExt> tempData = new ArrayList<>();
  /**
   * Expected batch size; a batch of exactly this size is treated as a full page.
   */
  private int pageSize;

  public static SubHaoNan3Fragment newInstance() {

    Bundle args = new Bundle();

    SubHaoNan3Fragment fragment = new SubHaoNan3Fragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    isPrepared = true;

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();


  }

  @Override
  protected void ComponentInject() {
    DaggerSubHaoNan3Component.builder()
      .appComponent(App.getApp().getAppComponent())
      .subHaoNan3Module(new SubHaoNan3Module(this)).build().inject(this);
  }

  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_haonan_sub_3, container, false);
  }

  @Override
  protected void initData() {
    loadData();
  }
  @Override
  public void onResume() {
    super.onResume();
  }

  public void loadData() {
    reallyRetry();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onNavigationBack();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void initView() {
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    // Needed so that a press on the home button reaches onOptionsItemSelected.
    this.setHasOptionsMenu(true);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
    initList();

  }
  protected void initList(){
    load_more_loading_view.setOnClickListener(v->{
      load_more_loading_view.setVisibility(View.GONE);

    });
    ultra_viewpager.setPageTransformer(false, new VerticalFlipTransformation());

    ultra_viewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

    data = new ArrayList<>();

    adapter = new UltraPagerAdapter(data);
    ultra_viewpager.setAdapter(adapter);
    ultra_viewpager.setOffscreenPageLimit(2);
    ultra_viewpager.setInfiniteRatio(100);


    ultra_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Prefetches when the second-to-last page is selected: with 5 pages, selecting position 3
        // posts a request for the current page number after 100 ms.
        if ((position + 2) == data.size() ) {
          load_more_loading_view.setVisibility(View.VISIBLE);

          ultra_viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
              mPresenter.get_list_person(UserShared.with().getLon(),UserShared.with().getLat(),page);
            }
          },100);
        }

        if(position == (data.size() - 1)){
          isFinishLoad = true;
        }else {
          isFinishLoad = false;
        }


      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // State 0 is the idle state, so while the last page is showing, every scroll that comes to
        // rest asks for more.
        if (state == 0) {// 停止滚动
          if (isFinishLoad) {
            load_more_loading_view.setVisibility(View.VISIBLE);
            ultra_viewpager.postDelayed(new Runnable() {
              @Override
              public void run() {
                mPresenter.get_list_person(UserShared.with().getLon(),UserShared.with().getLat(),page);
              }
            },100);
          }
        }
      }
    });


    refreshLayout.setEnableOverScrollBounce(false);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnMultiListener(new SimpleMultiListener() {
      @Override
      public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
        if (SubHaoNan3Fragment.this.header.getDrawable() instanceof Animatable) {
          ((Animatable) SubHaoNan3Fragment.this.header.getDrawable()).start();
        }
      }

      @Override
      public void onHeaderFinish(RefreshHeader header, boolean success) {
        ((Animatable) SubHaoNan3Fragment.this.header.getDrawable()).stop();

      }
    });

    // Starts over from the first page; the refresh is ended by setData, loadError or netError.
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      page = 1;
      mPresenter.get_list_person(UserShared.with().getLon(),UserShared.with().getLat(),page);
    });
    adapter.setOnCellClickListener(new UltraPagerAdapter.OnCellClickListener() {

      @Override
      public void onUserClick(String user_id) {
        if (DoubleUtils.isFastDoubleClick()) {
          return;
        }

        mPresenter.getData(user_id);

      }

      @Override
      public void onLikeClick(String user_id, int is_like, int col, int right_left) {
        if (DoubleUtils.isFastDoubleClick()) {
          return;
        }
        // Toggles the cell's like flag locally at data[col][right_left] before the request,
        // sending type 1 to like and 2 to unlike, then redraws the pager.
        if(is_like==0){
          data.get(col).get(right_left).setIs_like(1);
          mPresenter.match_result_person(user_id,1);
        }else{
          data.get(col).get(right_left).setIs_like(0);
          mPresenter.match_result_person(user_id,2);
        }
        ultra_viewpager.refresh();


      }
    });


  }

  @Override
  public void loadFinish() {
    load_more_loading_view.setVisibility(View.GONE);

    refreshLayout.finishLoadMore();
  }

  @Override
  public void match_result_person_ok(int type) {

  }

  @Override
  public void setData(PersonInfoDetail data) {

    // Shows the person's details in a centered popup that does not move up when the keyboard
    // opens; its callback does nothing.
    new XPopup.Builder(getContext())
      .moveUpToKeyboard(false)

      .asCustom(new CenterQKPopup(getContext(),  new CenterQKPopup.Aaa() {
        @Override
        public void dodo() {

        }
      },data))
      .show();

  }

  protected View getNoMoreView() {
    View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);

    return v;
  }

  @Override
  protected void reallyRetry() {
    // Restarts from page 1, issuing the same request as pull-to-refresh but without the gesture.
    page = 1;
    mPresenter.get_list_person(UserShared.with().getLon(),UserShared.with().getLat(),page);
  }

  @Override
  public void setPageSize(int size) {
    this.pageSize = size;
  }

  @Override
  public void setData(List<PersonInfoExt> data) {
    // Replaces every page: it returns to the first item, clears the old pages and regroups the new
    // list.
    pageStateManager.showContent();
    ultra_viewpager.setCurrentItem(0);
    this.data.clear();

    // group the people into pages of six
    for(int i=0;i<data.size();i++){
      // Example with 14 people: indexes 0, 6 and 12 open new pages, and indexes 5, 11 and 13 close
      // them, giving pages of 6, 6 and 2; an empty list leaves no pages.
      if (i%6 == 0){
        __data = new ArrayList();
      }
      __data.add(data.get(i));
      if((i+1)%6==0 ||i == data.size() - 1)
        this.data.add(__data);
    }
    ultra_viewpager.refresh();
    refreshLayout.finishRefresh();
    // The pre-increment moves page to 2 before the call, so the first load is followed at once by
    // a request for the second page.
    if(page==1&&pageSize!=0) mPresenter.get_list_person(UserShared.with().getLon(),UserShared.with().getLat(),++page);
  }

  @Override
  public void addData(List<PersonInfoExt> data,boolean isNext) {
    load_more_loading_view.setVisibility(View.GONE);
    // A missing or empty batch ends loading with a short toast and leaves the pages untouched.
    if (data == null||data.size()==0) {
      ToastUtils.showShort("没有更多了");
      return;
    }
    // Only a full batch advances page; a short batch leaves it unchanged, so the same page is
    // asked for again next time.
    if(pageSize == data.size()) page ++;
    // drop people already shown on the last pages
    for (int i = Math.min(data.size()/6+1, this.data.size()); i > 0; i--) {
      tempData.addAll(this.data.get(this.data.size() - i));
    }
    // Walks the batch backwards so that removing index i does not shift entries not yet checked;
    // people with an empty user id are kept without a check, and each removal changes the caller's
    // list.
    for (int i = data.size() - 1; i >= 0; i--) {
      PersonInfoExt personInfoExt = data.get(i);
      if(StringUtils.isEmpty(personInfoExt.getUser_id())) continue;
      for (PersonInfoExt extPro : tempData) {
        if(personInfoExt.getUser_id().equals(extPro.getUser_id())){
          data.remove(i);
          break;
        }

      }

    }
    tempData.clear();

    if (data == null||data.size()==0) {
      return;
    }

    ultra_viewpager.setEnabled(true);
    // first fill up the last page, then add new pages of six
    int position = 0;
    if (this.data != null && this.data.size()>0) {
      List<PersonInfoExt> personInfoExts = this.data.get(this.data.size()-1);
      int size = personInfoExts.size();
      if(size<6){
        // Example: the last page holds 2 and 9 people arrive, so 4 fill it, position ends at 4,
        // and the remaining 5 form one new page.
        for (int i=size;i<6 && position<data.size();i++){
          personInfoExts.add(data.get(position++));
        }
      }

    }
    for(int i=0;i<data.size()-position;i++){
      if (i%6 == 0){
        __data = new ArrayList();
      }
      __data.add(data.get(i+position));
      // The last new page is closed at index data.size() - position - 1 even when it has fewer
      // than six people.
      if((i+1)%6==0 ||i == data.size() - position - 1)
        this.data.add(__data);
    }
    ultra_viewpager.getWrapAdapter().notifyDataSetChanged();


  }


  @Override
  public void loadError() {
    // Shows the error page with a fixed message and ends any running refresh.
    pageStateManager.showError("服务器数据异常");
    refreshLayout.finishRefresh();
  }

  @Override
  public void netError() {
    // Unlike loadError, this also hides the load-more indicator, so a failed follow-up request
    // does not leave it visible.
    pageStateManager.showError();
    refreshLayout.finishRefresh();
    load_more_loading_view.setVisibility(View.GONE);
  }


  @Override
  public void dateEmpty() {
    ToastUtils.showShort("没有更多了");
  }


  @Override
  protected int getSubRootId() {
    return R.id.refreshLayout;
  }

  @Override
  public String getTitle() {
    return "多人速配";
  }

}
