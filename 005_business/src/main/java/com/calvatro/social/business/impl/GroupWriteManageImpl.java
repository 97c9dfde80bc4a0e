/*
 * Creates, updates and deletes group records through SnsGroupDao, copying properties between
 * GroupVO or GroupQueryVO and SnsGroupPO with BeanUtils. createGroupByVOWithTx is the guarded
 * entry point. Under a class-wide lock it rejects a name already in the table or equal to the last
 * name this bean created for the same company. It fills a blank owner name from UserInfoReadManage
 * and then delegates to createGroupWithTx. validateGroup holds the required-field rules for each
 * ManageOperation, and errors in the guarded path come back as an ERROR ApiResponse rather than
 * being thrown.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.write.manage.GroupWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsGroupDao;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsGroupPOExample;
import com.calvatro.social.model.live.po.SnsGroupPO;
import com.calvatro.social.model.live.vo.GroupIdsVO;
import com.calvatro.social.model.live.vo.GroupQueryVO;
import com.calvatro.social.model.live.vo.GroupVO;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("groupWriteManage")
public class GroupWriteManageImpl implements GroupWriteManage{

    private Logger logger = LoggerFactory.getLogger(GroupWriteManage.class);

    @Autowired
    private SnsGroupDao snsGroupDao;

    /**
     * Static, so a single lock serializes group creation across every instance of this class in
     * the JVM, not just this bean.
     */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * Name of the last group created through createGroupByVOWithTx; it is read and written only
     * while the lock is held, and is set only after the insert has returned.
     */
    private String groupName = null;

    /**
     * Company of the last group name created through this bean.
     */
    private Long groupCompanyId = null;

    @Autowired
    private UserInfoReadManage userInfoReadManage;

    /**
     * Throws IllegalArgumentException for a null id, but returns null rather than throwing when no
     * row matches.
     */
    private GroupVO getGroupById(Long id) throws BusinessException {
        Assert.notNull(id, "ID"+ I18nUtils.translate("不能为空"));
        SnsGroupPO po = snsGroupDao.selectByPrimaryKey(id);
        if(po !=null){
            GroupVO voResult = new GroupVO();
            BeanUtils.copyProperties(po,voResult);
            return voResult;
        }
        return null;
    }

    @Override
    public Long createGroupWithTx(GroupVO inputVO) throws BusinessException {
        // Validation runs before the timestamp is set or the insert happens, so rejected input is
        // left unchanged and nothing is written.
        GroupWriteManageImpl.validateGroup(inputVO, ManageOperation.CREATE);
        inputVO.setCreateTime(new Date());
        SnsGroupPO inputPo = new SnsGroupPO();
        BeanUtils.copyProperties(inputVO,inputPo);
        snsGroupDao.insert(inputPo);
        // Returns whatever id the insert left on inputPo; if the DAO does not write the generated
        // key back, the result is null.
        return inputPo.getId();
    }

    @Override
    public int updateGroupWithTx(GroupVO inputVO) throws BusinessException {
        GroupWriteManageImpl.validateGroup(inputVO, ManageOperation.UPDATE);
        inputVO.setUpdateTime(new Date());
        SnsGroupPO inputPo = new SnsGroupPO();
        BeanUtils.copyProperties(inputVO,inputPo);
        // Uses a selective update, so fields left null on the VO are not written over the stored
        // values.
        return snsGroupDao.updateByPrimaryKeySelective(inputPo);
    }

    @Override
    public int deleteGroupWithTx(Long id) throws BusinessException {
        GroupVO inputVO = new GroupVO();
        inputVO.setId(id);
        // Soft delete: the full row is reloaded and flagged with isDeleted = 1 instead of being
        // removed.
        GroupWriteManageImpl.validateGroup(inputVO, ManageOperation.DELETE);
        SnsGroupPO inputPo = snsGroupDao.selectByPrimaryKey(id);
        inputPo.setIsDeleted(1);
        return snsGroupDao.updateByPrimaryKeySelective(inputPo);
    }


    /**
     * CREATE requires companyId, groupName and groupCoverUrl; UPDATE and DELETE require only id. A
     * failed check throws IllegalArgumentException, so the true result carries no information.
     */
    private static boolean validateGroup(GroupVO input, ManageOperation type) {

        Assert.notNull(input, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE)
        {
            Assert.notNull(input.getId(), "ID"+I18nUtils.translate("不能为空"));
        }

        if (type == ManageOperation.CREATE)
        {
            Assert.notNull(input.getCompanyId(), I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
            Assert.notNull(input.getGroupName(), I18nUtils.translate("群组名称不能为空"));
            Assert.notNull(input.getGroupCoverUrl(),  I18nUtils.translate("群组")+"Logo"+I18nUtils.translate("不能为空"));
        }
        return true;
    }


    /*
    * 新建群组
    * */
    @Override
    public ApiResponse<GroupQueryVO> createGroupByVOWithTx(GroupQueryVO input) throws BusinessException{
        // The lock is taken before the try, so the unlock in finally only runs once the lock has
        // actually been acquired.
        lock.lock();

        // countGroups matches on every non-null filter among name, company, createBy and id. The
        // second check compares only against the name and company pair stored after the previous
        // successful creation, so creating "A" for company 7 twice in a row is refused the second
        // time.
        try{
            //0.检查新建群名是否重复
            if(countGroups(input,null)>0){
                // The duplicate check runs while the lock is held, so concurrent requests with
                // the same new name are checked one after another.
                return new ApiResponse<>(ApiResponse.Status.ERROR,I18nUtils.translate("群组名称重复")+I18nUtils.translate("请重新创建群组"));
            }
            //0.1 与上一次创建的群组名称相同时拒绝
            if(input.getGroupName().equals(groupName) && groupCompanyId != null && groupCompanyId.equals(input.getCompanyId())){return new ApiResponse<>(ApiResponse.Status.ERROR,I18nUtils.translate("群组名称重复")+I18nUtils.translate("请重新创建群组"));}
            // 如果创建群昵称为空，则根据用户编号查询昵称
            if(input.getGroupOwnerName() == null || "".equals(input.getGroupOwnerName())){
                UserInputVO userInputVO = new UserInputVO();
                userInputVO.setUserId(input.getGroupOwnerId());
                userInputVO.setCompanyId(input.getCompanyId());
                // Only the first returned user is used, with nickname preferred over username; an
                // empty or null list leaves the owner name blank.
                List<UserOutputVO> userList = userInfoReadManage.getUserBaseInfo(userInputVO);
                if(!CollectionUtils.isEmpty(userList)){
                    // 先取昵称，没有取用户名称
                    input.setGroupOwnerName(userList.get(0).getNickname() != null ? userList.get(0).getNickname() : userList.get(0).getUsername());
                }
            }
            //1.创建群
            GroupVO vo = new GroupVO();
            BeanUtils.copyProperties(input,vo);
            Long id=createGroupWithTx(vo);
            // Recorded only after createGroupWithTx has returned, so a creation that throws does
            // not change the remembered pair.
            groupName= vo.getGroupName();
            groupCompanyId= vo.getCompanyId();

            input.setId(id);
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, input);
        }catch (Exception e){
            // Also catches validation failures and a null group name, so these come back as the
            // generic creation-error response instead of an exception.
            OdyExceptionFactory.log(e);
            return new ApiResponse<>(ApiResponse.Status.ERROR,I18nUtils.translate("创建群组异常"));
        }finally {
            lock.unlock();
        }
    }

    /*
    * 更新群组
    * */
    @Override
    public ApiResponse<GroupVO> updateGroupByVOWithTx(GroupQueryVO input) throws BusinessException {
        //1.获取群组信息
        GroupVO vo=getGroupById(input.getId());
        //1.2更新vo
        BeanUtils.copyProperties(input,vo);
        //2.更新db
        updateGroupWithTx(vo);
        // Returns the stored row with input's properties copied over it, plus the updateTime set
        // by updateGroupWithTx; logId plays no part in this method's query.
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
    }


    /**
     * Builds an AND of equality criteria from the non-null fields; if groupVO is null or every
     * field is null, it counts all rows.
     */
    private int countGroups(GroupQueryVO groupVO,Long logId) throws BusinessException {
        // 1.构建空记录
        SnsGroupPOExample example = new SnsGroupPOExample();
        SnsGroupPOExample.Criteria c = example.createCriteria();
        // 2.设置查询条件参数
        if (groupVO != null) {
            if (groupVO.getGroupName() != null) {
                c.andGroupNameEqualTo(groupVO.getGroupName());
            }
            if (groupVO.getCompanyId() != null) {
                c.andCompanyIdEqualTo(groupVO.getCompanyId());
            }
            if (groupVO.getCreateBy() != null) {
                c.andCreateByEqualTo(groupVO.getCreateBy());
            }
            if (groupVO.getId() != null) {
                c.andIdEqualTo(groupVO.getId());
            }
        }

        // 3.返回匹配的群组数量
        long count = snsGroupDao.countByExample(example);
        // Converts the long count through its string form; NumberUtils.toInt returns 0 when that
        // string does not parse as an int, for example a count of 3000000000.
        return NumberUtils.toInt(String.valueOf(count), 0);
    }


    /**
     * 批量删除群组
     * @param input 入参
     */
    @Override
    public int deleteListWithTx(GroupIdsVO input) throws BusinessException {
        // A null or empty id list returns 0 without calling the DAO; otherwise every id gets the
        // same updateBy and all are sent in one batch call.
        if(!CollectionUtils.isEmpty(input.getIds())){
            List<SnsGroupPO> snsGroupPOList = new ArrayList<>();
            for (Long id: input.getIds()) {
                SnsGroupPO snsGroupPO = new SnsGroupPO();
                snsGroupPO.setId(id);
                snsGroupPO.setUpdateBy(input.getUpdateBy());
                snsGroupPOList.add(snsGroupPO);
            }
            return snsGroupDao.delete(snsGroupPOList);
        }
        return 0;
    }

    @Override
    public ApiResponse<Integer> deleteGroupListWithTx(GroupIdsVO trim) throws BusinessException {
        // The row count from deleteListWithTx is dropped, so the response is SUCCESS whenever no
        // exception escapes.
        deleteListWithTx(trim);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS);
    }

}
