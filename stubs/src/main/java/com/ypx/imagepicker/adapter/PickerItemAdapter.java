// Stand-in for YImagePicker's com.ypx.imagepicker.adapter.PickerItemAdapter (YImagePicker is not
// served): the picker grid: an optional camera cell, then one cell per image, made by the
// presenter's PickerUiProvider.
package com.ypx.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerItemView;

import java.util.ArrayList;
import java.util.List;

public class PickerItemAdapter extends RecyclerView.Adapter<PickerItemAdapter.ItemViewHolder> {

    private static final int ITEM_TYPE_CAMERA = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private final List<ImageItem> images = new ArrayList<>();
    private final List<ImageItem> selectList;
    private final BaseSelectConfig selectConfig;
    private final IPickerPresenter presenter;
    private final PickerUiProvider uiProvider;
    private OnActionResult onActionResult;

    public PickerItemAdapter(List<ImageItem> selectList, List<ImageItem> images, BaseSelectConfig selectConfig,
                             IPickerPresenter presenter, PickerUiProvider uiProvider) {
        this.selectList = selectList;
        this.images.addAll(images);
        this.selectConfig = selectConfig;
        this.presenter = presenter;
        this.uiProvider = uiProvider;
    }

    public void refreshData(List<ImageItem> items) {
        images.clear();
        images.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnActionResult(OnActionResult onActionResult) {
        this.onActionResult = onActionResult;
    }

    private boolean hasCamera() {
        return selectConfig.isShowCamera();
    }

    @Override
    public int getItemViewType(int position) {
        return hasCamera() && position == 0 ? ITEM_TYPE_CAMERA : ITEM_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return images.size() + (hasCamera() ? 1 : 0);
    }

    public ImageItem getItem(int position) {
        int index = hasCamera() ? position - 1 : position;
        return index >= 0 && index < images.size() ? images.get(index) : null;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickerItemView itemView = uiProvider.getItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == ITEM_TYPE_CAMERA) {
            View camera = itemView.getCameraView(selectConfig, presenter);
            itemView.removeAllViews();
            itemView.addView(camera, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_CAMERA) {
            holder.itemView.setOnClickListener(v -> {
                if (onActionResult != null) {
                    onActionResult.onClickCamera();
                }
            });
            return;
        }
        final ImageItem item = getItem(position);
        PickerItemView itemView = holder.pickerItemView;
        itemView.initItem(item, presenter, selectConfig);
        int index = selectList.indexOf(item);
        itemView.enableItem(item, index >= 0, index);
        itemView.setOnClickListener(v -> {
            if (onActionResult != null) {
                onActionResult.onClickItem(item, false);
            }
        });
        View checkBox = itemView.getCheckBoxView();
        if (checkBox != null) {
            checkBox.setOnClickListener(v -> {
                if (onActionResult != null) {
                    onActionResult.onClickItem(item, true);
                }
            });
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final PickerItemView pickerItemView;

        ItemViewHolder(PickerItemView itemView) {
            super(itemView);
            this.pickerItemView = itemView;
        }
    }

    public interface OnActionResult {
        void onClickItem(ImageItem item, boolean isClickCheckBox);

        void onClickCamera();
    }
}
