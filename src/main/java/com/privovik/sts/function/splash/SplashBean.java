/*
 * Serializable holder for the update-check record that the splash flow receives from the server.
 * SplashModel compares its version with the installed versionCode, and SplashActivity passes it as
 * an Intent extra to the update screen.
 */
package com.privovik.sts.function.splash;

import java.io.Serializable;

/**
 * 开机闪屏页面 检查更新实体类
 */
public class SplashBean implements Serializable {

    /**
     * ver and verSize are only stored and returned here; the update decision in SplashModel reads
     * version instead.
     */
    private int ver;
    private int verSize;

    private String ds;//版本介绍描述
    private String apkname;//版本名称
    private String memo;//版本更新内容
    private int attr_size;//云平台上保存的 文件大小
    private String attr_url;//云平台云存储 的位置
    /**
     * Compared with the installed versionCode in SplashModel; a larger value here sends the flow
     * to the update paths.
     */
    private int version;//app 最新的版本号

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getVerSize() {
        return verSize;
    }

    public void setVerSize(int verSize) {
        this.verSize = verSize;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public String getApkname() {
        return apkname;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getAttr_size() {
        return attr_size;
    }

    public void setAttr_size(int attr_size) {
        this.attr_size = attr_size;
    }

    public String getAttr_url() {
        return attr_url;
    }

    public void setAttr_url(String attr_url) {
        this.attr_url = attr_url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
