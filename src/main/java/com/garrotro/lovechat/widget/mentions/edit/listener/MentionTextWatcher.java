/*
 * Keeps the mention ranges in step with edits, all from beforeTextChanged, while the old positions
 * are still valid. It strips color spans from the text about to be replaced. It drops the ranges
 * that isWrapped reports for the edited span and shifts ranges after the edit by the net length
 * change.
 */
package com.garrotro.lovechat.widget.mentions.edit.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.garrotro.lovechat.widget.mentions.edit.MentionEditText;
import com.garrotro.lovechat.widget.mentions.edit.util.RangeManager;
import com.garrotro.lovechat.widget.mentions.model.Range;

import java.util.Iterator;

/**
 * Description : @Person Watcher
 */

public class MentionTextWatcher implements TextWatcher {
    private final MentionEditText mEditText;
    private final RangeManager mRangeManager;

    public MentionTextWatcher(MentionEditText editText) {
        mEditText = editText;
        mRangeManager = editText.getRangeManager();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Editable editable = mEditText.getText();

        // A start at or past the current length is an append at the end, so no span removal or
        // range adjustment is done.
        if (start >= editable.length()) {
            return;
        }

        int startIndex = start;
        int endIndex = start + count;
        // This is the net length change. For example, replacing 2 characters with 5 gives +3,
        // which is then added to every range starting at or after the edited end.
        int lenIncrement = after - count;
        if (startIndex != endIndex) {
            //移除区间内的所有色值
            if (!mRangeManager.isEmpty()) {
                ForegroundColorSpan[] spans = editable.getSpans(start, start + count, ForegroundColorSpan.class);
                for (ForegroundColorSpan span : spans) {
                    editable.removeSpan(span);
                }
            }
        }

        Iterator<? extends Range> iterator = mRangeManager.iterator();
        while (iterator.hasNext()) {
            Range range = iterator.next();
            // Removal goes through the iterator so the manager's collection can be changed during
            // the loop. Ranges before the edit keep their positions.
            if (range.isWrapped(startIndex, endIndex)) {
                iterator.remove();
            } else if (range.getFrom() >= endIndex) {
                range.setOffset(lenIncrement);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
