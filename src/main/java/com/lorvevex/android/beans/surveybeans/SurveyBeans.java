/*
 * A mutable, Serializable holder for one question row: an int id, question text, a yes/no answer
 * string, and an education question with its status. It carries no JSON mapping, so its values
 * arrive only through the setters.
 */
package com.lorvevex.android.beans.surveybeans;

import java.io.Serializable;

public class SurveyBeans implements Serializable {
    /**
     * The fields are package-private, so code in this package can read them directly. idQuestion
     * is 0 and the strings are null until they are set.
     */
    int idQuestion;
    String questions, yesNoQuestion;

    String educationStatus, educationQuestion;

    public String getEducationStatus() {
        return educationStatus;
    }

    public void setEducationStatus(String educationStatus) {
        this.educationStatus = educationStatus;
    }

    public String getEducationQuestion() {
        return educationQuestion;
    }

    public void setEducationQuestion(String educationQuestion) {
        this.educationQuestion = educationQuestion;
    }

    public int getIdQuestion() {
        return idQuestion;
    }

    public void setIdQuestion(int idQuestion) {
        this.idQuestion = idQuestion;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getYesNoQuestion() {
        return yesNoQuestion;
    }

    public void setYesNoQuestion(String yesNoQuestion) {
        this.yesNoQuestion = yesNoQuestion;
    }

    public String getQuestions() {
        return questions;
    }
}
