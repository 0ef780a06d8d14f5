/*
 * Holds the reply to creating an order: a code, a message and a data list whose first element's
 * payMap carries the fields a payment request needs, for Alipay and for WeChat Pay. All payment
 * values are kept as strings and read through getters only.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of creating an order (ybk-user-parents/openVip and the goods orders); payMap holds what
 * Alipay or WeChat Pay need.
 */
public class WeChatPayBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private PayMapBean payMap;

        public PayMapBean getPayMap() {
            return payMap;
        }

        public static class PayMapBean {

            /**
             * Alipay order string.
             */
            private String orderInfo;
            /**
             * The six fields a WeChat Pay request is built from, held as text (timestamp
             * included), so they can be passed on without conversion.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getOrderInfo() {
                return orderInfo;
            }

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
