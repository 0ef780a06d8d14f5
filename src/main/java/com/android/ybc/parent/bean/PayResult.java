package com.android.ybc.parent.bean;

/**
 * Result of Alipay's PayTask.pay, a text like resultStatus={9000};memo={...};result={...}.
 * resultStatus 9000 means paid, 8000 still being confirmed.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        String prefix = "resultStatus={";
        int start = rawResult.indexOf(prefix);
        if (start < 0) {
            return;
        }
        start += prefix.length();
        int end = rawResult.indexOf('}', start);
        if (end >= start) {
            resultStatus = rawResult.substring(start, end);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
