/*
 * Creates, lists and updates fan-count rows through SnsFanCountDAO. Each public method first calls
 * checkParams, which fails through Spring's Assert with an IllegalArgumentException when a
 * required value is null. After that, VOs and POs are converted with BeanUtils.copyProperties, so
 * fields are matched by property name. The create and update methods stamp a time on the caller's
 * VO before copying it, which changes the object passed in.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.mybatis.read.dao.SnsFanCountDAO;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.business.write.manage.SnsFanCountWriteManage;
import com.calvatro.social.model.example.SnsFanCountPOExample;
import com.calvatro.social.model.po.SnsFanCountPO;
import com.calvatro.social.model.vo.sns.FanCountIdsVO;
import com.calvatro.social.model.vo.sns.FanCountVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("snsFanCountWriteManage")
public class SnsFanCountWriteManageImpl implements SnsFanCountWriteManage {

    private Logger logger = LoggerFactory.getLogger(SnsFanCountWriteManage.class);

    @Autowired
    private SnsFanCountDAO snsFanCountDao;

    @Override
    public Long createFanCountWithTx(FanCountVO in) throws BusinessException{
        checkParams(in, ManageOperation.CREATE);

        SnsFanCountPO po = new SnsFanCountPO();

        in.setCreateTime(new Date());
        BeanUtils.copyProperties(in,po);
        // The copied fan count is overwritten, so a new row always starts at 1.
        po.setFanCount(1); //一般第一次创建的时候就表示增加粉丝的一次
        snsFanCountDao.insert(po);
        // Returns the id found on the PO after the insert.
        return po.getId();
    }

    @Override
    public List<FanCountVO> findListByVO(FanCountVO input) throws BusinessException{
        checkParams(input, ManageOperation.QUERY);
        // Sets the update time on the caller's object. That field is not used in the criteria
        // below.
        input.setUpdateTime(new Date());
        SnsFanCountPOExample example = new SnsFanCountPOExample();
        // Results come newest first by create_time.
        example.setOrderByClause(" create_time desc ");
        // All conditions added to this one Criteria are combined with AND, and null fields add no
        // condition.
        SnsFanCountPOExample.Criteria criteria = example.createCriteria();
        if(input != null){
            if(input.getId() != null)
                criteria.andIdEqualTo(input.getId());
            // When the runtime object is a FanCountIdsVO with a non-empty id list, those ids add
            // an IN condition on top of any single-id condition.
            if((Object) input instanceof FanCountIdsVO){
                FanCountIdsVO iv = (FanCountIdsVO) (Object) input;
                if(iv.getIds() != null && iv.getIds().size() > 0){
                    criteria.andIdIn(iv.getIds());
                }
            }
            if(input.getUserId() != null)
                criteria.andUserIdEqualTo(input.getUserId());
            if(input.getCompanyId() != null)
                criteria.andCompanyIdEqualTo(input.getCompanyId());
            if(input.getStatus() != null)
                criteria.andStatusEqualTo(input.getStatus());
        }
        List<SnsFanCountPO> list = snsFanCountDao.selectByExample(example);
        List<FanCountVO> result = new ArrayList<>(list.size());
        FanCountVO in = null;
        if(list != null){
            for(SnsFanCountPO p : list){
                in = new FanCountVO();
                BeanUtils.copyProperties(p,in);
                result.add(in);
            }
        }
        return result;
    }

    @Override
    public int updateFanCountWithTx(FanCountVO in) throws BusinessException{
        checkParams(in, ManageOperation.UPDATE);
        in.setUpdateTime(new Date());
        SnsFanCountPO po = new SnsFanCountPO();
        BeanUtils.copyProperties(in,po);
        // A selective update writes only the non-null properties of the PO. It returns the number
        // of rows affected, so 0 means no row had that id.
        return snsFanCountDao.updateByPrimaryKeySelective(po);
    }

    /**
     * 入参效验
     *
     * @param vo
     * @param type
     * @return
     */
    private static boolean checkParams(FanCountVO vo, ManageOperation type) {
        // QUERY only requires a non-null VO. UPDATE and DELETE also need an id, and CREATE needs a
        // user id and a company id. The messages are translated and read "input must not be
        // empty", "ID must not be empty", "user ID must not be empty" and "company ID must not be
        // empty".
        Assert.notNull(vo, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(vo.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if (type == ManageOperation.CREATE) {
            Assert.notNull(vo.getUserId(), I18nUtils.translate("用户") + "ID" + I18nUtils.translate("不能为空"));
            Assert.notNull(vo.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        }
        // Any failure has already thrown, so the result is always true.
        return true;
    }
}
