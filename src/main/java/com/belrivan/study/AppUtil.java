package com.belrivan.study;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

public class AppUtil {
    /**
     * Both overloads open the same file in private mode, so activities and services share one
     * preference store.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("com.belrivan.androidmetro.sp.global", Context.MODE_PRIVATE);
    }
    public static SharedPreferences getSharedPreferences(Service context) {
        return context.getSharedPreferences("com.belrivan.androidmetro.sp.global", Context.MODE_PRIVATE);
    }
}
