// Stand-in for Baidu map SDK CoordType (not served): the coordinate types the app names.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
