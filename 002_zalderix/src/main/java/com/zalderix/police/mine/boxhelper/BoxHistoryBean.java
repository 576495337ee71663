package com.zalderix.police.mine.boxhelper;

/**
 * One install task of a box, as /box/listTask lists it. peizhiState or hongniState "1" means the
 * install succeeded; sensitivePerson is the JSON text of the archive made for the phone, if any.
 */
public class BoxHistoryBean {
    private String id;
    private String phone;
    private String peizhiState;
    private String hongniState;
    private String intime;
    private String os;
    private String sensitivePerson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPeizhiState() {
        return peizhiState;
    }

    public void setPeizhiState(String peizhiState) {
        this.peizhiState = peizhiState;
    }

    public String getHongniState() {
        return hongniState;
    }

    public void setHongniState(String hongniState) {
        this.hongniState = hongniState;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSensitivePerson() {
        return sensitivePerson;
    }

    public void setSensitivePerson(String sensitivePerson) {
        this.sensitivePerson = sensitivePerson;
    }
}
