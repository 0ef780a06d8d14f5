/*
 * Holds the base addresses that request paths are appended to.
 */
package com.android.ybc.parent.http;

public class Url {

    public static String  http = "https://app.example/";
    /**
     *  H5地址
     */
    public static String  BaseH5Url =  "https://report.example/";
}
