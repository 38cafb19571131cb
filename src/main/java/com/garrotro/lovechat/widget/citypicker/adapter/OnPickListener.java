package com.garrotro.lovechat.widget.citypicker.adapter;

import com.garrotro.lovechat.widget.citypicker.model.City;

/**
 * Callbacks of the city picker.
 */
public interface OnPickListener {
    /**
     * A city was tapped; the picker closes.
     */
    void onPick(int position, City data);

    /**
     * The user asked to locate; the app answers with CityPicker.locateComplete.
     */
    void onLocate();

    /**
     * The picker was closed without a pick.
     */
    void onCancel();
}
