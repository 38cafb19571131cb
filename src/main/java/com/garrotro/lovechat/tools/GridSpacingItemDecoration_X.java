/*
 * Same spacing scheme as GridSpacingItemDecoration, with the column count fixed at two, for a
 * RecyclerView driven by PagerGridLayoutManager.
 */
package com.garrotro.lovechat.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.PagerGridLayoutManager;

/**
 * 分页网格列表间距（固定两列）
 */

public class GridSpacingItemDecoration_X extends RecyclerView.ItemDecoration {

   protected int mSpace = 10;
   private boolean mIncludeEdge = true;


   /**
    * @param space 间距
    */
   public GridSpacingItemDecoration_X(int space) {
      this.mSpace = space;
   }

   /**
    * @param space       间距
    * @param includeEdge 是否包含边距
    */
   public GridSpacingItemDecoration_X(int space, boolean includeEdge) {
      this.mSpace = space;
      mIncludeEdge = includeEdge;
   }


   @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

      // The cast requires a PagerGridLayoutManager; any other layout manager throws
      // ClassCastException here.
      PagerGridLayoutManager layoutManager = (PagerGridLayoutManager) parent.getLayoutManager();

      int spanCount = 2;
      int childPosition = parent.getChildLayoutPosition(view);
      // The column comes from position parity alone: even positions are in the left column, odd
      // positions in the right.
      int column = childPosition % spanCount;// ItemView 在 GridView 的列数
      // Example with mSpace 20: the left column gets 20 left and 10 right, and the right column 10
      // left and 20 right. That gives 20 between the columns and at both edges. Positions 0 and 1
      // also get 20 on top, and every item gets 20 at the bottom.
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
         // Without edges, the columns get 0/10 and 10/0, so only the middle gap of 20 remains.
         // Every position from 2 on gets mSpace on top.
         outRect.left = column * mSpace / spanCount;
         outRect.right = mSpace - (column + 1) * mSpace / spanCount;

         if (childPosition >= spanCount) {
            outRect.top = mSpace;
         }
      }
   }
}
