/*
 * Re-styles every tab of the home tab bar for a newly selected position. Each tab with a custom
 * view and a NewTabDataBean tag gets its selected or unselected Lottie icon and text colour; any
 * other tab is left untouched.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.defianttech.diskdiggerpro.R;
import com.google.android.material.tabs.TabLayout;
import com.lorvaria.cleaner.home.data.NewTabDataBean;

/** Shows the home tab bar's new selection: the selected tab's icon and colour, the others' plain ones. */
public final class TabSwitchAnimator {
    private TabSwitchAnimator() {
    }

    public static void animate(TabLayout tabLayout, View tabContainer, int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null || tab.getCustomView() == null || !(tab.getTag() instanceof NewTabDataBean)) {
                continue;
            }
            NewTabDataBean bean = (NewTabDataBean) tab.getTag();
            View view = tab.getCustomView();
            LottieAnimationView icon = view.findViewById(R.id.tab_item_icon);
            TextView text = view.findViewById(R.id.tab_item_text);
            // Only the tab at position counts as selected. With position 2, tab 2 gets the
            // selected icon and colour; a position outside the tab range leaves every tab
            // unselected.
            boolean selected = i == position;
            LottieLoader.load(tabContainer.getContext(), icon, selected ? bean.getIconSelected() : bean.getIconUnSelect());
            text.setTextColor(ContextCompat.getColor(tabContainer.getContext(),
                    selected ? R.color.home_tab_text_selected : R.color.home_tab_text_normal));
        }
    }
}
