/*
 * MyBatis write mapper for ExtensionMedia rows. It covers criteria-based counts, selects and
 * updates through ExtensionMediaExample, primary-key access, batch inserts, and user-scoped reads
 * and media-id updates.
 */
package com.calvatro.social.business.mybatis.write.dao;

import com.calvatro.social.model.po.ExtensionMedia;
import com.calvatro.social.model.po.ExtensionMediaExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("extensionMediaDAO")
public interface ExtensionMediaDAO {
    long countByExample(ExtensionMediaExample example);

    int insert(ExtensionMedia record);

    /**
     * The selective varargs list the ExtensionMedia.Column values passed to the SQL as selective.
     * A call with no columns passes an empty array.
     */
    int insertSelective(@Param("record") ExtensionMedia record, @Param("selective") ExtensionMedia.Column ... selective);

    List<ExtensionMedia> selectByExample(ExtensionMediaExample example);

    ExtensionMedia selectByPrimaryKey(Long id);

    /**
     * The record supplies the new values, the example supplies the row criteria, and the selective
     * columns are passed alongside both.
     */
    int updateByExampleSelective(@Param("record") ExtensionMedia record, @Param("example") ExtensionMediaExample example, @Param("selective") ExtensionMedia.Column ... selective);

    int updateByExample(@Param("record") ExtensionMedia record, @Param("example") ExtensionMediaExample example);

    int updateByPrimaryKeySelective(@Param("record") ExtensionMedia record, @Param("selective") ExtensionMedia.Column ... selective);

    int updateByPrimaryKey(ExtensionMedia record);

	int batchInsert(@Param("list") List<ExtensionMedia> list);

	/**
	 * The list is bound as list and the chosen columns as selective, so one statement can insert
	 * every element.
	 */
	int batchInsertSelective(@Param("list") List<ExtensionMedia> list, @Param("selective") ExtensionMedia.Column ... selective);
    
    
	List<ExtensionMedia> selectExtensionMediaListByUserId(Long userId);
	
	int updateMediaIdByUserId(@Param("userId")Long userId,@Param("mediaId")String mediaId);
	
	
}
