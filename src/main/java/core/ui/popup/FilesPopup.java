package core.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ui.listeners.OnEmptyListener;

/**
 * A full-window popup over the view it is attached to. The content sits in a panel with its own
 * color; around it the backdrop is drawn in the background color when dimming is on. A tap on
 * the backdrop, close, or an empty content list closes it.
 */
public class FilesPopup implements OnEmptyListener {

    private final FrameLayout backdrop;
    private final FrameLayout panel;
    private final PopupWindow window;
    private View anchor;
    private boolean dimBackground;
    private int backgroundColor = Color.TRANSPARENT;

    private FilesPopup(Context context) {
        backdrop = new FrameLayout(context);
        panel = new FrameLayout(context);
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);
        backdrop.addView(panel, params);
        panel.setClickable(true);
        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
        window = new PopupWindow(backdrop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        window.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    public static FilesPopup create(Context context) {
        return new FilesPopup(context);
    }

    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        backdrop.setBackgroundColor(dimBackground ? backgroundColor : Color.TRANSPARENT);
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        setDimBackground(dimBackground);
    }

    public void setContentColor(Integer color) {
        panel.setBackgroundColor(color);
    }

    public void attachTo(View anchor) {
        this.anchor = anchor;
    }

    public void setContent(View content) {
        panel.removeAllViews();
        panel.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show() {
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Returns false when the popup was not showing, so the caller can handle the event itself.
     */
    public boolean close(boolean animate) {
        if (!window.isShowing())
            return false;
        if (!animate) {
            window.setAnimationStyle(0);
            window.update();
        }
        window.dismiss();
        window.setAnimationStyle(android.R.style.Animation_Dialog);
        return true;
    }

    @Override
    public void onEmpty(boolean empty) {
        if (empty)
            close(true);
    }
}
