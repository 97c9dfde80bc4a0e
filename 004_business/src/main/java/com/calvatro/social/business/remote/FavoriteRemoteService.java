/*
 * Wraps two SOA user-service queries about favorites. getFavoriteList fills a request DTO from the
 * query VO with fixed paging defaults, sends it, and deep-copies the page's list into
 * UFavoriteOutputDTO, returning null when the SDK throws. selectUserByEntityId sends a paged query
 * for one mpId and maps the returned collection to FavoriteOutputDTO, turning response errors into
 * business exceptions.
 */
package com.calvatro.social.business.remote;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.model.dto.FavoriteOutputDTO;
import com.calvatro.social.model.remote.user.UFavoriteInputDTO;
import com.calvatro.social.model.remote.user.UFavoriteOutputDTO;
import com.calvatro.social.model.vo.FavoriteQueryInputVO;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.utils.I18nUtils;

import java.util.Collection;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.ouser.request.UFavoriteQueryFavoriteListByParamRequest;
import ody.soa.ouser.request.UFavoriteSelectUserByEntityIdRequest;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("favoriteRemoteService")
public class FavoriteRemoteService {
    private Logger logger = LoggerFactory.getLogger(FavoriteRemoteService.class);

    /**
     * Paging is fixed to page 1 with 5 items after the copy, overriding any paging values the VO
     * carried, and the remark is set to a translated label.
     */
    private UFavoriteInputDTO buildUFavoriteInputDTOByInput(FavoriteQueryInputVO inputVO){
        UFavoriteInputDTO favoriteDTO = new UFavoriteInputDTO();
        BeanMapper.copy(inputVO, favoriteDTO);
        favoriteDTO.setItemsPerPage(5);  //默认5个
        favoriteDTO.setCurrentPage(1);
        favoriteDTO.setRemark(I18nUtils.translate("收藏夹备注"));
        return favoriteDTO;
    }

    /**
     * 分页获取MP的收藏信息（用户信息）
     * @param inputVO
     * @return
     */
    @Deprecated
    public List<UFavoriteOutputDTO> getFavoriteList(FavoriteQueryInputVO inputVO, Long companyId){
        UFavoriteInputDTO favoriteDTO = buildUFavoriteInputDTOByInput(inputVO);
        // The request asks only for records with isDeleted 0.
        favoriteDTO.setIsDeleted(0);
        InputDTO<UFavoriteInputDTO> inputDTO = new InputDTO<UFavoriteInputDTO>();
        inputDTO.setCompanyId(companyId);
        inputDTO.setData(favoriteDTO);
        OutputDTO<PageResult<UFavoriteOutputDTO>>  output = null;
        try {
            // 根据参数查询用户收藏列表 (User Favorite)
            UFavoriteQueryFavoriteListByParamRequest query = new UFavoriteQueryFavoriteListByParamRequest();
            query.copyFrom(favoriteDTO);
            // The result is cast to PageResponse and only its list is returned, so the paging
            // totals are dropped.
            PageResponse response = (PageResponse) SoaSdk.invoke(query);
            return DeepCopier.copy(response.getList(), UFavoriteOutputDTO.class);
        }catch (SoaSdkException e){
            OdyExceptionFactory.log(e);
        }
        return null;
    }

    /**
     * 分页查询某商品收藏用户信息
     * @param mpId
     * @param currentPage
     * @param itemsPerPage
     * @param channelCode
     * @return
     */
    public List<FavoriteOutputDTO> selectUserByEntityId(Long mpId, Integer currentPage, Integer itemsPerPage, String channelCode) {
        UFavoriteSelectUserByEntityIdRequest data = new UFavoriteSelectUserByEntityIdRequest();
        data.setEntityId(mpId);// 实体对应的id 或者 对应的MPID
        // The type is fixed at 1, and currentPage and itemsPerPage are passed through unchanged.
        data.setType(1);
        data.setCurrentPage(currentPage);// 当前页
        data.setItemsPerPage(itemsPerPage);// 每页条数
        data.setChannelCode(channelCode);
        try {
            // The raw invoke result is cast to Collection before the deep copy; only
            // SoaSdkResponseException is converted, to business error "020052".
            return  DeepCopier.copy((Collection) SoaSdk.invoke(data), FavoriteOutputDTO.class);
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException(e, "020052");
        }

    }

}
