/*
 * Mutable holder for one question, filled through its setters and read back through its getters.
 * Nothing is checked, so an unset choice or answer stays null and an unset number stays 0. The
 * verse is kept as a Verse object rather than as text, and toString is the only member that reads
 * several fields at once.
 */
package com.bridevik.bibleversequiz.helper;

/**
 * One quiz question: the verse asked about, the answer text and up to six choices. answered and
 * userAnswer (the chosen position, 0 for A up to 5 for F) are kept so Next and Previous can show
 * a question again as it was confirmed.
 */
public class Question {

    private int id;

    private Verse questionVerse;

    private String answer;

    private String choiceA;

    private String choiceB;

    private String choiceC;

    private String choiceD;

    private String choiceE;

    private String choiceF;

    private boolean asked;

    /**
     * Starts false, so a new question counts as unconfirmed until setAnswered(true) is called.
     */
    private boolean answered;

    /**
     * Starts at 0, the same value as position A, so it names a real choice only while answered is
     * true.
     */
    private int userAnswer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Verse getQuestionVerse() {
        return questionVerse;
    }

    public void setQuestionVerse(Verse questionVerse) {
        this.questionVerse = questionVerse;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getChoiceA() {
        return choiceA;
    }

    public void setChoiceA(String choiceA) {
        this.choiceA = choiceA;
    }

    public String getChoiceB() {
        return choiceB;
    }

    public void setChoiceB(String choiceB) {
        this.choiceB = choiceB;
    }

    public String getChoiceC() {
        return choiceC;
    }

    public void setChoiceC(String choiceC) {
        this.choiceC = choiceC;
    }

    public String getChoiceD() {
        return choiceD;
    }

    public void setChoiceD(String choiceD) {
        this.choiceD = choiceD;
    }

    public String getChoiceE() {
        return choiceE;
    }

    public void setChoiceE(String choiceE) {
        this.choiceE = choiceE;
    }

    public String getChoiceF() {
        return choiceF;
    }

    public void setChoiceF(String choiceF) {
        this.choiceF = choiceF;
    }

    public void setAsked(boolean asked) {
        this.asked = asked;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Joins all six choices with commas whether they are set or not, so a three-choice question
     * prints null for D, E and F; asked is left out, and the verse prints through Verse's own
     * toString.
     */
    @Override
    public String toString() {
        return "Question{" +
                "id=" + id +
                ", questionVerse=" + questionVerse +
                ", answer='" + answer + '\'' +
                ", choices=" + choiceA + ", " + choiceB + ", " + choiceC + ", " + choiceD + ", " + choiceE + ", " + choiceF +
                ", answered=" + answered +
                ", userAnswer=" + userAnswer +
                '}';
    }
}
