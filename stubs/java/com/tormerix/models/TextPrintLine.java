/*
 * Stand-in for the terminal SDK's TextPrintLine: one line of text for its printer, with type
 * (0 = text), size in dots and position (0 = left, 1 = centre).
 */
package com.tormerix.models;

public class TextPrintLine {
    private int type;
    private int size;
    private int position;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
