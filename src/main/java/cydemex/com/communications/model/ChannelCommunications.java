/*
 * Groups one channel with its communications so the pair can be shown as a list item. Name,
 * description, image and color come from the channel, the count comes from the unread
 * communications, and the date is set separately.
 */
package cydemex.com.communications.model;

import com.cydemex.mobile.dto.Channel;
import com.cydemex.mobile.dto.Communication;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import cydemex.com.uiutils.screen.ItemModel;

public class ChannelCommunications implements Serializable, ItemModel {

    private Channel channel;
    private List<Communication> data;
    private Date date;

    public ChannelCommunications() {
    }

    public ChannelCommunications(Channel channel, List<Communication> data) {
        this.channel = channel;
        this.data = data;
    }

    /**
     * Two instances are equal when their channels are equal, whatever their lists or dates; any
     * other object is compared by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ChannelCommunications) {
            ChannelCommunications channelCommunications = (ChannelCommunications) o;
            return getChannel().equals(channelCommunications.getChannel());
        }
        return super.equals(o);
    }

    /**
     * A constant hash keeps it consistent with the channel-only equals, since every instance
     * hashes alike.
     */
    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String getName() {
        return channel.getName();
    }

    @Override
    public String getDescription() {
        return channel.getDescription();
    }

    @Override
    public String getImage() {
        return channel.getIcon();
    }

    /**
     * Counts communications whose read flag is false, so three unread gives "3", while zero gives
     * null rather than "0".
     */
    @Override
    public String getAlternativeCount() {
        int unreadCount = 0;
        for (Communication item : data) {
            if (!item.isReaded()) {
                unreadCount++;
            }
        }
        return unreadCount > 0 ? String.valueOf(unreadCount) : null;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String getColor() {
        return channel.getColor();
    }

    public Channel getChannel() {
        return channel;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<Communication> getData() {
        return data;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setData(List<Communication> data) {
        this.data = data;
    }

    @Override
    public List<Communication> getDataList() {
        return data;
    }
}
