/*
 * Holds the server's latest-version answer as three strings with plain accessors. version is text,
 * so comparing it with the installed version needs a part-by-part numeric comparison, because as
 * plain strings "1.10.0" sorts before "1.9.0".
 */
package com.weltato.data.entity;

/**
 * 服务器上的最新版本：version 形如 1.2.0，url 是安装包地址，desc 是更新说明。
 */
public class UpdateInfo {
    private String version;
    private String url;
    private String desc;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
