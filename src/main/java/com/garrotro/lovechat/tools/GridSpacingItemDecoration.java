/*
 * Item decoration that spaces a GridLayoutManager grid evenly. It splits mSpace between
 * neighbouring columns according to each item's column, with or without outer margins.
 */
package com.garrotro.lovechat.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表间距
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

   protected int mSpace = 10;
   private boolean mIncludeEdge = true;


   /**
    * @param space 间距
    */
   public GridSpacingItemDecoration(int space) {
      this.mSpace = space;
   }

   /**
    * @param space       间距
    * @param includeEdge 是否包含边距
    */
   public GridSpacingItemDecoration(int space, boolean includeEdge) {
      this.mSpace = space;
      mIncludeEdge = includeEdge;
   }


   @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

      // The cast requires a GridLayoutManager; any other layout manager throws ClassCastException
      // here.
      GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

      int spanCount = layoutManager.getSpanCount();
      int childPosition = parent.getChildLayoutPosition(view);
      int column = childPosition % spanCount;// ItemView 在 GridView 的列数
      // Example with spanCount 3 and mSpace 30: the columns get left/right 30/10, 20/20 and 10/30.
      // Every gap between items is then 10 + 20 = 30, and both outer edges are 30. Only the first
      // row gets a top margin, while every item gets a bottom one.
      if (mIncludeEdge) {
         // 中间的间距 = space - column * (space / spanCount)
         // 根据列数left(0, 1, 2, ...) spanCount是设置的格列数

         outRect.left = mSpace - column * mSpace / spanCount;
         outRect.right = (column + 1) * mSpace / spanCount;
         if (childPosition < spanCount) {
            outRect.top = mSpace;
         }
         outRect.bottom = mSpace;
      } else {
         // Without edges, the same numbers give 0/20, 10/10 and 20/0. The outer sides get nothing,
         // and rows after the first get mSpace on top, with no bottom margin.
         outRect.left = column * mSpace / spanCount;
         outRect.right = mSpace - (column + 1) * mSpace / spanCount;

         if (childPosition >= spanCount) {
            outRect.top = mSpace;
         }
      }
   }
}
