package com.privelor.speechtotext.models;

/**
 * A story: its name and its text. Gson carries lists of these to SelectStoryDialog.
 */
public class Story {
    private String fileName;
    private String fileContent;

    public Story(String fileName, String fileContent) {
        this.fileName = fileName;
        this.fileContent = fileContent;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileContent() {
        return fileContent;
    }

    /**
     * ArrayAdapter shows this in a spinner's selected view.
     */
    @Override
    public String toString() {
        return fileName;
    }
}
