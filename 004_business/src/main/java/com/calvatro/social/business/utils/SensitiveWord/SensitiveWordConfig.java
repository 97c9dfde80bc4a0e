/*
 * Holds four settings for sensitive-word filtering (word list path, match mode, replacement string
 * and file encoding) as a Spring bean with plain getters and setters.
 */
package com.calvatro.social.business.utils.SensitiveWord;

import org.springframework.stereotype.Component;

/**
 * Registered under the explicit bean name "sensitiveWordConfig" and marked deprecated; no defaults
 * are set, so matchType starts at 0 and the strings at null until a setter runs.
 */
@Component("sensitiveWordConfig")
@Deprecated
public class SensitiveWordConfig {
    // 敏感词库路径
    private String keyWordFilePath;
    // 匹配方式
    private int matchType;
    // 敏感词替换符
    private String replaceChar;
    // 文件编码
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
