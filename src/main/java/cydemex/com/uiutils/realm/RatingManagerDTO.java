/*
 * A Realm model with a single date field, read and written through RatingManagerDAO.
 */
package cydemex.com.uiutils.realm;

import io.realm.RealmObject;

import java.util.Date;

public class RatingManagerDTO extends RealmObject {

    private Date limitDateToAsk;

    public Date getLimitDateToAsk() {
        return limitDateToAsk;
    }

    public void setLimitDateToAsk(Date limitDateToAsk) {
        this.limitDateToAsk = limitDateToAsk;
    }
}
