// Stand-in for the old support library's android.support.v4.view.ViewCompat (not served by Maven
// Central), which SlidingUpPanelLayout 3.4.0 still calls: the members it calls, over View.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    public static boolean canScrollHorizontally(View view, int direction) {
        return view.canScrollHorizontally(direction);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
