/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.android.ybc.parent.bean;

public class OpenGameBean {
}
