/*
 * Declares an empty type with no fields and no methods beyond the default constructor.
 */
package com.android.ybc.parent.bean;

public class WxPayBean {
}
