/*
 * Stand-in for Firebase Performance's OkHttp wrapper: the library reports network timings to
 * Google's servers, which this host lacks. Only the member the app calls: it runs the call.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
