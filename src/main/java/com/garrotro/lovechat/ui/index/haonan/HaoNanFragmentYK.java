/*
 * Hosts a paged screen with a tab indicator over a pager. Its presenter comes from a Dagger
 * component built in ComponentInject. initData reads the start page index and asks an
 * IndexHaoNanAppActivity host to update the location, and onActivityCreated pads for the status
 * bar and then builds the pages. The matching button is shown only on page 0, and tapping it opens
 * a popup whose callback starts the login code screen.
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
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.MagicIndicatorUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeActivity;
import com.garrotro.lovechat.ui.index.haonan.inject.DaggerHaoNanComponentYK;
import com.garrotro.lovechat.ui.index.haonan.inject.HaoNanModuleYK;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.LoginGoPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HaoNanFragmentYK extends BaseFragment<HaoNanPresenterYK> implements HaoNanContractYK.View {
    @BindView(R.id.main_container)
    View main_container;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.vp_content)
    ViewPagerCompatNoScroll vp_content;
    @BindView(R.id.fl_content)
    View fl_content;

    /**
     * Stores the page to open in the arguments; initData reads it back with 0 as the default.
     */
    public static HaoNanFragmentYK newInstance(int  index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        HaoNanFragmentYK fragment = new HaoNanFragmentYK();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.iv_matching)
    View iv_matching;
    /**
     * Created in onCreate so that initFragments, run later from onActivityCreated, can add to it.
     */
    private List<BaseFragment> signFragmentOnes;
    private int index = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signFragmentOnes = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pads the root container for the status bar before the pages are built.
        StatusBarUtil.setPaddingSmart(getActivity(), main_container);
        initFragments();
    }

    @Override
    protected void ComponentInject() {
        // Builds the component from the app component and a module given this view, then injects
        // into this fragment.
        DaggerHaoNanComponentYK.builder()
                .appComponent(App.getApp().getAppComponent())
                .haoNanModuleYK(new HaoNanModuleYK(this))
                .build().inject(this);

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan, parent, false);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        index = arguments.getInt("index", 0);
        // The location update runs only when the host is IndexHaoNanAppActivity; any other host
        // skips it.
        if (getActivity() instanceof IndexHaoNanAppActivity) {
            IndexHaoNanAppActivity appActivity = (IndexHaoNanAppActivity) getActivity();
            appActivity.updateLocation(getContext());
        }
    }

    public void hideLoad() {
        // Forwards only when the first page exists and is a SubHaoNan1FragmentNew; otherwise it
        // does nothing.
        if (signFragmentOnes != null && signFragmentOnes.size() > 0 && signFragmentOnes.get(0) instanceof SubHaoNan1FragmentNew) {
            ((SubHaoNan1FragmentNew) signFragmentOnes.get(0)).hideLoad();
        }
    }

    private void initFragments() {
        signFragmentOnes.add(SubHaoNan1FragmentNewYK.newInstance());
        // Tab titles are read from string resources and passed to the indicator as a list.
        String[] titles = new String[]{
                getResources().getString(R.string.haonan_sub_item_1),
                getResources().getString(R.string.haonan_sub_item_2)
        };
        // Only page selection is handled; the scroll callbacks are left empty.
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the matching button and asks the first page to hide its loading
                // state; any other page hides the button.
                if (position == 0) {
                    iv_matching.setVisibility(View.VISIBLE);
                    hideLoad();
                } else {
                    iv_matching.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        MagicIndicatorUtil.initMagicIndicatorContactsYK(vp_content, getActivity(), getChildFragmentManager(), magic_indicator,vp_content, Arrays.asList(titles),
                signFragmentOnes, 20);
        // Opens the page passed through newInstance once the indicator and pager are set up.
        vp_content.setCurrentItem(index);
        // The popup does not move up for the keyboard, and its callback starts LoginCodeActivity
        // from this fragment's activity.
        iv_matching.setOnClickListener(v -> new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                .asCustom(new LoginGoPopup(getContext(), () -> {
                    LoginCodeActivity.startAction(getActivity());
                }))
                .show());
    }

}
