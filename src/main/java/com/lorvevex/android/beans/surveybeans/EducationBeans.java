/*
 * A plain mutable holder that pairs a question string and a status string with an int position. It
 * has no Gson annotations and is not Serializable, so it gets its values only through its setters.
 */
package com.lorvevex.android.beans.surveybeans;

public class EducationBeans {

    String questionsEducation,educationQuestionStatus;
    /**
     * Holds 0 until setIdPosition is called.
     */
    int idPosition;

    public String getQuestionsEducation() {
        return questionsEducation;
    }

    public void setQuestionsEducation(String questionsEducation) {
        this.questionsEducation = questionsEducation;
    }

    public int getIdPosition() {
        return idPosition;
    }

    public String getEducationQuestionStatus() {
        return educationQuestionStatus;
    }

    public void setEducationQuestionStatus(String educationQuestionStatus) {
        this.educationQuestionStatus = educationQuestionStatus;
    }

    public void setIdPosition(int idPosition) {
        this.idPosition = idPosition;
    }


}
