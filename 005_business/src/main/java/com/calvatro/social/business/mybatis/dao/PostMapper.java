/*
 * Extends the PostPO base mapper, keyed by Long, with post queries: paged lists with or without
 * extended statistics, counter updates driven by a PostExtendDTO, and post counts per user.
 */
package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.dto.PostDTO;
import com.calvatro.social.model.dto.PostExtendDTO;
import com.calvatro.social.model.dto.UserAllPostNumDTO;
import com.calvatro.social.model.po.PostPO;
import com.calvatro.social.model.vo.PostVO;
import com.calvatro.social.model.vo.UserAllPostNumVO;

import java.util.List;
import java.util.Map;

/**
 * mybatis接口
 *
 */
public interface PostMapper extends BaseJdbcMapper<PostPO, Long> {

    /**
     * 文章列表分页
     *
     * @param params
     * @return
     */
    public List<PostVO> listPageForPost(PostDTO params);

    /**
     * 文章列表分页(包含扩展统计数据)
     *
     * @param params
     * @return
     */
    public List<PostVO> listPageForPostExtend(PostDTO params);

    /**
     * Returns nothing, so a caller cannot tell from this method how many rows the update touched.
     */
    public void updateCountByTyp(PostExtendDTO params);

    public void batchUpdateCountByTyp(PostExtendDTO params);

    /**
     * Each row comes back as a map keyed by the column labels of the mapped SQL.
     */
    List<Map<String, Object>> postCount(PostDTO postDTO);

    /**
     * 根据用户id获取用户发布状态下所有文章的数量
     *
     * @param userAllPostNumDTO
     * @return
     */
    List<UserAllPostNumVO> getUserAllPostNum(UserAllPostNumDTO userAllPostNumDTO);
}
