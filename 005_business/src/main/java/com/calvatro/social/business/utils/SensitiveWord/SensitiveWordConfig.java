/*
 * Holds the settings for keyword filtering as a Spring bean named sensitiveWordConfig: a keyword
 * file path, its character encoding, a match mode number and a replacement string. Each field is
 * plain state with a getter and a setter. Nothing in the class reads a file or checks values, so
 * an unset matchType stays 0 and the strings stay null.
 */
package com.calvatro.social.business.utils.SensitiveWord;

import org.springframework.stereotype.Component;

/**
 * @ClassName: SensitiveWordConfig 
 * @Description: 关键字配置类
 *
 */
@Component(value = "sensitiveWordConfig")
@Deprecated
public class SensitiveWordConfig {
    /** 关键字文件路径 */
    private String keyWordFilePath;
    /** 匹配模式 */
    private int matchType;
    /** 替换字符串 */
    private String replaceChar;
    /** 关键字文件字符编码 */
    private String encoding;

    public String getKeyWordFilePath() {
        return keyWordFilePath;
    }

    public void setKeyWordFilePath(String keyWordFilePath) {
        this.keyWordFilePath = keyWordFilePath;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getReplaceChar() {
        return replaceChar;
    }

    public void setReplaceChar(String replaceChar) {
        this.replaceChar = replaceChar;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}
