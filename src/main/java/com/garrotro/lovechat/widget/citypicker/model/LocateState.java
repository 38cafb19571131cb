package com.garrotro.lovechat.widget.citypicker.model;

/**
 * State of the located-city row, as passed to CityPicker.locateComplete.
 */
public class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;
}
