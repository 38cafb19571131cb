/*
 * Tabbed screen holding three SubRelationFragment pages, a tab indicator and a search box; all
 * three pages share the same id. initParameter reads the arguments that newInstance set. initView
 * then builds the pages, selects the starting tab and wires up the search field. A search action
 * pushes the typed text to every page through setKey.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.MagicIndicatorUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.pagestate.my.MyPageListener;
import com.garrotro.lovechat.ui.index.mine.relation.inject.DaggerRelationComponent;
import com.garrotro.lovechat.ui.index.mine.relation.inject.RelationModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RelationFragment extends BaseFragment<RelationPresenter> implements RelationContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * initFragments fills this with exactly three SubRelationFragment pages in tab order, and the
     * search handler casts every entry to that type.
     */
    private List<BaseFragment> signFragmentOnes; //3个signfragment
    /**
     * Starting tab position. 0 selects the first page (type 2), 1 the second (type 1) and 2 the
     * third (type 3).
     */
    private int index;
    private String id;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_search_close)
    View iv_search_close;

    public static RelationFragment newInstance(int index,String id) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("id", id);
        RelationFragment fragment = new RelationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signFragmentOnes = new ArrayList<>();
    }

    @Override
    protected void ComponentInject() {
        DaggerRelationComponent.builder().appComponent(App.getApp().getAppComponent())
                .relationModule(new RelationModule(this))
                .build().inject(this);

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_relation, container, false);

    }

    @Override
    protected void initParameter() {
        // Expects the arguments set by newInstance. A missing index key reads as 0 and a missing
        // id as null.
        index = getArguments().getInt("index");
        id = getArguments().getString("id");
    }

    @Override
    protected void initView() {
        initFragments();
        // Selects the starting tab from the index argument; for example, index 2 opens the third
        // page, which has type 3.
        vp_content.setCurrentItem(index);
        initSearch();
    }

    @Override
    protected void initData() {

    }

    private void initFragments() {
        // Pages are added in the order 2, 1, 3, so type and tab position differ: tab 0 is type 2
        // and tab 1 is type 1. Each page gets the same id.
        signFragmentOnes.add(SubRelationFragment.newInstance(2,id));
        signFragmentOnes.add(SubRelationFragment.newInstance(1,id));
        signFragmentOnes.add(SubRelationFragment.newInstance(3,id));
        // Tab labels, one per page, in the same order as the pages above.
        String[] tabNames = {"关注", "粉丝", "好友"};

        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Hands the pager, indicator, labels and pages to the shared helper, using the child
        // fragment manager because the pages live inside this fragment.
        MagicIndicatorUtil.initMagicIndicatorContacts(vp_content, getContext(), getChildFragmentManager(), magic_indicator, vp_content, Arrays.asList(tabNames), signFragmentOnes, 20);
    }
    private void initSearch() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the field holds text. This also runs when the
                // clear button empties the field, which hides the button again.
                iv_search_close.setVisibility(s.length()== 0? View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the keyboard's search action is handled and consumed. Returning false for other
        // actions lets the field handle them as usual.
        et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden before the repeat-tap check, so even a suppressed second
                // search still closes it.
                KeyboardUtils.hideSoftInput(et);
                if (DoubleUtils.isFastDoubleClick()){
                    return true;
                }
                // Every page gets the same key, and pages whose presenter is already injected
                // reload with it at once.
                for (BaseFragment signFragment : signFragmentOnes) {
                    SubRelationFragment subSearchFragment = (SubRelationFragment) signFragment;
                    subSearchFragment.setKey(et.getText().toString());
                }
                return true;
            }
            return false;

        });
        iv_search_close.setOnClickListener(v->{
            // Only empties the field. The pages keep the last searched key until the next search
            // action.
            et.setText("");
        });
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    protected MyPageListener getMyPageListener() {
        // Page state handler: a retry goes to reallyRetry, and an empty result uses the scrolling
        // empty layout.
        return new MyPageListener() {
            /**
             * 重试才调取方法
             */
            @Override
            protected void onReallyRetry() {
                reallyRetry();
            }

            @Override
            public int generateEmptyLayoutId() {
                return R.layout.view_haonan_page_empty_scroll;
            }
        };

    }


}
