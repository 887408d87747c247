/*
 * Adapts one communication action to a list item, taking its text from the action's data and its
 * date from the action's payload. The name stays null because nothing here sets it.
 */
package cydemex.com.communications.model;

import com.cydemex.mobile.dto.CommunicationAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cydemex.com.uiutils.screen.ItemModel;

public class UserComments implements ItemModel {

    private CommunicationAction action = null;

    private String name = null;

    public UserComments(CommunicationAction action) {
        this.action = action;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getDescription() {
        return action.getData();
    }

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public String getAlternativeCount() {
        return null;
    }

    /**
     * The payload is parsed as day-month and time with no year, so "05-03 14:30" gives 5 March
     * 14:30 of 1970 in the default time zone; an unparsable payload is printed and null is
     * returned.
     */
    @Override
    public Date getDate() {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM HH:mm");
        try {
            date = simpleDateFormat.parse(action.getPayload());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public String getColor() {
        return null;
    }

    @Override
    public List getDataList() {
        return null;
    }

    public Long getUserId() {
        return action.getUser();
    }
}
