/*
 * Walks the window's view tree depth first, children in index order, and clicks the first Button
 * whose text matches; the walk stops at that first match.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** Test helper: clicks the button that shows the given text. */
final class Views {
    static void click(Activity activity, String text) {
        View button = find(activity.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no button " + text);
        button.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares only the characters, so styled button text still matches plain
        // text.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
