/*
 * Binds album photos as rounded thumbnails, with a selection checkbox that appears only in edit
 * mode. The host toggles edit mode through setEdit, which rebinds every row, and reads it back
 * with isShowEdit. Taps and long presses on the image are reported as child events.
 */
package com.garrotro.lovechat.fragment.adapter.haonan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PhotoAlbumHaonan;
import com.garrotro.lovechat.tools.ImageUtil;

import java.util.List;

public class PhotoAlbumAdapter extends BaseQuickAdapter<PhotoAlbumHaonan, BaseViewHolder> {

    private boolean isShowEdit;

    public PhotoAlbumAdapter(int layoutResId, List<PhotoAlbumHaonan> data1) {
        super(layoutResId, data1);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoAlbumHaonan item) {
        // Loads the thumbnail variant by appending "-thumb" to src, with corner radius 12.
        ImageUtil.loadImgXpopup(mContext, item.getSrc() + "-thumb", holder.getView(R.id.iv), 12);
        holder.setGone(R.id.cb, isShowEdit);
        // The checkbox mirrors the item's selected flag on every bind, so selection lives on the
        // item, not the view.
        holder.setChecked(R.id.cb, item.isSelected());
        holder.addOnClickListener(R.id.iv);
        holder.addOnLongClickListener(R.id.iv);
    }

    public void setEdit(boolean isShowEdit) {
        this.isShowEdit = isShowEdit;
        // A full refresh is needed because every visible row must show or hide its checkbox.
        notifyDataSetChanged();
    }

    public boolean isShowEdit() {
        return isShowEdit;
    }
}
