/*
 * Forwards each dialog button click unchanged to onAppClick, which subclasses must implement.
 */
package com.garrotro.lovechat.app.i;

import android.content.DialogInterface;

public abstract class OnAppDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onAppClick(dialog, which);
    }

    protected abstract void onAppClick(DialogInterface dialog, int which);
}
