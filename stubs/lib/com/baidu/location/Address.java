// Stand-in for Baidu location SDK Address (not served): the address parts of a BDLocation, as the setting gave them.
package com.baidu.location;

public final class Address {
    public final String address;
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String town;
    public final String street;

    Address(String address, String country, String province, String city, String district, String town,
            String street) {
        this.address = address;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.street = street;
    }
}
