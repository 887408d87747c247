package co.gov.lantera.views.items;

import android.view.View;
import android.widget.TextView;

import co.gov.lantera.R;

import com.airbnb.epoxy.l;
import com.airbnb.epoxy.n;

import cydemex.com.uiutils.realm.TranslationDAO;

public abstract class DeviceUserModelBase extends n<DeviceUserModelBase.DeviceUserHolder> {
    String name;
    String state;
    int stateColor;

    @Override
    public void a(DeviceUserHolder holder) {
        // The label comes from TranslationDAO, keyed by the R.string.state text read through the
        // view's own Context.
        holder.stateText.setText(TranslationDAO.getInstance().getTextByCode(holder.stateText.getContext().getString(R.string.state)));
        holder.nameText.setText(name);
        holder.stateValueText.setText(state);
        // setTextColor takes a resolved color value, so stateColor must not be a color resource
        // id.
        holder.stateValueText.setTextColor(stateColor);
    }

    static class DeviceUserHolder extends l {
        private TextView nameText;
        private TextView stateValueText;
        private TextView stateText;

        @Override
        protected void a(View itemView) {
            nameText = itemView.findViewById(R.id.tv_name);
            stateValueText = itemView.findViewById(R.id.tv_state_value);
            stateText = itemView.findViewById(R.id.tv_state);
        }
    }
}
