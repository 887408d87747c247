package com.cydemex.mobile.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Payload of a calendar action: the event's name and its start and end.
 */
public class CalendarEvent implements Serializable {
    private String name;
    private Date from;
    private Date to;

    public String getName() {
        return name;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }
}
