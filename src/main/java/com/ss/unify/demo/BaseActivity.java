/*
 * Every ad screen shares this onCreate, so a subclass only names its layout and wires up its
 * views.
 */
package com.ss.unify.demo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the ad screens: sets getLayoutId() as the content view, then calls initView().
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // This must follow setContentView, because initView looks views up by id and they would be
        // null before the layout is set.
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
