package com.alveren.updata.call;

/**
 * Answers a value fetched for a report, such as the user id.
 */
public interface UpDataCall {

    void onResult(String value);
}
