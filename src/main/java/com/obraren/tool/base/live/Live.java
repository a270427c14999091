package com.obraren.tool.base.live;

import androidx.lifecycle.MutableLiveData;

/** The app's observable value holder: a MutableLiveData. */
public class Live<T> extends MutableLiveData<T> {
    public Live() {
        super();
    }
}
