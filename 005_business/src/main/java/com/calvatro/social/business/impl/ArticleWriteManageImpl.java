/*
 * Write-side service for articles, persisting through SnsArticleDAO. The ArticleInputVO entry
 * points load or build an ArticleVO and derive fields such as author name, synopsis and
 * first-publish data. They then pass it to createArticleWithTx or updateArticleWithTx. Those two
 * methods validate, stamp a time, copy to a PO, fill in the category name from the category
 * lookup, and write. In this code, status 2 is treated as published, and isFirstPublish 1 means
 * the article has not yet been published for the first time. Topping is limited to five articles
 * per company, and the batch delete methods hand id lists to two different DAO delete calls.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.ArticleCategoryReadManage;
import com.calvatro.social.business.live.read.manage.DataDictionaryReadManage;
import com.calvatro.social.business.live.remote.PointMainRemoteService;
import com.calvatro.social.business.live.write.manage.ArticleWriteManage;
import com.calvatro.social.business.live.write.manage.DataDictionaryWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsArticleDAO;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsArticlePOExample;
import com.calvatro.social.model.live.po.SnsArticlePO;
import com.calvatro.social.model.live.vo.ArticleCategoryVO;
import com.calvatro.social.model.live.vo.ArticleIdsVO;
import com.calvatro.social.model.live.vo.ArticleInputVO;
import com.calvatro.social.model.live.vo.ArticleQueryVO;
import com.calvatro.social.model.live.vo.ArticleVO;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/***
 * 文章写 业务接口 实现
 */
@Service("articleWriteManage")
public class ArticleWriteManageImpl implements ArticleWriteManage {

    /**
     * The logger is named after the ArticleWriteManage interface, not this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(ArticleWriteManage.class);

    @Autowired
    private SnsArticleDAO snsArticleDAO;

    @Autowired
    private DataDictionaryWriteManage dataDictionaryWriteManage;

    @Autowired
    private DataDictionaryReadManage dataDictionaryReadManage;

    @Autowired
    private UserInfoReadManage userInfoReadManage;

    @Autowired
    private PointMainRemoteService pointMainRemoteService;

    @Autowired
    private ArticleCategoryReadManage articleCategoryReadManage;

    /**
     * 根据ID加载文章
     *
     * @param id
     * @return ArticleVO
     */
    private ArticleVO loadArticle(Long id) throws BusinessException{
        // A null id fails with Spring's IllegalArgumentException. A missing row returns null,
        // which every caller here then rejects with its own assertion.
        Assert.notNull(id, "ID"+I18nUtils.translate("\u4e0d\u80fd\u4e3a\u7a7a"));

        SnsArticlePO po = snsArticleDAO.selectByPrimaryKey(id);
        if (po != null){
            ArticleVO vo = new ArticleVO();
            BeanUtils.copyProperties(po,vo);
            return vo;
        }
        return null;
    }

    /**
     * 新增 SnsArticle
     *
     * @param inputVO
     * @return 文章ID
     */
    @Override
    public Long createArticleWithTx(ArticleVO inputVO) throws BusinessException {
        // Validation throws IllegalArgumentException for a null input, companyId or title. The
        // create time is then set on the caller's VO as well as the PO.
        validateArticle(inputVO, ManageOperation.CREATE);
        inputVO.setCreateTime(new Date());
        //inputVO转换为po
        SnsArticlePO inputPo = new SnsArticlePO();
        BeanUtils.copyProperties(inputVO,inputPo);
        // Every new article starts with review 0, whatever the input carried.
        inputPo.setReview(0);

        //查询categoryName并赋值 获取文章分类
        ArticleCategoryVO acVO = new ArticleCategoryVO();
        acVO.setId(inputVO.getCategoryId());
        // The category is looked up by company id plus category id. If none is found, the PO keeps
        // whatever categoryName was copied from the VO.
        ArticleCategoryVO articleCategoryVO = articleCategoryReadManage.getArticleCategoryVO(inputVO.getCompanyId(),acVO);
        //将categoryName存入文章信息中
        if(null!=articleCategoryVO) {
            inputPo.setCategoryName(articleCategoryVO.getName());
        }
        snsArticleDAO.insert(inputPo);

        // The returned id is whatever the PO holds after the insert, so it is only non-null if the
        // insert fills in the generated key.
        return inputPo.getId();
    }

    /**
     * 修改 SnsArticle
     *
     * @param inputVO
     * @return int
     */
    @Override
    public int updateArticleWithTx(ArticleVO inputVO) throws BusinessException {
        validateArticle(inputVO,ManageOperation.UPDATE);
        // Only non-null PO fields are written by updateByPrimaryKeySelective, so null fields in
        // the VO leave their columns unchanged.
        inputVO.setUpdateTime(new Date());
        //inputVO转换为po
        SnsArticlePO inputPo = new SnsArticlePO();
        BeanUtils.copyProperties(inputVO,inputPo);

        // The category name is looked up only when none was supplied. A VO loaded from the
        // database usually carries its stored name, so in that case the name is kept as is.
        if(null==inputPo.getCategoryName()) {
            //查询categoryName并赋值 更新一下文章的categoryName  获取文章分类
            ArticleCategoryVO acVO = new ArticleCategoryVO();
            acVO.setId(inputVO.getCategoryId());
            ArticleCategoryVO articleCategoryVO = articleCategoryReadManage.getArticleCategoryVO(inputVO.getCompanyId(), acVO);
            //将categoryName存入文章信息中
            if (null != articleCategoryVO) {
                inputPo.setCategoryName(articleCategoryVO.getName());
            }
        }
        return snsArticleDAO.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * 根据Example修改 SnsArticle
     *
     * @param record
     * @param example
     * @return
     * @throws BusinessException
     */
    @Override
    public int updateArticlebyExampleWithTx(SnsArticlePO record,SnsArticlePOExample example) throws BusinessException {
        return snsArticleDAO.updateByExampleSelective(record,example);
    }

    @Override
    public boolean reviewArticleWithTx(Long userId,ArticleIdsVO inputVO) throws BusinessException {
        // A null user, null input, or null or empty id list returns false without touching the
        // database.
        if(null==userId || null==inputVO || null==inputVO.getIds() || inputVO.getIds().size()<=0){
            return false;
        }
        List<SnsArticlePO> poList = new ArrayList<>();
        for (Long id : inputVO.getIds()) {
            SnsArticlePO po = new SnsArticlePO();
            po.setId(id);
            po.setUpdateUserid(userId);
            poList.add(po);
        }
        // One DAO call applies the same review value to all ids, each stamped with the reviewing
        // user. The result is true if at least one row was affected.
        int res = snsArticleDAO.reviewArticle(poList, inputVO.getReview());
        if(res>0){
            return true;
        }
        return false;
    }

    /**
     * 删除 SnsArticle
     *
     * @param id
     * @return int
     */
    @Override
    public int deleteArticleWithTx(Long id) throws BusinessException {
        ArticleVO articleVo = new ArticleVO();
        articleVo.setId(id);
        validateArticle(articleVo,ManageOperation.DELETE);
        // Deletion is soft: the stored row is reloaded and only its isDeleted flag is set to 1.
        SnsArticlePO inputPo = snsArticleDAO.selectByPrimaryKey(id);

        inputPo.setIsDeleted(1);
        return snsArticleDAO.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * 校验 SnsArticle
     *
     * @param inputVO
     * @param type
     * @return boolean
     */
    private static boolean validateArticle(ArticleVO inputVO, ManageOperation type){
        // Checks depend on the operation: DELETE and UPDATE need an id, and CREATE needs companyId
        // and title. A failure throws IllegalArgumentException with a translated message;
        // otherwise the method returns true.
        Assert.notNull(inputVO, I18nUtils.translate("\u8f93\u5165\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a"));

        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE){
            Assert.notNull(inputVO.getId(),"ID"+I18nUtils.translate("\u4e0d\u80fd\u4e3a\u7a7a"));
        }

        if(type == ManageOperation.CREATE){
            Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("\u516c\u53f8")+"ID"+I18nUtils.translate("\u4e0d\u80fd\u4e3a\u7a7a"));
            Assert.notNull(inputVO.getTitle(), I18nUtils.translate("\u6587\u7ae0\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a"));
        }
        return true;
    }

    @Override
    public ApiResponse<ArticleVO> createArticleByVOWithTx(ArticleInputVO inputVO) throws BusinessException {
        //未传作者名时 查询作者昵称和头像URL
        if (inputVO.getCreateUsername()==null || "".equals(inputVO.getCreateUsername())){
            UserInputVO userInputVO = new UserInputVO();
            userInputVO.setUserId(inputVO.getCreateUserid());
            userInputVO.setCompanyId(inputVO.getCompanyId());   //加上公司ID
            List<UserOutputVO> list = userInfoReadManage.getUserBaseInfo(userInputVO);
            if (!CollectionUtils.isEmpty(list)){
                inputVO.setCreateUsername(list.get(0).getNickname() != null ? list.get(0).getNickname() : list.get(0).getUsername());
                inputVO.setCreateHeadPicUrl(list.get(0).getHeadPicUrl());
            }
        }

        //inputVO转换为vo
        ArticleVO vo = new ArticleVO();
        BeanUtils.copyProperties(inputVO,vo);
        // An empty synopsis is derived from the plain text of the HTML content, cut to 100
        // characters. For example, 250 characters of text give the first 100, and 40 characters
        // are kept whole.
        if (null==vo.getSynopsis() || vo.getSynopsis().length() <= 0 ){
            String contentText = getText(vo.getContent());  //获取正文纯文本
            if (contentText.length() >= 100){
                vo.setSynopsis(contentText.substring(0,100));
            }else{
                vo.setSynopsis(contentText);
            }
        }

        // Status must be non-null here. Creating straight into status 2 records the first publish
        // now; any other status marks the article as not yet first published.
        if(vo.getStatus().byteValue()==2) {   //发布状态
            //isFirstPublish等于1表示尚未首次发布
            vo.setIsFirstPublish(0);
            vo.setFirstPublishTime(new Date());
        }
        else{
            vo.setIsFirstPublish(1);
        }

        Long id = createArticleWithTx(vo);
        vo.setId(id);
        return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS,vo);
    }

    @Override
    public ApiResponse<ArticleVO> updateArticleByVOWithTx(ArticleInputVO inputVO) throws BusinessException {
        //加载文章并用输入覆盖
        ArticleVO vo = loadArticle(inputVO.getId());
        Assert.notNull(vo,"ArticleVO"+I18nUtils.translate("\u4e0d\u80fd\u4e3a\u7a7a"));
        // Input fields are copied over the stored article before the synopsis and publish rules
        // run on the merged values.
        BeanUtils.copyProperties(inputVO, vo);
        if (null==vo.getSynopsis() || vo.getSynopsis().length() <= 0 ){
            String contentText = getText(vo.getContent());  //获取正文纯文本
            if (contentText.length() >= 100){
                vo.setSynopsis(contentText.substring(0,100));
            }else{
                vo.setSynopsis(contentText);
            }
        }

        // The first-publish time is set only when the merged article is in status 2 and still
        // flagged 1, so an article that was already published keeps its original time. Both values
        // must be non-null for the unboxing to work.
        if(vo.getStatus().byteValue()==2 && vo.getIsFirstPublish()==1) {
            vo.setIsFirstPublish(0);
            vo.setFirstPublishTime(new Date());
        }

        updateArticleWithTx(vo);
        return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS,vo);
    }

    @Override
    public int deleteListWithTx(ArticleIdsVO inputVO) throws BusinessException {
        // A null or empty id list returns 0 without a DAO call. Each PO carries only its id and
        // the updating user for the DAO delete.
        if(!CollectionUtils.isEmpty(inputVO.getIds())){
            List<SnsArticlePO> poList = new ArrayList<>();
            for (Long id : inputVO.getIds()) {
                SnsArticlePO po = new SnsArticlePO();
                po.setId(id);
                po.setUpdateUserid(inputVO.getUpdateUserid());
                poList.add(po);
            }
            return snsArticleDAO.delete(poList);
        }else {
            return 0;
        }
    }

    @Override
    public int deleteList2WithTx(ArticleIdsVO inputVO) throws BusinessException {
        // Same as deleteListWithTx, except that it calls the DAO's delete2.
        if(!CollectionUtils.isEmpty(inputVO.getIds())){
            List<SnsArticlePO> poList = new ArrayList<>();
            for (Long id : inputVO.getIds()) {
                SnsArticlePO po = new SnsArticlePO();
                po.setId(id);
                po.setUpdateUserid(inputVO.getUpdateUserid());
                poList.add(po);
            }
            return snsArticleDAO.delete2(poList);
        }else {
            return 0;
        }
    }

    @Override
    public ApiResponse<Integer> deleteArticleListWithTx(ArticleIdsVO inputVO) throws BusinessException {
        // The deleted row count is discarded; the response is SUCCESS whenever no exception is
        // thrown.
        deleteListWithTx(inputVO);
        return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS);
    }

    @Override
    public ApiResponse<Integer> deleteArticleList2WithTx(ArticleIdsVO inputVO) throws BusinessException {
        deleteList2WithTx(inputVO);
        return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS);
    }

    /*
     * 置顶 限制五篇 isTop置一
     */
    @Override
    public ApiResponse<ArticleVO> topArticleWithTx(ArticleInputVO inputVO) throws BusinessException {
        ArticleQueryVO condition = new ArticleQueryVO();
        condition.setCompanyId(inputVO.getCompanyId());
        condition.setIsTop((byte) 1);
        // The limit counts the company's articles that are currently topped. For example, a count
        // of 4 lets this one become the fifth, while a count of 5 returns BUSINESS_ERROR with a
        // message built around the number 5.
        int count = articleCount(condition);
        if(count<5) {
            ArticleVO vo = loadArticle(inputVO.getId());
            Assert.notNull(vo,"ArticleVO"+I18nUtils.translate("\u4e0d\u80fd\u4e3a\u7a7a"));
            vo.setUpdateUserid(inputVO.getUpdateUserid());
            vo.setIsTop((byte) 1);
            updateArticleWithTx(vo);
            return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS, vo);
        }else{
            return new ApiResponse<ArticleVO>(ApiResponse.Status.BUSINESS_ERROR,I18nUtils.translate("\u6700\u591a\u7f6e\u9876")+5+I18nUtils.translate("\u7bc7\u6587\u7ae0"));
        }
    }

    /*
     * 取消置顶 isTop置零
     */
    @Override
    public ApiResponse<ArticleVO> cancelTopArticleWithTx(ArticleInputVO inputVO) throws BusinessException {
        // Un-topping has no count check and only rewrites isTop and the updating user.
        ArticleVO vo = loadArticle(inputVO.getId());
        Assert.notNull(vo,"ArticleVO"+I18nUtils.translate("\u4e0d\u80fd\u4e3a\u7a7a"));
        vo.setIsTop((byte) 0);
        vo.setUpdateUserid(inputVO.getUpdateUserid());
        updateArticleWithTx(vo);
        return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS,vo);
    }

    /*
     * 发布文章 发布时候判断是不是第一次发布 status置2
     */
    @Override
    public ApiResponse<ArticleVO> publishArticleWithTx(ArticleInputVO inputVO) throws BusinessException {
        ArticleVO vo = loadArticle(inputVO.getId());
        Assert.notNull(vo,"ArticleVO"+I18nUtils.translate("\u4e0d\u80fd\u4e3a\u7a7a"));
        //首次发布时 记录首次发布时间 并将标记置为否
        if(null != vo && null != vo.getIsFirstPublish() && vo.getIsFirstPublish()==1){
            vo.setFirstPublishTime(new Date());
            vo.setIsFirstPublish(0);
        }
        vo.setUpdateUserid(inputVO.getUpdateUserid());
        vo.setStatus((byte) 2);  //发布文章
        updateArticleWithTx(vo);
        return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS,vo);
    }

    /*
     * 取消发布文章
     */
    @Override
    public ApiResponse<ArticleVO> cancelPublishArticleWithTx(ArticleInputVO inputVO) throws BusinessException {
        ArticleVO vo = loadArticle(inputVO.getId());
        Assert.notNull(vo,"ArticleVO"+I18nUtils.translate("\u4e0d\u80fd\u4e3a\u7a7a"));
        //类型为0时 状态置为1 否则置为0
        vo.setUpdateUserid(inputVO.getUpdateUserid());
        // A type of "0" goes back to status 1, and any other type goes to 0, with topping removed
        // in both cases. A null type leaves status and isTop unchanged, so only the updating user
        // is saved.
        if(vo != null && vo.getType()!=null){
            if("0".equals(vo.getType())){
                vo.setStatus((byte) 1);
            }else{
                vo.setStatus((byte) 0);
            }
            vo.setIsTop((byte) 0); //取消置顶
        }
        updateArticleWithTx(vo);
        return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS,vo);
    }

    /*
     * 文章详情 article
     */
    @Override
    public ApiResponse<ArticleVO> articleDetailWithTx(ArticleVO inputVO) throws BusinessException {
        // Each detail request writes the view count back through a full update: null becomes 1,
        // and n becomes n + 1. A missing article is logged and answered with SUCCESS and no data.
        ArticleVO articleVO = findByID(inputVO.getId());
        if (articleVO!= null){
            if(articleVO.getViewCount()!=null){
                articleVO.setViewCount(articleVO.getViewCount()+1);
                updateArticleWithTx(articleVO);
            }else{
                articleVO.setViewCount(1);
                updateArticleWithTx(articleVO);
            }
        }else{
            logger.info("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u6587\u7ae0, inputVO={}", JSON.toJSONString(inputVO));
            return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS);
        }

        return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS,articleVO);
    }


    /**
     * 校验文章存在且有公司ID和创建人ID
     * @param inputVO
     * @return boolean
     */
    @Override
    public boolean setPointMain(ArticleVO inputVO) throws BusinessException {
        // Only reads. It returns true when the article exists and has both a company id and a
        // creator id, and false for null input, a null id or a missing article.
        if (null !=inputVO && null != inputVO.getId()) {
            ArticleVO vo = findByID(inputVO.getId());
            if (null != vo && null != vo.getCompanyId() && null != vo.getCreateUserid()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ArticleVO findByID(Long id) throws BusinessException {
        SnsArticlePOExample example = new SnsArticlePOExample();
        // Unlike loadArticle, this does not reject a null id itself.
        SnsArticlePO po = snsArticleDAO.selectByPrimaryKey(id);
        if (po != null){
            ArticleVO vo = new ArticleVO();
            // po转为vo
            BeanUtils.copyProperties(po,vo);
            return vo;
        }
        return null;
    }

    /**
     * 根据输入参数查询 SnsArticle 记录数量
     *
     * @param inputVO
     * @return int
     */
    @Override
    public int articleCount(ArticleQueryVO inputVO) throws BusinessException{
        //创建查询条件 SnsArticlePOExample
        SnsArticlePOExample example = new SnsArticlePOExample();
        SnsArticlePOExample.Criteria criteria = example.createCriteria();

        // A null query counts every row. Each non-null field adds an AND condition, and the id
        // list applies only when the query is an ArticleIdsVO with at least one id.
        if (inputVO != null){
            if (inputVO.getId() != null){
                criteria.andIdEqualTo(inputVO.getId());
            }
            // The id list is applied only when the query object is an ArticleIdsVO.
            if(inputVO instanceof ArticleIdsVO){
                ArticleIdsVO idsVO = (ArticleIdsVO) inputVO;
                if (idsVO.getIds()!= null && idsVO.getIds().size() > 0){
                    criteria.andIdIn(idsVO.getIds());
                }
            }
            if (inputVO.getCompanyId() != null){
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if(inputVO.getIsTop()!=null){   //isTop参数添加
                criteria.andIsTopEqualTo(inputVO.getIsTop());
            }
        }
        long x = snsArticleDAO.countByExample(example);
        // The long count is converted through its string form, with 0 as the fallback. For
        // example, a count above Integer.MAX_VALUE becomes 0.
        return NumberUtils.toInt(String.valueOf(x),0);
    }

    /***
     * 从文本内容中提取图片url
     * @param content
     * @return String
     */
    private static String extractImageUrl(String content){
        String picUrl = "";
        // Captures the src of the first img tag in the named group imgUrl, which is group 1, with
        // optional quotes and spaces around the value. For example, <img class="a" src="x.png">
        // gives "x.png", and no img tag gives "".
        String pattern = "<img\\b[^>]*?\\bsrc[\\s]*=[\\s]*[\"']?[\\s]*(?<imgUrl>[^\"'>]*)[^>]*?/?[\\s]*>";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(content);
        if (m.find()) {
            picUrl = m.group(1);
        }
        return  picUrl;
    }

    /**
     * HTML 转纯文本
     * @param htmlText
     * @return String
     */
    private static String getText(String htmlText){
        String text = "";
        // Jsoup parses the HTML and returns the body's text with tags removed and whitespace
        // normalized. For example, "<p>Hi <b>there</b></p>" becomes "Hi there".
        Document doc = Jsoup.parse(htmlText);
        text = doc.body().text().trim();
        return text;
    }

}
