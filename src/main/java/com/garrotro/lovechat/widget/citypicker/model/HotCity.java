package com.garrotro.lovechat.widget.citypicker.model;

/**
 * A city shown in the hot-city row.
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
