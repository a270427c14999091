// Stand-in for the ad SDK's own pages (agreement, policy, feedback, settings, account deletion,
// debug): a plain page showing which page was asked for, with a back action.
package com.xm.ark.support.functions;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class FunctionPageActivity extends Activity {
    public static final String EXTRA_PAGE = "page";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra(EXTRA_PAGE));
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
