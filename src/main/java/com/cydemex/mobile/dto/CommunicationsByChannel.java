/*
 * Pairs one channel with a list of communications; unlike the other beans here it does not
 * implement Serializable.
 */
package com.cydemex.mobile.dto;

import java.util.List;

/**
 * Comunicaciones de un canal
 */
public class CommunicationsByChannel {
    private Channel channel;
    /**
     * Null until setData is called, since no empty list is created.
     */
    private List<Communication> data;



    public Channel getChannel() {
        return channel;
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
}
