/*
 * Builds the formatted form of plain text by replacing each stored format range with its converted
 * text, while copying the text between ranges unchanged. The stored ranges are sorted in place by
 * their natural ordering and walked in that order. Each range's end becomes the start of the next
 * copied gap.
 */
package com.garrotro.lovechat.widget.mentions.edit.util;

import com.garrotro.lovechat.widget.mentions.model.FormatRange;
import com.garrotro.lovechat.widget.mentions.model.Range;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Description : 图片区域数据管理
 */

public class FormatRangeManager extends RangeManager {
    /**
     * 获取图片文本
     *
     * @param text 原始文本
     * @return formatText
     */
    public CharSequence getFormatCharSequence(String text) {
        if (isEmpty()) {
            return text;
        }

        ArrayList<FormatRange> list = get();
        Collections.sort(list);
        int lastEnd = 0;
        StringBuilder builder = new StringBuilder("");
        for (Range range : list) {
            if (range instanceof FormatRange) {
                FormatRange.FormatData convert = ((FormatRange) range).getConvert();
                // Take ranges [2,5) and [8,10) in a 12-character text. The result is text[0,2),
                // then convert one, then text[5,8), then convert two, then text[10,12), appended
                // after the loop.
                CharSequence originCharSequence = text.substring(lastEnd, range.getFrom());
                builder.append(originCharSequence);

                CharSequence charSequence = convert.formatCharSequence();
                builder.append(charSequence);
                lastEnd = range.getTo();
            }
        }

        builder.append(text.substring(lastEnd));
        return builder.toString();
    }
}
