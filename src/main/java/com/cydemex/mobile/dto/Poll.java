/*
 * Describes a poll with a name, a description and an ordered list of questions, as a serializable
 * bean.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Encuesta
 * Depende de la comunicación
 */
public class Poll implements Serializable {

    private Long id;
    private String name;
    private String description;
    /**
     * Created empty with the object, and getQuestions returns this live list rather than a copy.
     */
    private List<PollQuestion> questions = new ArrayList<PollQuestion>();

    public Poll(){}

    public final String getDescription() {
        return description;
    }

    public final Long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final List<PollQuestion> getQuestions() {
        return questions;
    }


    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the list reference outright; a null argument is stored as is.
     */
    public final void setQuestions(List<PollQuestion> questions) {
        this.questions = questions;
    }

}
