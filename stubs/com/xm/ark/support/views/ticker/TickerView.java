// Stand-in for the ad SDK's ticker text view (ad SDK, not served): the served Robinhood ticker, which rolls each
// character to its new value; digits are its characters unless the layout names others.
package com.xm.ark.support.views.ticker;

import android.content.Context;
import android.util.AttributeSet;

import com.robinhood.ticker.TickerUtils;

public class TickerView extends com.robinhood.ticker.TickerView {
    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isCharacterListsSet()) {
            setCharacterLists(TickerUtils.provideNumberList());
        }
    }
}
