/*
 * Turns a character sequence into a styled Spanned result for display.
 */
package com.garrotro.lovechat.widget.mentions.text.listener;

import android.text.Spanned;

/**
 * Description : 转码后的
 */

public interface ParserConverter {
    Spanned convert(CharSequence charSequence);
}
