package co.gov.lantera.views.items;

import android.view.View;

import com.airbnb.epoxy.l;
import com.airbnb.epoxy.n;

/**
 * Row with no data of its own; its holder looks up no views.
 */
public abstract class LineModelBase extends n<LineModelBase.LineHolder> {

    static class LineHolder extends l {
        @Override
        protected void a(View itemView) {
        }
    }
}
