package com.zalderix.police.DB.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A surrounding-cells query as a web page hands it over: operator, format (network type), range in
 * metres, address and the point (lng, lat). It travels to the query screen as the "JzBean" extra.
 */
public class JzQBean implements Parcelable {
    private String operator;
    private String format;
    private String range;
    private String address;
    private double lng;
    private double lat;

    public JzQBean(String operator, String format, String range, String address, double lng, double lat) {
        this.operator = operator;
        this.format = format;
        this.range = range;
        this.address = address;
        this.lng = lng;
        this.lat = lat;
    }

    protected JzQBean(Parcel in) {
        operator = in.readString();
        format = in.readString();
        range = in.readString();
        address = in.readString();
        lng = in.readDouble();
        lat = in.readDouble();
    }

    public static final Creator<JzQBean> CREATOR = new Creator<JzQBean>() {
        @Override
        public JzQBean createFromParcel(Parcel in) {
            return new JzQBean(in);
        }

        @Override
        public JzQBean[] newArray(int size) {
            return new JzQBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operator);
        dest.writeString(format);
        dest.writeString(range);
        dest.writeString(address);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOperator() {
        return operator;
    }

    public String getFormat() {
        return format;
    }

    public String getRange() {
        return range;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
