/*
 * Loads the current company's sensitive words from the database and builds them into a character
 * trie for DFA-style matching. initKeyWord first calls loadKeyWords, which splits each stored row
 * on semicolons into a set without duplicates. It then calls buildSensitiveWordMap, which points
 * the public sensitiveWordMap field at a new nested map. Callers read the trie either from the
 * returned value or from that field, which every user of the bean shares and which is reassigned
 * on each call.
 */
package com.calvatro.social.business.utils.SensitiveWord;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.SnsSensitiveWordDao;
import com.calvatro.social.model.example.SnsSensitiveWordPOExample;
import com.calvatro.social.model.po.SnsSensitiveWordPO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @ClassName: SensitiveWordInit 
 * @Description: 初始化DFA敏感词库
 *
 */
@Component
public class SensitiveWordInit {

    private static Logger logger = LoggerFactory.getLogger(SensitiveWordInit.class);

    /** 敏感词库 */
    @SuppressWarnings("rawtypes")
	public HashMap sensitiveWordMap;

    @Resource(name = "snsSensitiveWordDao")
    private SnsSensitiveWordDao sensitiveWordDao;

    /**
     * Returns the current trie, or null when no words were loaded; any
     * exception is logged and swallowed, leaving the previous map in place.
     */
    @SuppressWarnings("rawtypes")
	public Map initKeyWord() {
        try {
            // 从数据库中读取关键字
            Set<String> keyWordSet = loadKeyWords();
            // An empty or null keyword set clears the map, so null is returned.
            if (null != keyWordSet && keyWordSet.size() > 0) {
                buildSensitiveWordMap(keyWordSet);
            } else {
                sensitiveWordMap = null;
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
        }
        return sensitiveWordMap;
    }

    /**
     * 将关键字集合构建成DFA敏感词库（HashMap）
     * @param keyWordSet 关键字集合
     */
    @SuppressWarnings("rawtypes")
	private void buildSensitiveWordMap(Set<String> keyWordSet) {
        // 初始化敏感词容器，减少扩容操作
        sensitiveWordMap = new HashMap(keyWordSet.size());
        String key = null;
        Map nowMap = null;
        Map<String, String> newWorMap = null;
        // 迭代关键字
        Iterator<String> iterator = keyWordSet.iterator();
        // Example: the words "ab" and "ac" give {a={isEnd=0, b={isEnd=1}, c={isEnd=1}}}. Child
        // keys are boxed Character values while the flag key is the String "isEnd", so the two
        // kinds of key never collide in one node.
        while (iterator.hasNext()) {
            key = iterator.next();
            // 等于敏感词库，HashMap对象在内存中占用的是同一个地址，所以此nowMap对象的变化，sensitiveWordMap对象也会跟着改变
            nowMap = sensitiveWordMap;
            // An empty word never enters this loop, so it adds nothing to the trie.
            for (int i = 0; i < key.length(); i++) {
                // 转换成char型
                char keyChar = key.charAt(i);
                // 获取
                Object wordMap = nowMap.get(keyChar);
                // 如果存在该key，直接赋值
                if (wordMap != null) {
                    // Reusing an existing node lets words that share a prefix share the path to
                    // it.
                    nowMap = (Map) wordMap;
                }
                // 不存在，则构建一个map，同时将isEnd设置为0，因为他不是最后一个
                else {
                    newWorMap = new HashMap<String, String>();
                    // 不是最后一个
                    newWorMap.put("isEnd", "0");
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }
                // The flag is set after stepping into the node, so a word that is a prefix of a
                // longer one still marks its last node, whichever word comes first. Inserting "ab"
                // after "abc" turns b's flag from 0 to 1, and a flag of 1 is never reset because
                // only new nodes get 0.
                if (i == key.length() - 1) {
                    // 最后一个
                    nowMap.put("isEnd", "1");
                }
            }
        }
    }

    /**
     * 读取敏感词库中的内容，将内容添加到set 集合中
     */
    @SuppressWarnings({ "rawtypes" })
	private Set<String> loadKeyWords() {
    	SnsSensitiveWordPOExample example = new SnsSensitiveWordPOExample();
    	SnsSensitiveWordPOExample.Criteria cri = example.createCriteria();
    	// Only rows of the company in the current SystemContext are read, so the trie belongs to
    	// that company at the time of the call.
    	cri.andCompanyIdEqualTo(SystemContext.getCompanyId());
    	List<SnsSensitiveWordPO> sensitiveWordList = sensitiveWordDao.selectByExample(example);
		// No rows gives null, which initKeyWord treats like an empty set.
		if(sensitiveWordList == null || sensitiveWordList.size() <= 0) return null;
		Set<String> sensitiveWordSet = new HashSet<String>();
        for(int i = 0; i < sensitiveWordList.size(); i++){
        	String words = sensitiveWordList.get(i).getWord();
            // One row may hold several words joined by ';'. "foo;bar" adds foo and bar, and
            // repeated words collapse in the set. "a;;b" also adds an empty string, which the
            // builder ignores.
            String[] wordStr = words.split(";");
            List wordList = Arrays.asList(wordStr);
            if(wordList.size() > 0){
                for(int j = 0; j < wordList.size(); j++)
                	sensitiveWordSet.add(wordList.get(j).toString());
            }
        }
        return sensitiveWordSet;
    }
}
