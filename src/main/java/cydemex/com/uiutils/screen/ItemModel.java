/*
 * Describes one displayable item through getters for text, color, image, date, a count string and
 * a raw list; serializable.
 */
package cydemex.com.uiutils.screen;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface ItemModel extends Serializable {

    String getName();

    String getDescription();

    String getColor();

    String getImage();

    Date getDate();

    String getAlternativeCount();

    List getDataList();

}
