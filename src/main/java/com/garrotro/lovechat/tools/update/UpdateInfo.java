package com.garrotro.lovechat.tools.update;

/**
 * Reply of index/getUpdate: the newest version's code and name, what changed, whether the update
 * is forced (is_force 1), and where to download it.
 */
public class UpdateInfo {
    private int version_code;
    private String version_name;
    private String content;
    private int is_force;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
