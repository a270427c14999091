package unnamed;

import android.view.View;

public interface ViewPredicate {

    /**
     * Test whether this predicate can handle the given {@link View}.
     *
     * @param view The View to test
     * @return Whether this predicate can handle the View
     */
    boolean canHandleView(View view);

    /**
     * Test whether the given {@link View} can be dismissed by the user.
     *
     * @param view The View to test
     * @return Whether the user can dismiss the View
     */
    boolean canDismissView(View view);

}
