/*
 * Builds and at once shows CommonDialogFragment instances for progress, tip, confirm,
 * confirm-with-input and confirm-with-input-and-choice dialogs. Each method passes an anonymous
 * OnCallView, so the content is built through ViewUtil only when the fragment creates its view,
 * not when the method is called. The confirm variants wrap the caller's listener in a
 * null-checking adapter before handing it over. Most variants return the shown fragment so that
 * callers can dismiss or update it later. Each kind of dialog is shown under its own fragment tag.
 */
package com.garrotro.lovechat.tools.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garrotro.lovechat.tools.ViewUtil;

public class DialogFragmentHelper {

    /**
     * The tags share the class's simple name as a prefix, so each kind of dialog can be found
     * again by its tag through the same FragmentManager.
     */
    private static final String TAG_HEAD = DialogFragmentHelper.class.getSimpleName();
    private static final String PROGRESS_TAG = TAG_HEAD + ":progress";
    private static final String TIPS_TAG = TAG_HEAD + ":tips";
    private static final String AFFIRM_TAG = TAG_HEAD + ":affirm";

    private static final String AFFIRM_INPUT_IOS_TAG = TAG_HEAD + ":affirmInputIos";
    private static final String AFFIRM_INPUT_CHOICE_TAG = TAG_HEAD + ":affirmInputChoice";

    private static final String DIALOG_POSITIVE = "确定";
    private static final String DIALOG_NEGATIVE = "取消";

    private static final int PROGRESS_THEME = com.garrotro.lovechat.R.style.AppTheme_Dialog;
    private static final int TIPS_THEME = com.garrotro.lovechat.R.style.AppTheme_Dialog;

    private static final int AFFIRM_THEME = com.garrotro.lovechat.R.style.AppTheme_Dialog;
    private static final int AFFIRM_INPUT_IOS_THEME = com.garrotro.lovechat.R.style.AppTheme_Dialog;

    private static final int AFFIRM_INPUT_CHOICE_THEME = com.garrotro.lovechat.R.style.AppTheme_Dialog;

    /**
     * Cancelable by default, with no cancel listener.
     */
    public static CommonDialogFragment showProgress(FragmentManager fragmentManager, final String msg) {
        return showProgress(fragmentManager, msg, true, null);
    }

    /**
     * Shows the loading view with an empty message.
     */
    public static CommonDialogFragment showProgress(FragmentManager fragmentManager, boolean cancelable) {
        return showProgress(fragmentManager, "", cancelable, null);
    }

    public static CommonDialogFragment showProgress(FragmentManager fragmentManager, final String msg, boolean isCancelable) {
        return showProgress(fragmentManager, msg, isCancelable, null);
    }

    /**
     * Returns the shown fragment so the caller can dismiss it or change its text with
     * setLoadingMsg. If the loading view has a btn_commit and a cancel listener is given, clicking
     * that button calls the listener and dismisses.
     */
    public static CommonDialogFragment showProgress(FragmentManager fragmentManager, final String msg, boolean isCancelable, CommonDialogFragment.OnDialogCancelListener onDialogCancelListener) {

        CommonDialogFragment progress = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallView() {
            @SuppressWarnings("UnnecessaryLocalVariable")
            @NonNull
            @Override
            public View getView(@NonNull Context context) {

                final String message = msg;

                View tagView = ViewUtil.getLodingView(context, message);

                return tagView;
            }

        }, isCancelable, onDialogCancelListener);

        // show commits the fragment transaction asynchronously, so the returned fragment has no
        // view yet, and setLoadingMsg calls made right away are dropped.
        progress.show(fragmentManager, PROGRESS_TAG);
        return progress;

    }

    /**
     * Tips default to cancelable, with no listener and no custom button name.
     */
    public static void showTips(FragmentManager fragmentManager, final String msg) {
        showTips(fragmentManager, msg, true);
    }

    public static void showTips(FragmentManager fragmentManager, final String msg, boolean isCancelable) {
        showTips(fragmentManager, msg, isCancelable, null);
    }

    public static void showTips(FragmentManager fragmentManager, final String msg,boolean isCancelable, final CommonDialogFragment.OnDialogCancelListener onDialogCancelListener) {
        showTips(fragmentManager, msg,
                isCancelable, onDialogCancelListener,null);
    }

    /**
     * Returns nothing. The cancel listener is the tip's only callback: CommonDialogFragment binds
     * btn_commit to it, so when a listener is given, both the tip's button and a system cancel end
     * in onCancel.
     */
    public static void showTips(FragmentManager fragmentManager, final String msg, boolean isCancelable, CommonDialogFragment.OnDialogCancelListener onDialogCancelListener, final String btn_name) {
        CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallView() {
            @SuppressWarnings("UnnecessaryLocalVariable")
            @NonNull
            @Override
            public View getView(@NonNull Context context) {

                final String message = msg;
                final String btn_name_ = btn_name;

                View tagView = ViewUtil.getTipsView(context, message,btn_name_);


                return tagView;
            }

        }, isCancelable, onDialogCancelListener).show(fragmentManager, TIPS_TAG);
    }

    /**
     * Wraps the caller's listener in an adapter that checks for null, so CommonDialogFragment
     * always gets a non-null affirm listener and binds both buttons; with a null listener a click
     * only dismisses. If a cancel listener is also given, CommonDialogFragment rebinds btn_commit
     * to it, and onOk is then not called.
     */
    public static CommonDialogFragment showAffirm(FragmentManager fragmentManager, final String msg, boolean isCancelable,
                                                      CommonDialogFragment.OnDialogCancelListener onDialogCancelListener, final CommonDialogFragment.OnDialogAffirmListener onDialogAffirmListener,
                                                      @Nullable String text_hit, @Nullable String text_title) {

        CommonDialogFragment dialog = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallView() {


            @SuppressWarnings("UnnecessaryLocalVariable")
            @NonNull
            @Override
            public View getView(@NonNull Context context) {

                final String message = msg;

                View tagView = ViewUtil.getAffirmView(context,message,text_hit,text_title);

                return tagView;
            }

        }, isCancelable, onDialogCancelListener, new CommonDialogFragment.OnDialogAffirmListener() {
            @Override
            public void onOk() {
                if (onDialogAffirmListener != null) {
                    onDialogAffirmListener.onOk();
                }
            }

            @Override
            public void onNo() {
                if (onDialogAffirmListener != null) {
                    onDialogAffirmListener.onNo();
                }
            }
        });

        dialog.show(fragmentManager, AFFIRM_TAG);

        return dialog;
    }

    /**
     * Same as the overload above, except that btn_name is passed to ViewUtil.getAffirmView as an
     * extra argument.
     */
    public static CommonDialogFragment showAffirm(FragmentManager fragmentManager, final String msg, boolean isCancelable,
                                                  CommonDialogFragment.OnDialogCancelListener onDialogCancelListener, final CommonDialogFragment.OnDialogAffirmListener onDialogAffirmListener,
                                                  String text_hit,String text_title, String btn_name) {

        CommonDialogFragment dialog = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallView() {


            @SuppressWarnings("UnnecessaryLocalVariable")
            @NonNull
            @Override
            public View getView(@NonNull Context context) {

                final String message = msg;

                View tagView = ViewUtil.getAffirmView(context,message,text_hit,text_title,btn_name);

                return tagView;
            }

        }, isCancelable, onDialogCancelListener, new CommonDialogFragment.OnDialogAffirmListener() {
            @Override
            public void onOk() {
                if (onDialogAffirmListener != null) {
                    onDialogAffirmListener.onOk();
                }
            }

            @Override
            public void onNo() {
                if (onDialogAffirmListener != null) {
                    onDialogAffirmListener.onNo();
                }
            }
        });

        dialog.show(fragmentManager, AFFIRM_TAG);

        return dialog;
    }


    /**
     * msg, title, hint, text_hit and text_title all go to ViewUtil.getAffirmInputView. onOk
     * receives the et field's text as it is when btn_commit is clicked.
     */
    public static CommonDialogFragment showAffirmInputIos(FragmentManager fragmentManager, final String msg, String title, String hint, boolean isCancelable,
                                                          CommonDialogFragment.OnDialogCancelListener onDialogCancelListener, final CommonDialogFragment.OnDialogAffirmInputListener onDialogAffirmInputListener,
                                                          String text_hit, String text_title) {

        CommonDialogFragment dialog = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallView() {

            @SuppressWarnings("UnnecessaryLocalVariable")
            @NonNull
            @Override
            public View getView(@NonNull Context context) {

                final String message = msg;

                return ViewUtil.getAffirmInputView(context, message, title, hint, text_hit, text_title);
            }

        }, isCancelable, onDialogCancelListener, new CommonDialogFragment.OnDialogAffirmInputListener() {

            @Override
            public void onOk(String input) {
                if (onDialogAffirmInputListener != null) {
                    onDialogAffirmInputListener.onOk(input);
                }
            }

            @Override
            public void onNo() {
                if (onDialogAffirmInputListener != null) {
                    onDialogAffirmInputListener.onNo();
                }
            }
        });

        dialog.show(fragmentManager, AFFIRM_INPUT_IOS_TAG);

        return dialog;
    }

    /**
     * groups is passed to ViewUtil.getAffirmInputChoiceView. onOk receives the et text and the
     * spinner position that CommonDialogFragment tracks from 0, and the built view must contain
     * et, tv and spinner_1 because these are used without null checks.
     */
    public static CommonDialogFragment showAffirmInputChoice(FragmentManager fragmentManager, final String msg, String title, String hint, boolean isCancelable,
                                                             CommonDialogFragment.OnDialogCancelListener onDialogCancelListener, final CommonDialogFragment.OnDialogAffirmInputChoiceListener onDialogAffirmInputChoiceListener,
                                                             String text_hit, String text_title, String[] groups) {

        CommonDialogFragment dialog = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallView() {

            @SuppressWarnings("UnnecessaryLocalVariable")
            @NonNull
            @Override
            public View getView(@NonNull Context context) {

                final String message = msg;

                return ViewUtil.getAffirmInputChoiceView(context, message, title, hint, text_hit, text_title, groups);
            }

        }, isCancelable, onDialogCancelListener, new CommonDialogFragment.OnDialogAffirmInputChoiceListener() {

            @Override
            public void onOk(String s, int i) {
                if (onDialogAffirmInputChoiceListener != null) {
                    onDialogAffirmInputChoiceListener.onOk(s,i);
                }
            }

            @Override
            public void onNo() {
                if (onDialogAffirmInputChoiceListener != null) {
                    onDialogAffirmInputChoiceListener.onNo();
                }
            }

        });

        // Returned so the caller can dismiss it; the input and the choice arrive only through the
        // listener.
        dialog.show(fragmentManager, AFFIRM_INPUT_CHOICE_TAG);

        return dialog;
    }

}
