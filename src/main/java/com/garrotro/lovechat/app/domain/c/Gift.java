/*
 * Describes one gift and passes between Android components as a Parcelable. writeToParcel writes
 * the six fields in a fixed order, the protected Parcel constructor reads them back in that same
 * order, and CREATOR is the static hook Android uses to rebuild instances.
 */
package com.garrotro.lovechat.app.domain.c;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift of the gift list: id, name, icon, price in coins and an optional animation resource.
 * checked is the picker's selection.
 */
public class Gift implements Parcelable {
    private String id;
    private String name;
    private String icon;
    private int price;
    private String animation;
    /**
     * Written to the parcel too, so a picker's selection survives being passed to another screen.
     */
    private boolean checked;

    public Gift() {
    }

    /**
     * Must read id, name, icon, price, animation, checked in exactly the order writeToParcel
     * writes them; changing one side alone shifts and corrupts every later field.
     */
    protected Gift(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        price = in.readInt();
        animation = in.readString();
        // checked travels as one byte, 1 or 0; any nonzero byte reads back as true.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(price);
        dest.writeString(animation);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this static field by its name when unparceling; without it a Gift cannot be
     * read back from a Parcel.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel in) {
            return new Gift(in);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
