/*
 * Writes sensitive-word records for a given user and company through the sensitive-word DAO. Both
 * write methods reject a null user or company id with a business exception, and they skip a null
 * or empty word. Otherwise each copies the input onto a fresh PO, normalizes the word with
 * wordFormat, and hands the PO to the DAO.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.SnsSensitiveWordDao;
import com.calvatro.social.business.write.manage.SensitiveWordWriteManage;
import com.calvatro.social.model.po.SnsSensitiveWordPO;
import com.calvatro.social.model.vo.sns.SensitiveWordInputVO;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("sensitiveWordWriteManage")
public class SensitiveWordWriteManageImpl implements SensitiveWordWriteManage{

	private static Logger logger =  LoggerFactory.getLogger(SensitiveWordWriteManageImpl.class);

	@Resource(name = "snsSensitiveWordDao")
	SnsSensitiveWordDao snsSensitiveWordDao;
	
	/**
	 * Returns null without touching the database when the word is null or empty. Otherwise it
	 * returns the id held by the PO after insertSelective. The creator and company come from the
	 * method arguments, not from the input.
	 */
	@Override
	public Long insertSensitiveWordWithTx(Long userId,
			Long companyId, SensitiveWordInputVO inputVO)
			throws BusinessException {
		
        if (null == userId || null == companyId) {
			logger.info("SensitiveWordWriteManageImpl.insertSensitiveWordWithTx:PARAM_ERROR:userId:{},companyId:{},inputVO:{}",userId,companyId,inputVO);
			throw OdyExceptionFactory.businessException("020022");
        }
        if(null ==inputVO.getWord() || inputVO.getWord().length()<=0){
        	return null;
        }
        
        SnsSensitiveWordPO snsSensitiveWord = new SnsSensitiveWordPO();
        BeanUtils.copyProperties(inputVO, snsSensitiveWord);
        snsSensitiveWord.setWord(wordFormat(inputVO.getWord()));
        snsSensitiveWord.setCreateUserid(userId);
        snsSensitiveWord.setCompanyId(companyId);
        
        snsSensitiveWord.init();

        snsSensitiveWordDao.insertSelective(snsSensitiveWord);
        
        return snsSensitiveWord.getId();
	}

	/**
	 * Returns false for a blank word and true after the DAO call otherwise, so true does not
	 * depend on how many rows the update matched.
	 */
	@Override
	public boolean updateSensitiveWordWithTx(Long userId,
			Long companyId, SensitiveWordInputVO inputVO)
			throws BusinessException {
        if (null == userId || null == companyId) {
			logger.info("SensitiveWordWriteManageImpl.updateSensitiveWordWithTx:PARAM_ERROR:userId:{},companyId:{},inputVO:{}",userId,companyId,inputVO);
			throw OdyExceptionFactory.businessException("020022");
        }
        if(null ==inputVO.getWord() || inputVO.getWord().length()<=0){
        	return false;
        }
        
        SnsSensitiveWordPO snsSensitiveWord = new SnsSensitiveWordPO();
        BeanUtils.copyProperties(inputVO, snsSensitiveWord);
        snsSensitiveWord.setWord(wordFormat(inputVO.getWord()));
        // The copied createUserid is cleared so the update does not pass along a creator taken
        // from the input, while the company is forced to the caller's companyId.
        snsSensitiveWord.setCreateUserid(null);
        snsSensitiveWord.setCompanyId(companyId);
        
        snsSensitiveWord.setUpdateTime(new Date());

        snsSensitiveWordDao.updateByPrimaryKeySelective(snsSensitiveWord);
        
        return true;
	}

	/**
	 * Only the full-width semicolon and the plain ASCII space are changed, so tabs and other
	 * whitespace survive. For example "a； b c" becomes "a;bc".
	 */
	private String wordFormat(String word) {
		//替换中文分号
		word = word.replaceAll("；", ";");
		
		//删除空格
		word = word.replaceAll(" ", "");
		
		return word;
	}

}
