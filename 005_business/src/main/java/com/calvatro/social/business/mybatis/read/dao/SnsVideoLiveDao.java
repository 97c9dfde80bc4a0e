/*
 * Declares the MyBatis mapper for video-live rows. Beside the generated CRUD set over
 * SnsVideoLivePO and its Example, it overloads select, count and primary-key lookup with forms
 * that add an isAll flag and take either a VideoLiveInputPO or an Example. It also has a query-DTO
 * page with a count twin, and status writes: a per-id refresh against a given time, a deactivation
 * by refresh time, and a batch status change. The mapper itself holds no state between calls.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.dto.SnsVideoLiveQueryDTO;
import com.calvatro.social.model.enums.StatusEnum;
import com.calvatro.social.model.example.SnsVideoLivePOExample;
import com.calvatro.social.model.po.SnsVideoLivePO;
import com.calvatro.social.model.po.ext.SnsVideoLivePOExt;
import com.calvatro.social.model.po.ext.VideoLiveInputPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsVideoLiveDao {
    long countByExample(SnsVideoLivePOExample example);

    int deleteByExample(SnsVideoLivePOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsVideoLivePO record);

    int insertSelective(SnsVideoLivePO record);

    List<SnsVideoLivePO> selectByExample(SnsVideoLivePOExample example);

    SnsVideoLivePO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsVideoLivePO record, @Param("example") SnsVideoLivePOExample example);

    int updateByExample(@Param("record") SnsVideoLivePO record, @Param("example") SnsVideoLivePOExample example);

    int updateByPrimaryKeySelective(SnsVideoLivePO record);

    int updateByPrimaryKey(SnsVideoLivePO record);

    List<SnsVideoLivePOExt> selectByExample(VideoLiveInputPO videoLiveInputPO, boolean isAll);

    /**
     * Returns the Ext type rather than the plain PO that the generated id lookup returns, and
     * gives null when nothing matches.
     */
    SnsVideoLivePOExt selectByPrimaryKey(VideoLiveInputPO videoLiveInputPO, boolean isAll);

    /**
     * Returns int, while the generated countByExample returns long, so callers mixing the two
     * overloads get different numeric types.
     */
    int countByExample(VideoLiveInputPO videoLiveInputPO, boolean isAll);

    int countByExample(SnsVideoLivePOExample example, boolean isAll);

    /**
     * 查询满足条件的视频直播总数
     * @param snsVideoLiveQueryDTO
     * @return
     */
    Integer selectCountBySnsVideoLiveQueryDTO(SnsVideoLiveQueryDTO snsVideoLiveQueryDTO);

    /**
     * 查询满足条件的视频直播的分页数据
     * @param snsVideoLiveQueryDTO
     * @return
     */
    List<SnsVideoLivePO> selectPageBySnsVideoLiveQueryDTO(SnsVideoLiveQueryDTO snsVideoLiveQueryDTO);

    /**
     * 识别当前直播预告是否需要下线
     * @param id
     * @param currentTime
     */
    int refreshVideoLiveById(long id, long currentTime);

    /**
     * 检出失活的直播活动
     * @param timeThreshold
     * @param changeToStatus
     * @param excludeStatus
     * @return 影响的行数
     */
    int deActiveVideoLiveByRefreshTime(int timeThreshold, byte changeToStatus,
                                       byte excludeStatus ,Integer companyId);

    /**
     * 根据ID更新视频直播状态
     * @param ids 视频直播id列表
     * @param status 直播状态
     * @param userId 用户id
     * @param userName 用户名
     * @return
     */
    int updateVideoLiveStatusBatch(List<Long> ids,
                                   StatusEnum status,
                                   Integer userId,
                                   String userName);

    /**
     * companyId is a primitive long, so it can never be null here. status accepts several values
     * at once, and start and pageSize pick which slice of the matching rows comes back.
     */
    List<SnsVideoLivePO> selectRecentVideoLiveByStatus(long companyId,List<Byte> status,
                                                       int start,int pageSize);
}
