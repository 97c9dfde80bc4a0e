/*
 * Manages consult types. Insert, delete and update each pass the VO straight to the type mapper.
 * The list method returns one page of types with its total.
 */
package com.calvatro.social.business.write.manage.questionAnswer.impl;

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
public class ConsultTypeMangeImpl implements ConsultTypeManage {

    @Autowired
    private MechantProdConsultTypePOMapper mechantProdConsultTypePoMapper;

    @Override
    public void insertNewConsultTypeWithTx(ConsultTypeVO vo) throws Exception{
       mechantProdConsultTypePoMapper.insertNewConsultType(vo);
    }

    @Override
    public void deleteConsultTypeWithTx(ConsultTypeVO vo) throws Exception{
        mechantProdConsultTypePoMapper.deleteConsultType(vo);
    }

    @Override
    public void updateConsultTypeWithTx(ConsultTypeVO vo) throws Exception{
        mechantProdConsultTypePoMapper.updateConsultType(vo);
    }

    @Override
    public PageResult<MechantProdConsultTypePO> getConsultTypeList(ConsultTypeVO vo) {
        PageResult<MechantProdConsultTypePO> pageResult = new PageResult<>();
        if (vo.getHeaderType() == null) {
            vo.setHeaderType(0);
        }
        PageHelper.startPage(vo.getCurrentPage(), vo.getItemsPerPage());
        List<MechantProdConsultTypePO> list = mechantProdConsultTypePoMapper.getConsultTypeList(vo);
        PageInfo<MechantProdConsultTypePO> pageInfo = new PageInfo<>(list);
        Long total = pageInfo.getTotal();
        pageResult.setListObj(list);
        pageResult.setTotal(total.intValue());
        return pageResult;
    }
}
