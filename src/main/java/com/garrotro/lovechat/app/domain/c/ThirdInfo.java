package com.garrotro.lovechat.app.domain.c;

/**
 * qq_info / wx_info reply: whether the QQ or WeChat account is registered (is_reg 1), its id, name
 * and head image.
 */
public class ThirdInfo {
    private int is_reg;
    private String id;
    private String name;
    private String head_image;

    public int getIs_reg() {
        return is_reg;
    }

    public void setIs_reg(int is_reg) {
        this.is_reg = is_reg;
    }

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

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }
}
