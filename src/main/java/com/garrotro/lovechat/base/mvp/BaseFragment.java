/*
 * Abstract fragment base for MVP screens. onCreateView asks the subclass for its root view, binds
 * ButterKnife and, when a sub-root id is given, wraps that view in a page-state manager.
 * onActivityCreated then wires an optional toolbar, runs Dagger injection through ComponentInject,
 * and calls initParameter, initView and initData in that order before setting the title. It also
 * manages a single loading dialog and visibility callbacks for lazy loading. Errors go to the
 * page-state manager, or to a toast when there is none.
 */
package com.garrotro.lovechat.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.dialog.CommonDialogFragment;
import com.garrotro.lovechat.tools.dialog.DialogFragmentHelper;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.tools.pagestate.my.MyPageListener;
import com.garrotro.lovechat.tools.pagestate.my.MyPageManager;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

/**
 * <pre>
 * @desc 类作用：fragment基类
 * </pre>
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    /**
     * Filled by the injection that ComponentInject performs. Null before onActivityCreated and
     * again after onDestroy.
     */
    @Inject
    public P mPresenter;
    private Unbinder mUnbinder;
    protected BaseActivity mActivity;
    /**
     * Uses the runtime subclass name, so each concrete fragment logs under its own tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Remembers the last progress dialog so that setLoadingIndicator can dismiss it before showing
     * another.
     */
    protected CommonDialogFragment loadingDialog;
    protected View mRootView;

    /**
     * 初始化View的代码写在这个方法中
     */
    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState);

    /**
     * A no-argument hook, distinct from the abstract overload. onActivityCreated calls it after
     * injection, so mPresenter is usable here.
     */
    protected void initView() {

    }

    public String getTitle() {
        return getResources().getString(R.string.app_name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //从布局文件中得到rootView
        mRootView = initView(inflater, container, savedInstanceState);
        // Binding needs the inflated root, so it must follow the subclass's initView.
        mUnbinder = ButterKnife.bind(this, mRootView);
        // A sub-root id of 0 skips setup, which leaves pageStateManager null, so netError falls
        // back to a toast.
        if (getSubRootId() != 0) {
            View subRootView = mRootView.findViewById(getSubRootId());
            // Without a subclass listener, the default listener sends its retry to reallyRetry.
            if (getMyPageListener() == null) {
                pageStateManager = MyPageManager.init(subRootView, new MyPageListener() {
                    @Override
                    protected void onReallyRetry() {
                        reallyRetry();
                    }
                });
            } else {
                pageStateManager = MyPageManager.init(subRootView, getMyPageListener());
            }
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is optional. Only layouts containing R.id.toolbar get status-bar padding and
        // a back action that calls onNavigationBack.
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        if (toolbar != null) {
            StatusBarUtil.setPaddingSmart(getActivity(), toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationBack();
                }
            });
        }
        // The cast throws if the host activity is not a BaseActivity.
        mActivity = (BaseActivity) getActivity();
        // Injection runs before the init hooks so that they can use mPresenter.
        ComponentInject();

        initParameter();
        initView();
        initData();
        // The title is set after the init hooks, so an overridden getTitle can use state they set.
        TextView toolbarTitle = getView().findViewById(R.id.toolbar_title);
        if (toolbarTitle != null)
            toolbarTitle.setText(getTitle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY signals that nothing was bound, so there is nothing to unbind.
        if (mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();//解绑butterknife
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        this.mPresenter = null;
        this.mActivity = null;
        this.mRootView = null;
        this.mUnbinder = null;
    }

    /**
     * 注入Dagger2
     */
    protected abstract void ComponentInject();

    /**
     * 初始化参数
     */
    protected void initParameter() {
    }


    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 返回前一个界面
     */
    protected void onNavigationBack() {
        getActivity().finish();
    }

    /**
     * Does nothing once the view is gone. Any existing dialog is dismissed first, then true shows
     * a fresh progress dialog. With false no dialog remains, and a second call with true never
     * stacks dialogs.
     */
    public void setLoadingIndicator(boolean active) {
        if (getView() == null) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        if (active) {
            loadingDialog = DialogFragmentHelper.showProgress(getFragmentManager(), false);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Mirrors the last visibility hint, set on every setUserVisibleHint call.
     */
    protected boolean isVisible;

    /**
     * 实现Fragment数据的缓加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the stored hint after super runs. Every call fires onVisible or onInvisible,
        // including repeated calls with true. Pager adapters may call this before onCreateView, so
        // lazyLoad overrides should not assume the views exist.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {

    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
    }

    /**
     * Non-null only when onCreateView found a nonzero getSubRootId.
     */
    protected MyPageManager pageStateManager;

    /**
     * Shows the message in the page-state error view when one exists, and otherwise as an error
     * toast.
     */
    public void netError(String content) {
        if (pageStateManager != null) {
            pageStateManager.showError(content);
        } else {
            ToastHaonanUtil.showError(content);
        }
    }

    /**
     * Uses the same error-style toast as the fallback in netError.
     */
    public void showMsg(String content) {
        ToastHaonanUtil.showError(content);
    }

    /**
     * 初始化Fragment在界面中的根布局
     * 无则返回0
     */
    protected int getSubRootId() {
        return 0;
    }

    /**
     * Return a listener to override the default one, which calls reallyRetry.
     */
    protected MyPageListener getMyPageListener() {
        return null;
    }

    /**
     * 页面状态管理器，有必要方法时才是实现
     */
    protected void reallyRetry() {

    }
}
