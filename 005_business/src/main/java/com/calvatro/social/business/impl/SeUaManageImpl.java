/*
 * Reads every stored search-engine user-agent row through the DAO and copies each PO field by
 * field into a new VO. The VOs keep the order the DAO returned.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.mybatis.read.dao.SeoSeUaDAO;
import com.calvatro.social.business.read.manage.SeUaManage;
import com.calvatro.social.model.example.SeoSeUaPOExample;
import com.calvatro.social.model.po.SeoSeUaPO;
import com.calvatro.social.model.vo.SeUaVO;
import com.calvatro.social.utils.BeanMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The search-engine user agents that the SEO filter's user-agent rules match: every stored row.
 */
@Service("seUaManage")
public class SeUaManageImpl implements SeUaManage {

    @Autowired
    private SeoSeUaDAO seoSeUaDAO;

    @Override
    public List<SeUaVO> getSeUaList() {
        // An example with no criteria set selects all rows.
        List<SeoSeUaPO> poList = seoSeUaDAO.selectByExample(new SeoSeUaPOExample());
        // A null list from the DAO is passed on as null, while an empty list gives an empty list.
        if (poList == null) {
            return null;
        }
        List<SeUaVO> voList = new ArrayList<>(poList.size());
        for (SeoSeUaPO po : poList) {
            SeUaVO vo = new SeUaVO();
            BeanMapper.copy(po, vo);
            voList.add(vo);
        }
        return voList;
    }
}
