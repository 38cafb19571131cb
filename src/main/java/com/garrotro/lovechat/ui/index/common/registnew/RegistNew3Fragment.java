/*
 * Birthday step, where a DatePicker limited to a fixed age range lets the user choose a date,
 * which is sent to the host's go4 as seconds since the epoch.
 */
package com.garrotro.lovechat.ui.index.common.registnew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.mvp.BaseFragment;

import org.joda.time.DateTime;

public class RegistNew3Fragment extends BaseFragment {

    public static RegistNew3Fragment newInstance() {
        return new RegistNew3Fragment();
    }

    @Override
    protected void ComponentInject() {}

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regist_new_3, container, false);
    }

    @BindView(R.id.dp)
    DatePicker dp;
    @BindView(R.id.tv_next)
    View tv_next;

    @Override
    protected void initData() {

        // Selectable birthdays range from 99 to 19 years ago; DatePicker months are 0-based
        DateTime now = new DateTime();
        DateTime maxDate = now.minusYears(19);
        // The picker opens on the latest allowed day. No change listener is set because the value
        // is read only when tv_next is clicked.
        dp.init(maxDate.getYear(), maxDate.getMonthOfYear() - 1, maxDate.getDayOfMonth(), null);
        dp.setMaxDate(maxDate.getMillis());
        dp.setMinDate(maxDate.minusYears(80).getMillis());
        // A click rebuilds the picked date as a Joda DateTime at local midnight, with month + 1 so
        // that picker month 4 becomes month 5. It then divides the millisecond value by 1000 to
        // get whole seconds.
        tv_next.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ((RegistNewActivity) getActivity()).go4(new DateTime(dp.getYear(), dp.getMonth() + 1, dp.getDayOfMonth(), 0, 0).getMillis() / 1000);
            }
        });
    }
}
