/*
 * Hosts a two-page pager: page 0 is SubHaoNan3Fragment and page 1 is SubHaoNan1FragmentNew, and it
 * opens on the page index given to newInstance. A matching button is visible only on page 1.
 * Tapping it asks the presenter to check membership, and checkMemberOk then opens a MatchingPopup
 * seeded with the filter values this fragment keeps. The popup's data callback saves the chosen
 * ranges, role and city for the next opening, and its op callback passes string filters to page
 * 1's loadData. hideLoad and showPP are public entry points that act on page 1.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.MagicIndicatorUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.haonan.inject.DaggerHaoNanComponent;
import com.garrotro.lovechat.ui.index.haonan.inject.HaoNanModule;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.MatchingPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HaoNanFragment extends BaseFragment<HaoNanPresenter> implements HaoNanContract.View {

    @BindView(R.id.fl_content)
    View fl_content;
    @BindView(R.id.main_container)
    View main_container;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_content)
    ViewPagerCompatNoScroll vp_content;
    @BindView(R.id.iv_matching)
    View iv_matching;
    /**
     * Pages in pager order; the list is created empty in onCreate and filled by initFragments,
     * after which index 1 holds the SubHaoNan1FragmentNew page.
     */
    private List<BaseFragment> signFragmentOnes;

    public static HaoNanFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        HaoNanFragment fragment = new HaoNanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signFragmentOnes = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setPaddingSmart(getActivity(), main_container);
        initFragments();
    }

    @Override
    protected void ComponentInject() {
        // Builds the Dagger component from the application's component and a module given this
        // view, then injects this fragment.
        DaggerHaoNanComponent.builder().appComponent((App.getApp().getAppComponent())).haoNanModule(new HaoNanModule(this)).build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan, container, false);
    }

    /**
     * Starting page. initData reads it from the arguments, and the end of initFragments applies
     * it, so it takes effect only if initData ran first.
     */
    private int index = 0;

    @Override
    protected void initData() {
        index = getArguments().getInt("index", 0);
        // Only an IndexHaoNanAppActivity host gets its location updated; other hosts skip this.
        if (getActivity() instanceof IndexHaoNanAppActivity) {
            ((IndexHaoNanAppActivity) getActivity()).updateLocation(getContext());
        }

    }

    public void hideLoad() {
        // Does nothing until the list holds a second page of type SubHaoNan1FragmentNew, so it can
        // be called before initFragments.
        if (signFragmentOnes != null && signFragmentOnes.size() > 1) {
            if (signFragmentOnes.get(1) instanceof SubHaoNan1FragmentNew) {
                ((SubHaoNan1FragmentNew) signFragmentOnes.get(1)).hideLoad();
            }
        }
    }

    private void initFragments() {

        // This order fixes the page positions; the page listener, hideLoad, showPP and the op
        // callback all rely on page 1 being SubHaoNan1FragmentNew.
        signFragmentOnes.add(SubHaoNan3Fragment.newInstance());
        signFragmentOnes.add(SubHaoNan1FragmentNew.newInstance());

        String[] tabString = new String[]{getResources().getString(R.string.haonan_sub_item_1), getResources().getString(R.string.haonan_sub_item_2)};

        vp_content.setNoScroll(true);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 1 shows the matching button and has hideLoad called; any other
                // position hides the button.
                switch (position) {
                    default:
                        iv_matching.setVisibility(View.GONE);
                        break;
                    case 1:
                        iv_matching.setVisibility(View.VISIBLE);
                        hideLoad();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Passes the two titles and the two pages, in the same order, together with this
        // fragment's child fragment manager.
        MagicIndicatorUtil.initMagicIndicatorContacts(vp_content, getContext(), getChildFragmentManager(), magic_indicator, vp_content, java.util.Arrays.asList(tabString), signFragmentOnes, 20);

        //设置默认显示
        vp_content.setCurrentItem(index);

        // Debounced so that a double tap issues one membership check; checkMemberOk is the view
        // callback the contract pairs with it.
        iv_matching.setOnClickListener(view -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            mPresenter.checkMember();
        });
    }

    @Override
    public void checkMemberOk(MemberMine member) {
        // A member result of 1 or 2 counts as VIP; any other value reaches the popup as non-VIP.
        boolean isVip = member.getResult() == 1 || member.getResult() == 2;
        new XPopup.Builder(getContext()).moveUpToKeyboard(false).
                asCustom(new MatchingPopup(getActivity(), HaoNanFragment.this, new MatchingPopup.Aaa() {
            // Casts page 1 to SubHaoNan1FragmentNew and reloads it with the popup's string
            // filters.
            @Override
            public void op(String min, String max, String roleId, String city, String keyword) {
                ((SubHaoNan1FragmentNew) signFragmentOnes.get(1)).loadData(min, max, roleId, city, keyword);
            }

            // Stores the chosen values so that the next popup opens with them instead of the
            // defaults.
            @Override
            public void data(int min, int max, int min_height, int max_height, int min_weight, int max_weight, String roleId, String city) {
                fAgeMin = min;
                fAgeMax = max;
                fHeightMin = min_height;
                fHeightMax = max_height;
                fWeightMin = min_weight;
                fWeightMax = max_weight;
                role = roleId;
                HaoNanFragment.this.city = city;
            }
        }, fAgeMin, fAgeMax, fHeightMin, fHeightMax, fWeightMin, fWeightMax, role, isVip, city)).show();
    }

    /**
     * Defaults for the first popup: age 28 to 61, height 170 to 251, weight 50 to 201; role and
     * city start null.
     */
    private float fAgeMin = 28;
    private float fAgeMax = 61;
    private float fHeightMin = 170;
    private float fHeightMax = 251;
    private float fWeightMin = 50;
    private float fWeightMax = 201;
    private String role;
    private String city;

    /**
     * Switches to page 1. When the pager was on another page, this triggers onPageSelected, which
     * shows the matching button and calls hideLoad.
     */
    public void showPP() {
        vp_content.setCurrentItem(1);
    }
}
