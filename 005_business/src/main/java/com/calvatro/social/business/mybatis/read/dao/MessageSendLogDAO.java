/*
 * MyBatis access to message send log rows by key or example criteria, plus hand-written queries
 * for unread counts, totals, the latest message, message lists and marking messages read. Those
 * extra methods take a fastjson JSONObject, which is a Map, so MyBatis reads its keys as named
 * parameters.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.model.example.MessageSendLogPOExample;
import com.calvatro.social.model.po.MessageSendLogPO;
import com.calvatro.social.model.vo.MessageVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * mybatis接口
 */
@Repository
public interface MessageSendLogDAO {
    long countByExample(MessageSendLogPOExample example);

    int deleteByExample(MessageSendLogPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(MessageSendLogPO record);

    int insertSelective(MessageSendLogPO record);

    List<MessageSendLogPO> selectByExample(MessageSendLogPOExample example);

    MessageSendLogPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") MessageSendLogPO record, @Param("example") MessageSendLogPOExample example);

    int updateByExample(@Param("record") MessageSendLogPO record, @Param("example") MessageSendLogPOExample example);

    int updateByPrimaryKeySelective(MessageSendLogPO record);

    int updateByPrimaryKey(MessageSendLogPO record);

    Integer countUnreadMsg(JSONObject params);

    Integer msgTotalNum(JSONObject params);

    /**
     * Single result: null when nothing matches, an exception when the SQL yields more than one
     * row.
     */
    MessageVO getLatestMsg(JSONObject params);

    List<MessageVO> getMsgList(JSONObject params);

    /**
     * Returns the number of rows changed to read.
     */
    int changeToReadWithTx(JSONObject params);
}
