/*
 * Spring service for merchant product consult types: insert, delete and update pass the VO
 * straight to the mapper, and the list query pages the mapper result with PageHelper and wraps the
 * rows and total count in a PageResult.
 */
package com.calvatro.social.business.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.mybatis.write.dao.questionAnswer.MechantProdConsultTypePOMapper;
import com.calvatro.social.business.write.manage.questionAnswer.ConsultTypeManage;
import com.calvatro.social.model.po.MechantProdConsultTypePO;
import com.calvatro.social.model.vo.ConsultTypeVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsultTypeService implements ConsultTypeManage {
    @Autowired
    private MechantProdConsultTypePOMapper consultTypeMapper;

    @Override
    public void insertNewConsultTypeWithTx(ConsultTypeVO consultTypeVO) throws Exception {
        consultTypeMapper.insertNewConsultType(consultTypeVO);
    }

    @Override
    public void deleteConsultTypeWithTx(ConsultTypeVO consultTypeVO) throws Exception {
        consultTypeMapper.deleteConsultType(consultTypeVO);
    }

    @Override
    public void updateConsultTypeWithTx(ConsultTypeVO consultTypeVO) throws Exception {
        consultTypeMapper.updateConsultType(consultTypeVO);
    }

    @Override
    public PageResult<MechantProdConsultTypePO> getConsultTypeList(ConsultTypeVO consultTypeVO) {
        PageResult<MechantProdConsultTypePO> pageResult = new PageResult<MechantProdConsultTypePO>();
        // A missing header type is written back into the caller's VO as 0 before querying.
        if(consultTypeVO.getHeaderType() == null){
            consultTypeVO.setHeaderType(0);
        }
        // PageHelper pages the next query run on this thread, so this call must come directly
        // before the mapper query.
        PageHelper.startPage(consultTypeVO.getCurrentPage(), consultTypeVO.getItemsPerPage());
        List<MechantProdConsultTypePO> list = consultTypeMapper.getConsultTypeList(consultTypeVO);
        PageInfo<?> pageInfo = new PageInfo<>(list);

        // The total is PageInfo's count over all matching rows, not the size of this page, and is
        // narrowed to int.
        Long total = pageInfo.getTotal();
        pageResult.setListObj(list);
        pageResult.setTotal(total.intValue());
        return pageResult;
    }
}
