/*
 * Ties a presenter's lifetime to an activity. The subclass builds it in createPresenter, and
 * onResume, onPause and onDestroy pass each event on to it while it is non-null.
 */
package com.lorvaria.base.base.activity;

import android.os.Bundle;

import unnamed.BasePresenter;

public abstract class BaseSimpleActivity<T extends BasePresenter> extends BaseActivity {

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so the presenter already exists while the base activity's
        // onCreate runs.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Dropped after destroy so the activity stops holding a presenter that has been torn
            // down.
            presenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    public abstract T createPresenter();
}
