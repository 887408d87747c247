/*
 * Describes one poll question with its list of answers and a flag for allowing several answers, as
 * a serializable bean.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pregunta
 * Depende de la encuesta
 * Una encueta tiene preguntas
 * Las preguntas tienen respuestas
 */
public class PollQuestion implements Serializable {

    private Long id;

    private String description;

    /**
     * Created empty with the object; getAnswers returns this live list.
     */
    private List<PollAnswer> answers = new ArrayList<PollAnswer>();

    /**
     * Stored only; nothing here limits how many answers have their value flag set when this is
     * false.
     */
    private boolean multiple;

    public PollQuestion(){}

    public final List<PollAnswer> getAnswers() {
        return answers;
    }

    public final String getDescription() {
        return description;
    }

    public final Long getId() {
        return id;
    }

    public final boolean isMultiple() {
        return multiple;
    }


    public final void setAnswers(List<PollAnswer> answers) {
        this.answers = answers;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    
}
