/*
 * Supplies the holder for a row whose layout has no views to look up, so bindView does nothing.
 */
package co.gov.lantera.views.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class LineModelBase extends EpoxyModelWithHolder<LineModelBase.LineHolder> {

    static class LineHolder extends EpoxyHolder {
        @Override
        protected void bindView(View itemView) {
        }
    }
}
