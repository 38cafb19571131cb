/*
 * Each builder setter wraps its call in an Op and stores it in ops, so nothing reaches the library
 * until open runs. forResult stores the request code, parks this builder as PictureSelector's
 * pending one and starts AddPost2Activity with pick set. That screen's initData calls openPending,
 * which calls open. open creates the library builder from the editor activity, sets the Glide
 * engine, replays the ops in order and calls forResult, so the picks come back to the editor's
 * onActivityResult.
 */
package com.garrotro.lovechat.ui.index.base.addpost2;

import android.app.Activity;

import com.garrotro.lovechat.app.domain.b.ShareHaonan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of the repost gallery. Each setting is recorded and replayed on the served
 * com.luck.picture.lib.PictureSelectionModel when the editor opens the gallery.
 */
public class PictureSelectionModel {

    /**
     * A deferred call on the library builder, applied in open.
     */
    private interface Op {
        void apply(com.luck.picture.lib.PictureSelectionModel model);
    }

    /**
     * Holds only a weak reference to the calling activity, so forResult can find it gone.
     */
    private final PictureSelector selector;
    /**
     * Handed to the library's openGallery when open runs, not at build time.
     */
    private final int chooseMode;
    /**
     * Kept in call order; a setting called twice is replayed twice, so the later value is applied
     * last.
     */
    private final List<Op> ops = new ArrayList<>();
    /**
     * null means no repost card; this is never replayed on the library builder.
     */
    private ShareHaonan shareHaonan;
    /**
     * Set in forResult; the editor adds picked images only when this equals its REQUEST_CODE_IMG.
     */
    private int requestCode;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    /**
     * Returns this so the setters chain like the library's own builder.
     */
    private PictureSelectionModel add(Op op) {
        ops.add(op);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        // The lambda captures the value at call time, so maxSelectNum(9) then maxSelectNum(3)
        // replays 9 and then 3.
        return add(m -> m.maxSelectNum(maxSelectNum));
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return add(m -> m.minSelectNum(minSelectNum));
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return add(m -> m.imageSpanCount(imageSpanCount));
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return add(m -> m.selectionMode(selectionMode));
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return add(m -> m.previewImage(enable));
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return add(m -> m.previewVideo(enable));
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return add(m -> m.isCamera(isCamera));
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        return add(m -> m.imageFormat(suffixType));
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return add(m -> m.isZoomAnim(zoomAnim));
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return add(m -> m.setOutputCameraPath(outputCameraPath));
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return add(m -> m.enableCrop(enableCrop));
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return add(m -> m.compress(isCompress));
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return add(m -> m.withAspectRatio(aspectRatioX, aspectRatioY));
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return add(m -> m.hideBottomControls(hideBottomControls));
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return add(m -> m.isGif(isGif));
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return add(m -> m.freeStyleCropEnabled(freeStyleCropEnabled));
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return add(m -> m.circleDimmedLayer(circleDimmedLayer));
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return add(m -> m.showCropFrame(showCropFrame));
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return add(m -> m.showCropGrid(showCropGrid));
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return add(m -> m.openClickSound(openClickSound));
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return add(m -> m.previewEggs(previewEggs));
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return add(m -> m.minimumCompressSize(size));
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return add(m -> m.synOrAsy(synOrAsy));
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return add(m -> m.videoMaxSecond(videoMaxSecond));
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return add(m -> m.recordVideoSecond(recordVideoSecond));
    }

    /**
     * The post being reposted; the editor shows it as a card and sends its id as share_id.
     */
    public PictureSelectionModel shareHaonan(ShareHaonan shareHaonan) {
        this.shareHaonan = shareHaonan;
        return this;
    }

    /**
     * Opens the post editor with the shared post; the editor then opens the gallery and gets the
     * picked images under requestCode.
     */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        // When the caller activity has been collected, nothing is parked and no screen opens.
        if (activity == null) {
            return;
        }
        // requestCode is stored before setPending so the parked builder is complete. A newer
        // forResult replaces any builder still pending.
        this.requestCode = requestCode;
        PictureSelector.setPending(this);
        // pick is true here, which makes the editor call openPending in initData.
        AddPost2Activity.startAction(activity, shareHaonan, true);
    }

    /**
     * Replays the recorded settings on the served selector, started from activity.
     */
    void open(Activity activity) {
        // Started from the editor, so the library returns its result to the editor and not to the
        // caller.
        com.luck.picture.lib.PictureSelectionModel model = com.luck.picture.lib.PictureSelector.create(activity).openGallery(chooseMode);
        // The engine is set before the replayed settings.
        model.imageEngine(new PictureGlideEngine());
        for (Op op : ops) {
            op.apply(model);
        }
        model.forResult(requestCode);
    }
}
