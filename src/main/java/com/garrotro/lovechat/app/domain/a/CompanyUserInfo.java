/*
 * Holds one company user's profile and counters as a mutable bean with a plain getter and setter
 * per field. Gson's SerializedName binds the user_sn JSON key to the sn field. The other fields
 * carry their JSON names directly, and the underscores stay in both the field and accessor names.
 * A paged list of CompanyUserInfoRecord entries sits alongside the int counters, which read 0
 * until set.
 */
package com.garrotro.lovechat.app.domain.a;

import com.google.gson.annotations.SerializedName;

public class CompanyUserInfo {

    /**
     * Gson reads and writes this field under the key user_sn. Renaming the field keeps the wire
     * name unchanged, but editing the annotation changes it.
     */
    @SerializedName("user_sn")
    private String sn;
    private String name;
    private String head_img;
    private String company_name;
    private int position;
    private String local_name;
    private String phone;
    private int records;
    private int visit;
    private int history;
    private int deal;
    private int clients;
    /**
     * Kept as an int, so values other than 0 and 1 are stored unchanged; the setter does no check.
     */
    private int is_certificate;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLocal_name() {
        return local_name;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public int getHistory() {
        return history;
    }

    public void setHistory(int history) {
        this.history = history;
    }

    public int getDeal() {
        return deal;
    }

    public void setDeal(int deal) {
        this.deal = deal;
    }

    public int getClients() {
        return clients;
    }

    public void setClients(int clients) {
        this.clients = clients;
    }

    /**
     * Declared after the accessors, but Gson matches keys by name, so this position does not
     * change how the field is read or written.
     */
    private PageList<CompanyUserInfoRecord> records_list;

    /**
     * Returns the stored reference itself, so changes made through the returned list are seen by
     * this object. The result is null until setRecords_list runs.
     */
    public PageList<CompanyUserInfoRecord> getRecords_list() {{
        return records_list;
    }
    }

    public void setRecords_list(PageList<CompanyUserInfoRecord> records_list) {
        this.records_list = records_list;
    }

    public int getIs_certificate() {
        return is_certificate;
    }

    public void setIs_certificate(int is_certificate) {
        this.is_certificate = is_certificate;
    }
}
