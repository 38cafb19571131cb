/*
 * Shows and edits the user's audio and video chat charges. initData loads the price labels and
 * requests the current setting, and setPData fills two switches, two labels and the picker start
 * indexes before it attaches switch listeners. Each toggle or price pick ends in savePrice, which
 * sends both switches and both prices. A third switch is kept only in local preferences.
 */
package com.garrotro.lovechat.ui.index.mine.charge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b._My_Price;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.mine.charge.inject.ChargeSettingModule;
import com.garrotro.lovechat.ui.index.mine.charge.inject.DaggerChargeSettingComponent;
import com.garrotro.lovechat.widget.xpopup.CreateChargePricePopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChargeSettingFragment extends BaseFragment<ChargeSettingPresenter> implements ChargeSettingContract.View {

    /**
     * The arguments Bundle is empty, and the shown code never reads it.
     */
    public static ChargeSettingFragment newInstance(){
        ChargeSettingFragment chargeSettingFragment = new ChargeSettingFragment();
        Bundle bundle = new Bundle();
        chargeSettingFragment.setArguments(bundle);
        return chargeSettingFragment;
    }


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_price_1)
    TextView tv_price_1;
    @BindView(R.id.s_1)
    Switch s_1;
    @BindView(R.id.tv_price_2)
    TextView tv_price_2;
    @BindView(R.id.s_2)
    Switch s_2;
    @BindView(R.id.s_3)
    Switch s_3;
    /**
     * Price labels from R.array.charge_setting. getPriceStr and getPriceInt treat entry i as the
     * label for price i*10, so the array needs at least six entries.
     */
    private String[] priceStr;
    private int price_1;
    private int price_2;
    /**
     * The positions in priceStr where each picker opens. They are kept in step with price_1 and
     * price_2.
     */
    private int priceIndex1;
    private int priceIndex2;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected void ComponentInject() {
        DaggerChargeSettingComponent
                .builder()
                .appComponent(App.getApp().getAppComponent())
                .chargeSettingModule(new ChargeSettingModule(this))
                .build().inject(this);
    }

    @Override
    public String getTitle() {
        return "收费设置";
    }



    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_charge_setting, container, false);
    }


    @Override
    protected void initData() {
        // Loaded before the request so that getPriceStr can index it when setPData runs.
        priceStr = getResources().getStringArray(R.array.charge_setting);

        // The request subscribes on the io scheduler, and the result is observed on the main
        // thread because the view updates need that thread. A code of 0 is treated as failure and
        // only shows the message.
        App.getService().get_my_price().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(res->{
            if (res.getCode() == 0) {
                ToastUtils.showLong(res.getMsg());
            } else {
                setPData(res.getData());
            }
        });
        // This switch never reaches the server; it only reads and writes a flag in UserShared.
        s_3.setChecked(UserShared.with().getPPSwitch());
        s_3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserShared.with().setPPSwitch(isChecked);
        });
    }

    /**
     * Listeners are attached only after setChecked, because setChecked would fire them and call
     * savePrice with the values just loaded.
     */
    private void setPData(_My_Price data) {
        s_1.setChecked(data.getAudio_chat()==1);
        s_2.setChecked(data.getVideo_chat()==1);
        price_1 = data.getAudio_price();
        price_2 = data.getVideo_price();
        tv_price_1.setText(getPriceStr(price_1));
        tv_price_2.setText(getPriceStr(price_2));
        // A price outside the table, such as 25, gets the label "25", which is not in priceStr.
        // indexOf then returns -1, and Math.max clamps that to 0.
        priceIndex1 = Math.max(0, java.util.Arrays.asList(priceStr).indexOf(getPriceStr(price_1)));
        priceIndex2 = Math.max(0, java.util.Arrays.asList(priceStr).indexOf(getPriceStr(price_2)));

        s_1.setOnCheckedChangeListener((buttonView, isChecked) -> savePrice());
        s_2.setOnCheckedChangeListener((buttonView, isChecked) -> savePrice());
    }

    /**
     * Maps 0, 10, 20, 30, 40 and 50 to priceStr[0..5]. Any other price is shown as its plain
     * number, so 35 gives "35".
     */
    private String getPriceStr(int price) {
        switch (price) {
            case 0:
                return priceStr[0];
            case 10:
                return priceStr[1];
            case 20:
                return priceStr[2];
            case 30:
                return priceStr[3];
            case 40:
                return priceStr[4];
            case 50:
                return priceStr[5];
            default:
                return "" + price;
        }

    }


    /**
     * The picker opens at priceIndex1. A choice of 2 sets price 20 and the label priceStr[2], and
     * the change is saved at once.
     */
    @OnClick({R.id.ll_price_1})
    public void ll_price_1() {
        new XPopup.Builder(getContext())
                .asCustom(new CreateChargePricePopup(getContext(),
                        selected -> {
                            priceIndex1 = selected;
                            price_1 = getPriceInt(selected);
                            tv_price_1.setText(priceStr[priceIndex1]);
                            savePrice();
                        }, priceIndex1))
                .show();
    }


    @OnClick({R.id.ll_price_2})
    public void ll_price_2() {
        new XPopup.Builder(getContext())
                .asCustom(new CreateChargePricePopup(getContext(),
                        selected -> {
                            priceIndex2 = selected;
                            price_2 = getPriceInt(selected);
                            tv_price_2.setText(priceStr[priceIndex2]);
                            savePrice();

                        }, priceIndex2))
                .show();
    }


    /**
     * Sends the whole setting in one request with the switches as 1 or 0, so changing any one
     * control resubmits all four values.
     */
    private void savePrice() {
        App.getService().save_my_price(s_1.isChecked()?1:0, s_2.isChecked()?1:0, price_1, price_2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * The inverse of getPriceStr for table prices: an index i from 1 to 5 gives i*10, and any
     * other index gives 0. For example, 4 gives 40.
     */
    private int getPriceInt(int i) {
        switch (i) {
            case 1:
                return 10;
            case 2:
                return 20;
            case 3:
                return 30;
            case 4:
                return 40;
            case 5:
                return 50;
        }
        return 0;
    }



}
