/*
 * Groups the data a gift pop-up works with: a PersonInfoDetail, a list of Gift entries and a long
 * price. Each has a plain getter and setter with no checks, so the references stay null and price
 * stays 0 until set.
 */
package com.garrotro.lovechat.app.domain.c;

import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;

import java.util.List;

public class _GiftPopData {
    private PersonInfoDetail personInfoDetail;
    private List<Gift> giftList;
    private long price;

    public PersonInfoDetail getPersonInfoDetail() {
        return personInfoDetail;
    }

    public void setPersonInfoDetail(PersonInfoDetail personInfoDetail) {
        this.personInfoDetail = personInfoDetail;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
