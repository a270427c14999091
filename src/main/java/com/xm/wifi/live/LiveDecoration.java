package com.xm.wifi.live;

import androidx.lifecycle.MutableLiveData;

/** LiveData that the WiFi view models post their values to. */
public class LiveDecoration<T> extends MutableLiveData<T> {
}
