/*
 * Wraps an input connection so that pressing delete beside a mention first selects the whole
 * mention, and a second press deletes that selection. Key-event deletes and one-character
 * deleteSurroundingText requests both go through sendKeyEvent. That method reads the range manager
 * taken from the editor and uses the editor's selected flag as state shared between presses.
 */
package com.garrotro.lovechat.widget.mentions.edit.listener;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.garrotro.lovechat.widget.mentions.edit.MentionEditText;
import com.garrotro.lovechat.widget.mentions.edit.util.RangeManager;
import com.garrotro.lovechat.widget.mentions.model.Range;

/**
 * Description : 输入Connection
 */

public class MentionInputConnection extends InputConnectionWrapper {
    private final MentionEditText mEditText;
    private final RangeManager mRangeManager;

    public MentionInputConnection(InputConnection target, boolean mutable, MentionEditText editText) {
        super(target, mutable);

        mEditText = editText;
        mRangeManager = mEditText.getRangeManager();
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only key-down deletes are handled here; key-up events and all other keys pass straight
        // through.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (mRangeManager == null) {
                return super.sendKeyEvent(event);
            }

            int selectionStart = mEditText.getSelectionStart();
            int selectionEnd = mEditText.getSelectionEnd();
            Range currentRange = mRangeManager.getRangeOfClosestMentionString(selectionStart, selectionEnd);
            if (currentRange == null) {
                //取消选中
                mEditText.setSelected(false);
                return super.sendKeyEvent(event);
            }

            //是否选中了当前内容
            if (!mEditText.isSelected() && selectionStart != currentRange.getFrom()) {
                mEditText.setSelected(true);
                mRangeManager.setLastSelectedRange(currentRange);
                setSelection(currentRange.getTo(), currentRange.getFrom());
                return true;
            }

            //取消选中
            mEditText.setSelected(false);
            return super.sendKeyEvent(event);
        }

        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // A one-character backward delete becomes a down/up delete key pair so it gets the same
        // mention handling as a hardware key. Because of the &&, the up event is sent only if the
        // down event returned true.
        if (beforeLength == 1 && afterLength == 0) {
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
