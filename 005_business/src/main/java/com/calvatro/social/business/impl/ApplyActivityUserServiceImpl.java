/*
 * Manages users' sign-ups to activities: it records applications, cancels them, and lists them for
 * back-office pages and exports. Mobile numbers and the account field are stored encrypted with
 * AESUtil. The list methods therefore encrypt matching filter values before querying and decrypt
 * those fields on each returned row. Applying and cancelling also change the userNum and
 * passUserNum counters on the activity row, guarded by its versionNo, and checkCanApply gates each
 * application before any write. buildQueryParam and buildPageQueryParam are reached through the
 * toQueryFilterParam overrides that the OdyEntityService base calls when listing.
 */
package com.calvatro.social.business.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BaseSelectMapper;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.IPage;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.dao.ApplyActivityMapper;
import com.calvatro.social.business.mybatis.dao.ApplyActivityUserMapper;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.service.ApplyActivityService;
import com.calvatro.social.business.service.ApplyActivityUserService;
import com.calvatro.social.model.dto.trial.utils.AESUtil;
import com.calvatro.social.model.enums.ApplyActivityUserStatusEnum;
import com.calvatro.social.model.po.ApplyActivityUserPO;
import com.calvatro.social.model.vo.ApplyActivityUserExportVO;
import com.calvatro.social.model.vo.ApplyActivityUserVO;
import com.calvatro.social.model.vo.ApplyActivityVO;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApplyActivityUserServiceImpl extends OdyEntityService<ApplyActivityUserPO, ApplyActivityUserVO, PageQueryArgs, QueryArgs, ApplyActivityUserMapper> implements ApplyActivityUserService {


    @Resource
    private ApplyActivityUserMapper applyActivityUserMapper;

    /**
     * Used here only for counter updates on the activity row; reads and the canApply check go
     * through applyActivityService.
     */
    @Resource
    private ApplyActivityMapper applyActivityMapper;

    @Resource
    private ApplyActivityService applyActivityService;

    /**
     * Supplies the mobile number and nickname that are copied onto a new application.
     */
    @Resource
    private UserInfoReadManage userInfoReadManage;

    /**
     * Backs getMapper, which hands this mapper to the OdyEntityService base.
     */
    protected ApplyActivityUserMapper getApplyActivityUserMapper() {
        return applyActivityUserMapper;
    }

    /**
     * Filters are encrypted in place inside queryArgs, so the caller's map holds ciphertext after
     * the call; results are decrypted before they are returned. This method calls buildQueryParam
     * directly, so cancelReason is not selected.
     */
    @Override
    public List<ApplyActivityUserExportVO> listForExport(QueryArgs queryArgs) {
        Map<String, Object> filters;
        // 手机号加密
        if ((filters = queryArgs.getFilters()).containsKey("userMobile") && filters.get("userMobile") != null) {
            queryArgs.getFilters().put("userMobile", AESUtil.encrypt((String) queryArgs.getFilters().get("userMobile")));
        }
        if (filters.containsKey("userAccount") && filters.get("userAccount") != null) {
            queryArgs.getFilters().put("userAccount", AESUtil.encrypt((String) queryArgs.getFilters().get("userAccount")));
        }
        if (filters.containsKey("applyUserMobile") && filters.get("applyUserMobile") != null) {
            queryArgs.getFilters().put("applyUserMobile", AESUtil.encrypt((String) queryArgs.getFilters().get("applyUserMobile")));
        }

        // The cast holds because buildQueryParam always returns an EntityQueryParam.
        EntityQueryParam main = (EntityQueryParam) buildQueryParam(queryArgs);
        // withResultClass maps the rows onto ApplyActivityUserExportVO instead of the service's
        // own VO type.
        List<ApplyActivityUserExportVO> applyActivityUserExportVOS = applyActivityUserMapper.listForEntity(main.withResultClass(ApplyActivityUserExportVO.class));
        if (CollectionUtils.isNotEmpty(applyActivityUserExportVOS)) {
            applyActivityUserExportVOS.forEach(x -> {
                // userAccount is decrypted too, because a new application stores the encrypted
                // mobile number in it.
                x.setUserAccount(AESUtil.decrypt(x.getUserAccount()));
                x.setUserMobile(AESUtil.decrypt(x.getUserMobile()));
                x.setApplyUserMobile(AESUtil.decrypt(x.getApplyUserMobile()));
            });
        }
        return applyActivityUserExportVOS;
    }

    /**
     * Marks one application as cancelled and then lowers the activity counters. The caller only
     * has to supply id, and a record already in CLOSE status is rejected rather than cancelled
     * twice.
     */
    @Override
    public void cancelApplyWithTx(ApplyActivityUserVO applyActivityUserVO) {
        //把申请人的状态修改为取消，填写取消原因
        if (applyActivityUserVO == null || applyActivityUserVO.getId() == null) {
            throw new SocialException(SocialErrorCode.PARAM_NULL);
        }
        ApplyActivityUserVO vo;
        // Reads the stored record to get its current status and applyId, which the caller need not
        // send.
        if ((vo = getById(applyActivityUserVO.getId())) == null) {
            throw OdyExceptionFactory.businessException("020608");
        }
        if (ApplyActivityUserStatusEnum.CLOSE.getCode().equals(vo.getStatus())) {
            throw OdyExceptionFactory.businessException("020609");
        }
        applyActivityUserVO.setStatus(ApplyActivityUserStatusEnum.CLOSE.getCode());

        // Writes the new status, together with cancelReason from the caller's object, onto the row
        // with that id.
        updateFieldsByIdWithTx(applyActivityUserVO,"status",new String[]{"cancelReason"});
        // applyId is taken from the stored row because rollbackUserNum looks the activity up by
        // it; fromFront still comes from the caller's object.
        applyActivityUserVO.setApplyId(vo.getApplyId());
        //用户数减一
        rollbackUserNum(applyActivityUserVO);
    }

    /**
     * Creates an application when no id is given, or otherwise edits the applicant details of an
     * existing one. If the counter update below throws, the transaction rolls the insert back as
     * well.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void applyActivityWithTx(ApplyActivityUserVO applyActivityUserVO) {
        // checkCanApply already throws on missing ids, duplicates and other users' records, so a
        // false result here only means applyActivityService.canApply refused the activity.
        if (!checkCanApply(applyActivityUserVO)) {
            throw OdyExceptionFactory.businessException("020610");
        }
        //新申请
        if (applyActivityUserVO.getId() == null) {
            UserInputVO userInputVO = new UserInputVO();
            userInputVO.setUserId(applyActivityUserVO.getUserId());
            userInputVO.setCompanyId(SystemContext.getCompanyId());
            // Only the first returned user is used. If none is found, the application is still
            // saved without mobile, nickname or account, and a warning is logged.
            List<UserOutputVO>  userBaseInfo = userInfoReadManage.getUserBaseInfo(userInputVO);
            if(CollectionUtils.isNotEmpty(userBaseInfo)){
                applyActivityUserVO.setUserMobile(AESUtil.encrypt(userBaseInfo.get(0).getMobile()));
                applyActivityUserVO.setUserNickname(userBaseInfo.get(0).getNickname());
                // userAccount is set after the mobile was encrypted, so it holds the same
                // ciphertext as userMobile.
                applyActivityUserVO.setUserAccount(applyActivityUserVO.getUserMobile());
            } else {
                logger.warn("根据用户ID:{}未查询到对应用户信息",applyActivityUserVO.getUserId());
            }


            applyActivityUserVO.setStatus(ApplyActivityUserStatusEnum.NORMAL.getCode());
            applyActivityUserVO.setApplyUserMobile(AESUtil.encrypt(applyActivityUserVO.getApplyUserMobile()));
            applyActivityUserVO.setApplyTime(new Date());

            // The insert comes before the counter update, so a failed version check in
            // incrementUserNum undoes the new row along with it.
            addWithTx(applyActivityUserVO);
            incrementUserNum(applyActivityUserVO.getApplyId());
        } else {
            // The edit path writes only applyUser, applyUserMobile and remark; status, applyTime
            // and the counters stay as they were.
            applyActivityUserVO.setApplyUserMobile(AESUtil.encrypt(applyActivityUserVO.getApplyUserMobile()));
            updateFieldsByIdWithTx(applyActivityUserVO, "applyUser", new String[]{"applyUserMobile","remark"});
        }
    }

    /**
     * Paged back-office listing with the same filter encryption and result decryption as
     * listForExport. The page query goes through buildPageQueryParam, so it also returns
     * cancelReason.
     */
    @Override
    public PageVO<ApplyActivityUserVO> listBackPage(PageQueryArgs queryArgs) {
        Map<String, Object> filters;
        if ((filters = queryArgs.getFilters()).containsKey("userMobile") && filters.get("userMobile") != null) {
            queryArgs.getFilters().put("userMobile", AESUtil.encrypt((String) queryArgs.getFilters().get("userMobile")));
        }
        if (filters.containsKey("userAccount") && filters.get("userAccount") != null) {
            queryArgs.getFilters().put("userAccount", AESUtil.encrypt((String) queryArgs.getFilters().get("userAccount")));
        }
        if (filters.containsKey("applyUserMobile") && filters.get("applyUserMobile") != null) {
            queryArgs.getFilters().put("applyUserMobile", AESUtil.encrypt((String) queryArgs.getFilters().get("applyUserMobile")));
        }

        PageVO<ApplyActivityUserVO> pageVO = listPage(queryArgs);
        List<ApplyActivityUserVO> applyActivityUserVOS = pageVO.getList();
        if (CollectionUtils.isNotEmpty(applyActivityUserVOS)) {
            applyActivityUserVOS.forEach(x -> {
                x.setUserAccount(AESUtil.decrypt(x.getUserAccount()));
                x.setUserMobile(AESUtil.decrypt(x.getUserMobile()));
                x.setApplyUserMobile(AESUtil.decrypt(x.getApplyUserMobile()));
            });
        }
        pageVO.setList(applyActivityUserVOS);
        return pageVO;
    }


    /**
     * Adds one to both userNum and passUserNum with an optimistic version check on versionNo.
     * Throws when the activity does not exist, and when another write moved versionNo on first.
     */
    private void incrementUserNum(Long applyId) {
        // Only id and versionNo are used from this read. The increments below are expressions over
        // the current column values, not numbers computed from vo.
        ApplyActivityVO vo = applyActivityService.get(new Q("id", "userNum", "passUserNum", "versionNo")
                .eq("id", applyId));
        if (vo == null) {
            throw OdyExceptionFactory.businessException("020606");
        } else {
            // withVersion adds a versionNo match, so if the row changed in between, nothing is
            // updated and the zero count below becomes an error.
            int updated = applyActivityMapper.updateField(new UF().addSqlValue("userNum", "${userNum}+1")
                    .addSqlValue("passUserNum", "${passUserNum}+1")
                    .eq("id", vo.getId()).withVersion("versionNo",vo.getVersionNo()));
            if (updated < 1) {
                throw OdyExceptionFactory.businessException("020610");
            }
        }
    }

    /**
     * Lowers the activity counters after a cancel, with the same versionNo guard as
     * incrementUserNum. When fromFront is true both counters drop; otherwise only passUserNum
     * does. Starting from userNum 10 and passUserNum 8, a front-end cancel leaves 9 and 7, and any
     * other cancel leaves 10 and 7.
     */
    private void rollbackUserNum(ApplyActivityUserVO vo) {
        ApplyActivityVO applyActivityVO = applyActivityService.get(new Q("id", "userNum", "passUserNum", "versionNo")
                .eq("id", vo.getApplyId()));
        if (applyActivityVO == null) {
            throw OdyExceptionFactory.businessException("020606");
        } else {
            UpdateFieldParam uf;
            if(vo.getFromFront()!=null && vo.getFromFront()){
                uf = new UF().addSqlValue("userNum", "${userNum}-1")
                        .addSqlValue("passUserNum", "${passUserNum}-1")
                        .eq("id", applyActivityVO.getId()).withVersion("versionNo",applyActivityVO.getVersionNo());
            }else{
                uf = new UF().addSqlValue("passUserNum", "${passUserNum}-1")
                        .eq("id", applyActivityVO.getId()).withVersion("versionNo",applyActivityVO.getVersionNo());
            }
            applyActivityMapper.updateField(uf);
        }
    }

    /**
     * Throws on missing ids, duplicate new applications or a mismatched owner; otherwise returns
     * whether the activity itself accepts applications.
     */
    boolean checkCanApply(ApplyActivityUserVO applyActivityUserVO) {
        if (applyActivityUserVO == null || applyActivityUserVO.getUserId() == null ||
                applyActivityUserVO.getApplyId() == null) {
            throw new SocialException(SocialErrorCode.PARAM_NULL);
        }
        // For a new application, only a NORMAL record of the same user and activity blocks it, so
        // a user whose earlier application is CLOSE may apply again.
        if (applyActivityUserVO.getId() == null) {
            //新申请
            ApplyActivityUserVO vo = get(new Q("id")
                    .eq("userId", applyActivityUserVO.getUserId())
                    .eq("applyId", applyActivityUserVO.getApplyId())
                    .eq("status", ApplyActivityUserStatusEnum.NORMAL.getCode()));

            if (vo != null) {
                throw OdyExceptionFactory.businessException("020612");
            }
        } else {
            // An edit must target an existing record owned by the same userId; another user's id
            // is rejected the same way as a missing one.
            ApplyActivityUserVO vo = getById(applyActivityUserVO.getId());
            if (vo == null || !applyActivityUserVO.getUserId().equals(vo.getUserId())) {
                throw OdyExceptionFactory.businessException("020608");
            }
        }
        return applyActivityService.canApply(applyActivityUserVO.getApplyId());
    }

    /**
     * Builds the non-paged query on alias main. Filter keys are limited to MainSearchFields, and
     * the select list leaves out cancelReason.
     */
    protected AbstractQueryFilterParam<?> buildQueryParam(QueryArgs param) {

        String[] MainSearchFields = {"userAccount", "userNickname", "userMobile", "applyUser", "applyId", "applyUserMobile", "status", "startApplyTime", "endApplyTime"};
        EntityQueryParam mainQ = param.getConverter().withIncludeKeys(MainSearchFields).buildParam(new EQ(ApplyActivityUserVO.class, "main"));


        mainQ.select("id")
                .select("applyId", "applyId")
                .select("userAccount")
                .select("userNickname")
                .select("userMobile")
                .select("applyUser")
                .select("applyUserMobile")
                .select("applyTime")
                .select("remark")
                .select("status");

        return mainQ;
    }

    protected AbstractQueryFilterParam<?> buildPageQueryParam(PageQueryArgs param) {
        // Uses the same filter keys as buildQueryParam; the differences are the explicit aliases
        // and the extra cancelReason column.
        String[] MainSearchFields = {"userAccount", "userNickname", "userMobile", "applyId", "applyUser", "applyUserMobile", "status", "startApplyTime", "endApplyTime"};
        EntityQueryParam mainQ = param.getConverter().withIncludeKeys(MainSearchFields).buildParam(new EQ(ApplyActivityUserVO.class, "main"));

        mainQ.select("id")
                .select("applyId", "applyId")
                .select("cancelReason","cancelReason")
                .select("userAccount","userAccount")
                .select("userNickname","userNickname")
                .select("userMobile", "userMobile")
                .select("applyUser", "applyUser")
                .select("applyUserMobile", "applyUserMobile")
                .select("applyTime", "applyTime")
                .select("remark", "remark")
                .select("status", "status");

        return mainQ;
    }

    /**
     * The base service passes paged arguments as an IPage; anything other than a PageQueryArgs
     * fails the cast.
     */
    @Override
    protected AbstractQueryFilterParam toQueryFilterParam(IPage page) {

        return this.buildPageQueryParam((PageQueryArgs) page);
    }

    /**
     * Non-paged counterpart, which expects a QueryArgs.
     */
    @Override
    protected AbstractQueryFilterParam toQueryFilterParam(Object o) {

        return this.buildQueryParam((QueryArgs) o);
    }

    @Override
    protected BaseSelectMapper getMapper() {
        return getApplyActivityUserMapper();
    }
}
