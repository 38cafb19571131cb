/*
 * Nickname step, which shows a head image whose path comes from the fragment arguments and passes
 * the entered nickname to the host's go3. newInstance stores the path under "img", and initData
 * reads it back and loads it into iv. reload lets the host show a different image later without
 * recreating the fragment.
 */
package com.garrotro.lovechat.ui.index.common.registnew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.ImageUtil;

public class RegistNew4Fragment extends BaseFragment {
    public static RegistNew4Fragment newInstance(String img) {
        Bundle args = new Bundle();
        args.putString("img", img);
        RegistNew4Fragment fragment = new RegistNew4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void ComponentInject() {}

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regist_new_4, container, false);
    }

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_next)
    View tv_next;
    @BindView(R.id.et)
    EditText et;
    private String img;

    @Override
    protected void initData() {
        // getArguments is non-null only when the fragment was built through newInstance, so any
        // other way of creating it fails here.
        img = getArguments().getString("img");
        tv_next.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Empty text shows a toast and stops; whitespace-only text is not empty and
                // passes.
                if (StringUtils.isEmpty(et.getText().toString())) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                ((RegistNewActivity) getActivity()).go3(et.getText().toString());
            }
        });
        ImageUtil.loadHeadImg(getActivity(), img, iv);
    }

    /**
     * Needs the view to be bound, since it writes into iv. The new path is not stored, so the img
     * field keeps the argument value.
     */
    public void reload(String img) {
        ImageUtil.loadHeadImg(getActivity(), img, iv);
    }
}
