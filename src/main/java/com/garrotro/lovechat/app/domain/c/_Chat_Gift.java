/*
 * Gift chat message whose fields Gson maps to extra_-prefixed keys through @SerializedName. The
 * seven-arg constructor passes ownType and the fixed type "gift" to the superclass, copies the
 * gift details and sets is_kuaiai_gift to "1". The nine-arg form runs the seven-arg one first,
 * then adds the sender and receiver ids.
 */
package com.garrotro.lovechat.app.domain.c;

import com.google.gson.annotations.SerializedName;

public class _Chat_Gift extends _Chat_Base {

    @SerializedName("extra_from_name")
    private String fromName;
    @SerializedName("extra_to_name")
    private String toName;
    /**
     * 礼物价格
     */
    @SerializedName("extra_credit")
    private int price;
    @SerializedName("extra_gift_count")
    private int count;
    @SerializedName("extra_gift_icon")
    private String url;
    @SerializedName("extra_gift_name")
    private String name;
    /**
     * With no annotation, Gson uses the field name extra_gift_id itself as the key; extra_gift_res
     * works the same way.
     */
    private String extra_gift_id;
    @SerializedName("extra_to_id")
    private String toNameId;
    /**
     * Unlike toNameId, this field has no annotation, so its key is the field name fromNameId
     * rather than an extra_ form.
     */
    private String fromNameId;
    private String extra_gift_res;
    /**
     * Set to "1" only by the seven-arg constructor, and so also by the nine-arg one. The no-arg
     * constructor leaves it null, and no accessor reads or writes it.
     */
    private String is_kuaiai_gift;//是否是礼物
    public String getExtra_gift_id() {
        return extra_gift_id;
    }
    public void setExtra_gift_id(String extra_gift_id) {
        this.extra_gift_id = extra_gift_id;
    }
    public String getExtra_gift_res() {
        return extra_gift_res;
    }
    public void setExtra_gift_res(String extra_gift_res) {
        this.extra_gift_res = extra_gift_res;
    }
    public String getFromNameId() {
        return fromNameId;
    }

    public void setFromNameId(String fromNameId) {
        this.fromNameId = fromNameId;
    }

    public String getToNameId() {
        return toNameId;
    }

    public void setToNameId(String toNameId) {
        this.toNameId = toNameId;
    }

    public _Chat_Gift() {
        super();
    }

    public _Chat_Gift(int ownType, String url, String name, String fromName, String toName, int price, int count) {
        super(ownType, "gift");
        this.url = url;
        this.name = name;
        this.fromName = fromName;
        this.toName = toName;
        this.price = price;
        this.count = count;
        this.is_kuaiai_gift = "1";
    }

    /**
     * this(...) must come first, so the flag and gift details are set before the two ids are
     * added.
     */
    public _Chat_Gift(int ownType, String url, String name, String fromName, String toName, int price, int count,String fromNameId,String toNameId) {
        this(ownType, url, name, fromName, toName, price, count);
        this.fromNameId = fromNameId;
        this.toNameId = toNameId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getContent and setContent read and write fromName, so setting the content also changes what
     * getFromName returns.
     */
    public String getContent() {
        return fromName;
    }

    public void setContent(String fromName) {
        this.fromName = fromName;
    }
}
