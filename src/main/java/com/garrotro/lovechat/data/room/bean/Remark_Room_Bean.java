/*
 * Plain holder of a remark name with two identifier fields.
 */
package com.garrotro.lovechat.data.room.bean;

public class Remark_Room_Bean {
    public String remark_id_im;
    public String remark_id;
    public String remark_name;
}
