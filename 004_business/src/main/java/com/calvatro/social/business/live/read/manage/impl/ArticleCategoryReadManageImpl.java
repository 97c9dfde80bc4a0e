/*
 * Reads a company's article categories as a full list, a page or a single record, copying each row
 * into a VO with Spring's BeanUtils. Every method returns null when companyId is null. The list
 * and page queries add an isDeleted = 0 filter, but the single-record lookup does not, so it can
 * return deleted categories.
 */
package com.calvatro.social.business.live.read.manage.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.live.read.manage.ArticleCategoryReadManage;
import com.calvatro.social.business.mybatis.read.dao.SnsArticleCategoryDAO;
import com.calvatro.social.model.example.SnsArticleCategoryPOExample;
import com.calvatro.social.model.live.po.SnsArticleCategoryPO;
import com.calvatro.social.model.live.vo.ArticleCategoryVO;
import com.calvatro.social.utils.Collections3;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("articleCategoryReadManage")
public class ArticleCategoryReadManageImpl implements ArticleCategoryReadManage {

    private static Logger logger = LoggerFactory.getLogger(ArticleCategoryReadManageImpl.class);
    @Autowired
    SnsArticleCategoryDAO snsArticleCategoryDAO;
    @Override
    public List<ArticleCategoryVO> getArticleCategoryList(Long companyId, ArticleCategoryVO inputVO) throws BusinessException {

        // A missing company gives null, not an empty list, and the only trace is an info log.
        if(null == companyId){
            logger.info("ArticleStyleReadManageImpl.getArticleStyleList PARAMS_ERROR: companyId:{}","");
            return null;
        }

        SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();
        // Every property of inputVO with a matching name becomes a query field on the PO.
        // companyId and isDeleted are set afterwards, so they override any values copied from
        // inputVO. A null inputVO makes Spring's copyProperties throw IllegalArgumentException.
        BeanUtils.copyProperties(inputVO, inputPo);
        inputPo.setCompanyId(companyId);
        inputPo.setIsDeleted(0);
        List<SnsArticleCategoryPO> articleStylePoList = snsArticleCategoryDAO.getList(inputPo);

        List<ArticleCategoryVO> articleStyleVoList = new ArrayList<>();

        // The DAO result is iterated directly, so this loop relies on getList returning a list
        // rather than null.
        for(SnsArticleCategoryPO outputPo : articleStylePoList){
            ArticleCategoryVO vo = new ArticleCategoryVO();
            BeanUtils.copyProperties(outputPo,vo);
            articleStyleVoList.add(vo);
        }

        return articleStyleVoList;
    }

    @Override
    public PageResult<ArticleCategoryVO> getArticleCategoryPageList(Long companyId, ArticleCategoryVO inputVO) throws BusinessException {
        if(null == companyId){
            return null;
        }

        SnsArticleCategoryPOExample example = new SnsArticleCategoryPOExample();
        SnsArticleCategoryPOExample.Criteria criteria = example.createCriteria();

        SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();
        example.setOrderByClause("create_time desc");
        // Paging applies only when both pageNo and pageSize are non-zero; otherwise the whole
        // filtered set is listed.
        if (inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) {
            example.setOffset(inputVO.initLimitStart().longValue());
            example.setLimit(inputVO.getPageSize());
        }
        // The rows use a substring LIKE on the name, while the total comes from getCount with a PO
        // carrying the raw name, company and isDeleted = 0. The two therefore depend on separate
        // DAO mappings.
        if(inputVO.getName()!=null){
            criteria.andNameLike("%"+inputVO.getName()+"%");
            inputPo.setName(inputVO.getName());
        }
        criteria.andIsDeletedEqualTo(0);
        criteria.andCompanyIdEqualTo(companyId);
        inputPo.setIsDeleted(0);
        inputPo.setCompanyId(companyId);
        List<SnsArticleCategoryPO> poList = snsArticleCategoryDAO.selectByExample(example);
        int total = snsArticleCategoryDAO.getCount(inputPo);
        List<ArticleCategoryVO> voList = new ArrayList<>(poList.size());
        if (poList != null) {
            for (SnsArticleCategoryPO po : poList) {
                ArticleCategoryVO vo = new ArticleCategoryVO();
                BeanUtils.copyProperties(po,vo);
                voList.add(vo);
            }
        }
        PageResult<ArticleCategoryVO> pageResult = new PageResult<>();
        pageResult.setListObj(voList);
        pageResult.setTotal(total);
        return pageResult;
    }

    @Override
    public ArticleCategoryVO getArticleCategoryVO(Long companyId,ArticleCategoryVO inputVO){
        // The company condition keeps the id lookup inside the caller's company, so an id from
        // another company matches nothing.
        if(null != companyId && null != inputVO.getId()){
            ArticleCategoryVO vo = new ArticleCategoryVO();
            SnsArticleCategoryPOExample example = new SnsArticleCategoryPOExample();
            SnsArticleCategoryPOExample.Criteria criteria = example.createCriteria();
            criteria.andIdEqualTo(inputVO.getId());
            criteria.andCompanyIdEqualTo(companyId);
            SnsArticleCategoryPO inputPo = null;
            List<SnsArticleCategoryPO> snsArticleCategoryPos = snsArticleCategoryDAO.selectByExample(example);
            if (Collections3.isNotEmpty(snsArticleCategoryPos)){
                inputPo = snsArticleCategoryPos.get(0);
            }
            // If no row matches, an empty VO is returned instead of null, so callers can spot "not
            // found" by its unset id.
            vo = new ArticleCategoryVO();
            if(null != inputPo){
                BeanUtils.copyProperties(inputPo,vo);
            }
            return vo;
        }else{
            return null;
        }

    }
}
