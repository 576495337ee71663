package com.zalderix.police.mine.questionfeedback;

/**
 * A common question (hot list, search and more pages): its title and the answer.
 */
public class QFBCBean {
    private String title;
    private String result;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
