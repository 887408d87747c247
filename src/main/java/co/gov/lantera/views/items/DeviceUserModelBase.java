/*
 * Holds a row's name, state text and state colour and writes them into three text views on bind;
 * the holder finds those views once by id.
 */
package co.gov.lantera.views.items;

import android.view.View;
import android.widget.TextView;

import co.gov.lantera.R;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import cydemex.com.uiutils.realm.TranslationDAO;

public abstract class DeviceUserModelBase extends EpoxyModelWithHolder<DeviceUserModelBase.DeviceUserHolder> {
    String name;
    String state;
    int stateColor;

    @Override
    public void bind(DeviceUserHolder holder) {
        // The label comes from TranslationDAO, which receives the string resource as a lookup code
        // rather than the text being shown directly.
        holder.stateText.setText(TranslationDAO.getInstance().getTextByCode(holder.stateText.getContext().getString(R.string.state)));
        holder.nameText.setText(name);
        holder.stateValueText.setText(state);
        // stateColor is a packed colour int; left at 0 it is fully transparent.
        holder.stateValueText.setTextColor(stateColor);
    }

    static class DeviceUserHolder extends EpoxyHolder {
        private TextView nameText;
        private TextView stateValueText;
        private TextView stateText;

        @Override
        protected void bindView(View itemView) {
            nameText = itemView.findViewById(R.id.tv_name);
            stateValueText = itemView.findViewById(R.id.tv_state_value);
            stateText = itemView.findViewById(R.id.tv_state);
        }
    }
}
