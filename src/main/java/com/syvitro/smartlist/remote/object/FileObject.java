package com.syvitro.smartlist.remote.object;

/**
 * One entry of a USB folder listing; type is 115 (other), 116 (audio) or 117 (video), and id is
 * the hash of the full path.
 */
public class FileObject {
    private String name;
    private String path;
    private int id;
    private int type;
    private boolean isProcessingData;

    public FileObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isProcessingData() {
        return isProcessingData;
    }

    public void setProcessingData(boolean processingData) {
        isProcessingData = processingData;
    }
}
