package com.obraren.tool.base.live;

import androidx.lifecycle.MutableLiveData;

/** The app's observable value holder: a MutableLiveData. */
public class Live<T> extends MutableLiveData<T> {
    public Live() {
        super();
    }

    /** Observes the value while the owner is alive (Kotlin callers pass a lambda). */
    public void observeValue(androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onValue) {
        observe(owner, onValue::invoke);
    }
}
