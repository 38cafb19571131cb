/*
 * Builds the settings screen. It shows the image cache size, hides the charge row for role 1,
 * keeps the s_3 switch in step with UserShared, and routes each row click to another screen, a
 * popup or the presenter. Dagger puts a SettingPresenter into mPresenter through ComponentInject.
 * logout and zx go to that presenter, which reports back through logoutOk or zxOk. Both callbacks
 * end in the same teardown of notifications, the Room instance and saved user data, then restart
 * at EntranceActivity. Several row handlers drop a too-quick second tap through
 * DoubleUtils.isFastDoubleClick.
 */
package com.garrotro.lovechat.ui.index.mine.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.utils.notify.NotificationCompatUtil;
import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.GlideCacheUtil;
import com.garrotro.lovechat.tools.MarketUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.UpdateUtils;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.common.auth.AuthActivity;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListActivity;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveActivity;
import com.garrotro.lovechat.ui.index.common.market.MarketActivity;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.garrotro.lovechat.ui.index.mine.about.AboutActivity;
import com.garrotro.lovechat.ui.index.mine.block.BlockActivity;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingActivity;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackActivity;
import com.garrotro.lovechat.ui.index.mine.setting.inject.DaggerSettingComponent;
import com.garrotro.lovechat.ui.index.mine.setting.inject.SettingModule;
import com.garrotro.lovechat.widget.xpopup.GiftPopup;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup;
import com.garrotro.lovechat.widget.xpopup.Logout1Popup;
import com.garrotro.lovechat.widget.xpopup.Logout2Popup;

import java.util.ArrayList;

public class SettingFragment extends BaseFragment<SettingPresenter>
        implements SettingContract.View {


    /**
     * SettingFragment_ViewBinding fills these fields from the inflated layout and unbind sets them
     * back to null, so they hold views only between those two points.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.ll_charge)
    View ll_charge;
    @BindView(R.id.s_3)
    Switch s_3;

    /**
     * Attaches an empty argument bundle; no value is read from it anywhere in this class.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void ComponentInject() {
        // SettingModule is given this fragment, and inject then fills mPresenter through
        // SettingFragment_MembersInjector, which every presenter call below relies on.
        DaggerSettingComponent.builder().appComponent(App.getApp().getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_setting, container, false);
    }

    @Override
    protected void initData() {
        // Shows the Glide cache size when the screen opens; ll_clear_cache later replaces this
        // text without recomputing it.
        tv_cache.setText(GlideCacheUtil.getInstance().getCacheSize(getContext()));
        // A user whose role is 1 never sees the charge row, so ll_charge cannot be reached by
        // them.
        if (UserShared.with().getUserInfo().getRole() == 1) {
            ll_charge.setVisibility(View.GONE);
        }
        // The saved state is applied before the listener is attached, so restoring it does not
        // write the same value back to UserShared.
        s_3.setChecked(UserShared.with().getPPSwitch());
        // Each toggle writes the new checked state straight to UserShared.
        s_3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserShared.with().setPPSwitch(isChecked);
        });
    }


    @OnClick(R.id.ll_about)
    public void ll_about() {
        // isFastDoubleClick keeps a quick second tap from opening the same screen twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        AboutActivity.startAction(getActivity());
    }

    @OnClick(R.id.ll_block)
    public void ll_block() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        BlockActivity.startAction(getActivity());
    }


    @OnClick(R.id.ll_update)
    public void ll_update() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // initVersion runs the callback when there is no newer version (or the check failed or the
        // update was ignored); a newer version shows UpdateDialog instead.
        UpdateUtils.initVersion(true, 998, getActivity(), () -> {
            tv_update.setText("当前已是最新版本");
        });
        tv_update.setText("检查中...");
    }

    @OnClick(R.id.ll_clear_cache)
    public void ll_clear_cache() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        GlideCacheUtil.getInstance().clearImageAllCache(getContext());
        // The label switches to a placeholder, and 800 ms later it is blanked rather than
        // refreshed with a new size.
        tv_cache.setText("清理中...");
        tv_cache.postDelayed(() -> {
            tv_cache.setText("");
        }, 800);
    }


    @OnClick(R.id.ll_rank)
    public void ll_rank() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        MarketUtil.getInstance().goToAppMarket(getContext());
    }

    @OnClick(R.id.ll_exit)
    public void ll_exit() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Only the confirm path calls mPresenter.logout; doClose does nothing, so closing the
        // dialog leaves the user logged in.
        AppStringUtil.showConfirm(getContext(),
                "点击'确定'退出登录",
                "确定",
                "取消",
                true,
                new AppStringUtil.ConfirmCallback() {
                    @Override
                    public void doit() {
                        mPresenter.logout();
                    }

                    @Override
                    public void doClose() {

                    }
                });
    }

    @Override
    public void logoutOk() {
        // Teardown order: cancel notifications, drop the Room database instance, clear saved user
        // data, then finish every activity before opening the entrance screen, so no earlier
        // screen is left behind it.
        NotificationCompatUtil.cancelAll(getContext());
        AppRoomDatabase.getInstance(getActivity()).destroyInstance();
        UserShared.with().logout();
        ActivityUtils.finishAllActivities();

        // getActivity still returns the host here, because finishing an activity does not detach
        // this fragment at once.
        EntranceActivity.startAction(getActivity());

    }

    @OnClick(R.id.ll_feedback)
    public void ll_feedback() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        FeedbackActivity.startAction(getActivity());
    }

    @OnClick(R.id.ll_charge)
    public void ll_charge() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // A user whose getReal value is not 1 gets a tips popup whose confirm opens AuthActivity;
        // only a value of 1 reaches ChargeSettingActivity directly.
        if (UserShared.with().getUserInfo().getReal() != 1) {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                        @Override
                        public void doit() {
                            AuthActivity.startAction(getActivity());
                        }

                        @Override
                        public void doClose() {

                        }
                    }, "收费功能需要认证之后才能使用", "前往认证", "狠心拒绝"))
                    .show();
        } else {
            ChargeSettingActivity.startAction(getActivity());
        }
    }

    @OnClick(R.id.ll_help)
    public void ll_help() {
        ShareUtil.getInstance().gotoMainPage(getActivity(),3);
    }

    @OnClick(R.id.ll_zx)
    public void ll_zx() {
        // Two confirmation popups in a row: the second is built only when the first one's doit
        // fires, and only the second one's doit calls mPresenter.zx.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new Logout1Popup(getContext(), new Logout1Popup.Aaa() {
                    @Override
                    public void doit() {
                        new XPopup.Builder(getContext())
                                .moveUpToKeyboard(false)
                                .asCustom(new Logout2Popup(getContext(), new Logout2Popup.Aaa() {
                                    @Override
                                    public void doit() {
                                        mPresenter.zx();
                                    }
                                }))
                                .show();
                    }
                }))
                .show();

    }

    @Override
    public void zxOk() {
        // A successful zx reuses the full logout teardown, which ends at EntranceActivity.
        logoutOk();
    }

    @OnClick(R.id.btn_test_1)
    public void btn_test_1() {
        ChargeLoveActivity.startAction(getActivity());
    }

    @OnClick(R.id.btn_test_2)
    public void btn_test_2() {
        // Opens CoinListActivity with the integer 1, while btn_test_4 opens the same screen with
        // 0.
        CoinListActivity.startAction(getActivity(), 1);
    }

    @OnClick(R.id.btn_test_4)
    public void btn_test_4() {
        CoinListActivity.startAction(getActivity(), 0);
    }


    @OnClick(R.id.btn_test_3)
    public void btn_test_3() {
        MarketActivity.startAction(getActivity());
    }

    @OnClick(R.id.btn_test_5)
    public void btn_test_5() {
    }

    @OnClick(R.id.btn_test_6)
    public void btn_test_6() {
        ArrayList<Gift> list = new ArrayList<>();


        // The popup gets an empty gift list and 0L. A gift click only toasts the row and column it
        // reports, for example "1---2" for row 1, column 2.
        GiftPopup giftPopup = new GiftPopup(getActivity(), list, 0L, new GiftPopup.OnGiftClickListener() {
            @Override
            public void onCustomGiftClick(View item, Gift gift, int row, int column) {
                ToastUtils.showLong(row + "---" + column);
            }

            @Override
            public void charge() {
                ChargeLoveActivity.startAction(getActivity());
            }

            @Override
            public void send(int gift_id) {

            }
        });
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(giftPopup).show();
    }

    @OnClick(R.id.btn_test_7)
    public void btn_test_7() {
        AuthActivity.startAction(getActivity());
    }

    @Override
    public String getTitle() {
        return "设置";
    }

}
