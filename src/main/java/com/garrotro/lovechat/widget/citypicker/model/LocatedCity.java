package com.garrotro.lovechat.widget.citypicker.model;

/**
 * The city the app located; shown in the first row of the picker.
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
