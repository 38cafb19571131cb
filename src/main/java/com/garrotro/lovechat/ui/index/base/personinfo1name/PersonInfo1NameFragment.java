/*
 * Edits the nickname while passing every other profile value through unchanged. initParameter
 * copies all eight values from the arguments. The save button replaces only the name with the
 * trimmed input, and the presenter stores the whole set. When the presenter calls saveOk, the same
 * trimmed text goes back to the caller as the activity result and the activity closes.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1name;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.base.personinfo1name.inject.DaggerPersonInfo1NameComponent;
import com.garrotro.lovechat.ui.index.base.personinfo1name.inject.PersonInfo1NameModule;

/**
 * 修改昵称: one text field, saved with the rest of the profile, then handed back as extra "name".
 */
public class PersonInfo1NameFragment extends BaseFragment<PersonInfo1NamePresenter> implements PersonInfo1NameContract.View {

    /**
     * Caps the input through the LengthFilter and is the right side of the counter, for example 5
     * characters show "5/16".
     */
    private static final int MAX_LENGTH = 16;

    public static PersonInfo1NameFragment newInstance(Bundle extras) {
        PersonInfo1NameFragment fragment = new PersonInfo1NameFragment();
        // Copies the extras into a new Bundle, or uses an empty one when they are null, so
        // initParameter always has arguments. With an empty Bundle the strings read as null and
        // the numbers as 0.
        fragment.setArguments(extras == null ? new Bundle() : new Bundle(extras));
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.v_next)
    View v_next;

    /**
     * Every value from the arguments is kept so saveInfo can resend the full profile; only the
     * name is replaced on save.
     */
    private String headImg, name, content;
    private long birthday;
    private int height, role, weight, love;
    /**
     * The trimmed text of the last accepted save. saveOk returns it, so the caller gets exactly
     * what was sent.
     */
    private String text;

    @Override
    protected void ComponentInject() {
        DaggerPersonInfo1NameComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .personInfo1NameModule(new PersonInfo1NameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_edit_name, container, false);
    }

    @Override
    protected void initParameter() {
        Bundle args = getArguments();
        headImg = args.getString("headImg");
        name = args.getString("name");
        birthday = args.getLong("birthday");
        height = args.getInt("height");
        role = args.getInt("role");
        content = args.getString("content");
        weight = args.getInt("weight");
        love = args.getInt("love");
    }

    @Override
    protected void initView() {
        // Input beyond 16 characters is cut, for example pasting 20 characters into an empty field
        // keeps the first 16.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_count.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A missing name starts the field empty. The cursor goes to the end so typing appends to
        // the old name.
        String old = name == null ? "" : name;
        et.setText(old);
        et.setSelection(et.getText().length());
        tv_count.setText(et.getText().length() + "/" + MAX_LENGTH);

        v_next.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) return;
            // Leading and trailing spaces are stripped, for example "  abc " is saved as "abc". An
            // all-space entry stops with a toast and sends no request.
            text = et.getText().toString().trim();
            if (StringUtils.isTrimEmpty(text)) {
                ToastHaonanUtil.showError("请输入昵称");
                return;
            }
            // Only the name position carries new data. Every other argument is the value received
            // in the arguments.
            mPresenter.saveInfo(headImg, text, birthday, height, role, content, weight, love);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitle() {
        return "修改昵称";
    }

    @Override
    public void saveOk() {
        // The caller of startActivityForResult reads the new name from extra "name"; the activity
        // then closes.
        Intent intent = new Intent();
        intent.putExtra("name", text);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
