/*
 * Supplies what an insertion into the mention text needs: its visible characters, display color
 * and format data.
 */
package com.garrotro.lovechat.widget.mentions.edit.listener;

import com.garrotro.lovechat.widget.mentions.model.FormatRange;

/**
 * Description : 插入的data
 */

public interface InsertData {
    CharSequence charSequence();

    int color();

    FormatRange.FormatData formatData();
}
