/*
 * Fetches category data from the remote product service and shapes it for callers. One path
 * returns the root categories that match a filter, as flat DTOs. The other loads every node of one
 * category tree, links the nodes into parent-child form in memory and returns the first top node.
 * Tree building works only on the fetched list: roots are nodes whose parent id matches no id in
 * the list, and children are attached recursively from the remaining nodes, with nodes below the
 * first level marked closed. Remote failures are logged with the filter or tree id and rethrown as
 * business exceptions.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.dto.CategoryOutDTO;
import com.calvatro.social.model.dto.CategoryTreeDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.product.request.CategoryListAllCategoryRequest;
import ody.soa.product.request.CategoryListRootCategoryRequest;
import ody.soa.util.DeepCopier;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("categoryTreeRemoteService")
public class CategoryTreeRemoteService {
    private Logger log = LoggerFactory.getLogger(CategoryTreeRemoteService.class);


    /**
     * 按条件查询后台根类目列表
     */
    public List<CategoryTreeDTO> queryAllCategoryTreeByParam(CategoryTreeDTO categoryTreeDTO) {
        try {
            CategoryListRootCategoryRequest rootCategoryRequest = new CategoryListRootCategoryRequest().copyFrom(categoryTreeDTO);
            Collection categories = (Collection) SoaSdk.invoke(rootCategoryRequest);
            // The raw collection from the service is deep-copied element by element into
            // CategoryTreeDTO, so callers receive local DTOs.
            return DeepCopier.copy(categories, CategoryTreeDTO.class);
        } catch (SoaSdkException.SoaSdkResponseException e) {
            log.error("后去后台类目为空,获取商品信息返回为空, {}", JSON.toJSONString(categoryTreeDTO));
            throw OdyExceptionFactory.businessException(e, "020043", new Object[0]);
        } catch (SoaSdkException e) {
            log.error("获取后台类目错误, {}", JSON.toJSONString(categoryTreeDTO), e);
            throw OdyExceptionFactory.businessException(e, "020043", new Object[0]);
        }
    }

    /**
     * @description : 通过对应的树的编码查找出⾃⼰所属子节点
     */
    public CategoryOutDTO getCategoryTree(Long categoryTreeId) throws Exception {
        // The tree id seeds the DTO that is copied into the request, so the service is asked for
        // every node of that one tree.
        CategoryOutDTO categoryOutDto = new CategoryOutDTO(categoryTreeId);
        try {
            CategoryListAllCategoryRequest CategoryListAllCategoryRequest = new CategoryListAllCategoryRequest().copyFrom(categoryOutDto);

            List<CategoryOutDTO> listNode = DeepCopier.copy((Collection) SoaSdk.invoke(CategoryListAllCategoryRequest), CategoryOutDTO.class);
            List<CategoryOutDTO> categoryOutDtos = this.buildListToTree(listNode);
            // Only the first root in list order is returned, so any other disconnected roots are
            // dropped; an empty result makes get(0) throw IndexOutOfBoundsException, which these
            // catch blocks do not handle.
            return categoryOutDtos.get(0);
        } catch (SoaSdkException.SoaSdkResponseException e) {
            log.error("没有找到对应的类目树,treeId:{}", categoryTreeId);
            throw OdyExceptionFactory.businessException(e, "020044", new Object[0]);
        } catch (SoaSdkException e) {
            log.error("调用商品soa服务异常,没有找到对应的类目树,treeId:{}", categoryTreeId, e);
            throw OdyExceptionFactory.businessException(e, "020044", new Object[0]);
        }
    }

    /**
     * 将所有的子节点都挂在到父节点 上，并返回顶层子节点
     *
     * @param dirs 所有节点
     * @return 顶级节点集合
     */
    public List<CategoryOutDTO> buildListToTree(List<CategoryOutDTO> dirs) {
        List<CategoryOutDTO> roots = findRoots(dirs);
        // subtract builds a new list without the roots, matched by equals, so the caller's list is
        // left as it was and roots are never scanned again as children.
        List<CategoryOutDTO> notRoots = (List<CategoryOutDTO>) CollectionUtils.subtract(dirs, roots);
        for (CategoryOutDTO root : roots) {
            // The roots' direct children are searched at level 1, so they keep the open flag they
            // came with from the service.
            root.setChildren(findChildren(root, notRoots, 1));
        }
        return roots;
    }

    /**
     * 找出所有的根节点
     *
     * @param allCategoryOutDtos 所有节点
     * @return 顶级节点集合
     */
    private List<CategoryOutDTO> findRoots(List<CategoryOutDTO> allCategoryOutDtos) {
        List<CategoryOutDTO> results = new ArrayList<>();
        for (CategoryOutDTO node : allCategoryOutDtos) {
            boolean isRoot = true;
            for (CategoryOutDTO comparedOne : allCategoryOutDtos) {
                // A node whose parent id is null, or points outside the fetched list, finds no
                // match here and counts as a root; the double loop costs n² comparisons.
                if (comparedOne.getId().equals(node.getParentId())) {
                    isRoot = false;
                    break;
                }
            }
            if (isRoot) {
                results.add(node);
            }
        }
        return results;
    }

    private List<CategoryOutDTO> findChildren(CategoryOutDTO root, List<CategoryOutDTO> allCategoryOutDtos, int level) {
        List<CategoryOutDTO> children = new ArrayList<>();
        int currentLevel = level;
        for (CategoryOutDTO comparedOne : allCategoryOutDtos) {
            if (root.getId().equals(comparedOne.getParentId())) {
                // 第一层[根节点]进来的都展开
                if (level > 1) {
                    comparedOne.setOpen(false);
                }
                children.add(comparedOne);
            }

        }
        // Each recursive call searches only the nodes not attached at this level, so the candidate
        // list shrinks as the tree deepens.
        List<CategoryOutDTO> notChildren = (List<CategoryOutDTO>) CollectionUtils.subtract(allCategoryOutDtos, children);
        for (CategoryOutDTO child : children) {
            List<CategoryOutDTO> tmpChildren = findChildren(child, notChildren, currentLevel + 1);
            child.setChildren(tmpChildren);
        }
        return children;
    }
}
