package com.garrotro.lovechat.ui.index.base.addpost2;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The app's own front to the served com.luck PictureSelector for reposting: the same builder chain,
 * plus shareHaonan(post). forResult opens the post editor (AddPost2Activity) with the shared post,
 * and the editor opens the gallery with the recorded settings, so the picked images and the
 * repost end up in one place.
 */
public final class PictureSelector {

    /**
     * The builder whose forResult ran last, waiting for AddPost2Activity to open its gallery.
     */
    private static PictureSelectionModel pending;

    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * @param chooseMode a PictureMimeType, e.g. PictureMimeType.ofImage()
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    static void setPending(PictureSelectionModel model) {
        pending = model;
    }

    /**
     * Opens the gallery of the last forResult from the given activity, once; false when there is
     * none.
     */
    static boolean openPending(Activity activity) {
        PictureSelectionModel model = pending;
        pending = null;
        if (model == null) {
            return false;
        }
        model.open(activity);
        return true;
    }
}
