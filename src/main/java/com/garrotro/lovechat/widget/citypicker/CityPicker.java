/*
 * Collects picker options through chained setters and, in show(), copies them into a new
 * CityPickerDialogFragment added under the fixed tag TAG. locateComplete later finds that same
 * fragment by the tag and pushes a location result into it. The fragment manager is held weakly,
 * so both calls do nothing once it has been collected. Options are read only when show() runs, so
 * setters called afterwards do not reach a picker already on screen.
 */
package com.garrotro.lovechat.widget.citypicker;

import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrotro.lovechat.widget.citypicker.adapter.OnPickListener;
import com.garrotro.lovechat.widget.citypicker.model.HotCity;
import com.garrotro.lovechat.widget.citypicker.model.LocatedCity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Entry of the city picker: configure with the setters, then show(). The picker is a full-screen
 * dialog fragment; locateComplete updates the one that is showing.
 */
public class CityPicker {
    /**
     * Both show() and locateComplete look the picker up by this tag, so locateComplete reaches
     * only a picker added by show() on the same fragment manager.
     */
    private static final String TAG = "CityPicker";

    private WeakReference<FragmentManager> mFragmentManager;

    private boolean enableAnim;
    private int mAnimStyle;
    private LocatedCity mLocation;
    private List<HotCity> mHotCities;
    private OnPickListener mOnPickListener;

    private CityPicker(FragmentManager fragmentManager) {
        mFragmentManager = new WeakReference<>(fragmentManager);
    }

    public static CityPicker from(Fragment fragment) {
        // Uses the fragment's child manager, so the picker belongs to that fragment rather than to
        // its activity.
        return new CityPicker(fragment.getChildFragmentManager());
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    public CityPicker setAnimationStyle(@StyleRes int animStyle) {
        this.mAnimStyle = animStyle;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        this.mLocation = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.mHotCities = data;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
        return this;
    }

    public void show() {
        FragmentManager fm = mFragmentManager.get();
        if (fm == null) return;
        FragmentTransaction ft = fm.beginTransaction();
        // A picker still registered under the tag is removed in its own committed transaction, and
        // a new transaction is then started for the replacement.
        final Fragment prev = fm.findFragmentByTag(TAG);
        if (prev != null) {
            ft.remove(prev).commit();
            ft = fm.beginTransaction();
        }
        // The add is recorded on the back stack, so popping the back stack removes the picker.
        ft.addToBackStack(null);
        // enableAnim goes to newInstance, which stores it in the fragment's arguments; the other
        // options are handed over as plain setter calls.
        final CityPickerDialogFragment cityPickerFragment = CityPickerDialogFragment.newInstance(enableAnim);
        cityPickerFragment.setLocatedCity(mLocation);
        cityPickerFragment.setHotCities(mHotCities);
        cityPickerFragment.setAnimationStyle(mAnimStyle);
        cityPickerFragment.setOnPickListener(mOnPickListener);
        cityPickerFragment.show(ft, TAG);
    }

    /**
     * Reports the located city to the picker that is showing.
     *
     * @param state a LocateState value (SUCCESS 132, FAILURE 321)
     */
    public void locateComplete(LocatedCity location, int state) {
        FragmentManager fm = mFragmentManager.get();
        if (fm == null) return;
        // The cast assumes whatever sits under TAG was added by show(); when no picker is found,
        // the result is dropped.
        CityPickerDialogFragment fragment = (CityPickerDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.locationChanged(location, state);
        }
    }
}
