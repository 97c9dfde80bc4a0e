// Stand-in for the platform SDK's page of results: a list with the total count of all pages.
package ody.soa.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class PageResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> listObj = new ArrayList<>();
    private long total;

    public PageResponse() {
    }

    public PageResponse(List<T> listObj) {
        this.listObj = listObj != null ? listObj : new ArrayList<>();
        this.total = this.listObj.size();
    }

    public List<T> getListObj() {
        return listObj;
    }

    public void setListObj(List<T> listObj) {
        this.listObj = listObj;
    }

    /** The same list as getListObj. */
    public List<T> getList() {
        return listObj;
    }

    /** The same list as getListObj. */
    public List<T> getData() {
        return listObj;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public PageResponse<T> withTotal(long total) {
        this.total = total;
        return this;
    }

    /** This page with every element copied into a new E (properties by name). */
    public <E> PageResponse<E> copy(Class<E> elementClass) {
        PageResponse<E> page = new PageResponse<>(DeepCopier.copy(listObj, elementClass));
        page.setTotal(total);
        return page;
    }

    /** A new page object of the given class carrying this page's list and total. */
    public <P extends PageResultWithData> P toPageResult(Class<P> pageClass) {
        P page = BeanUtils.instantiateClass(pageClass);
        page.setData(listObj != null ? new ArrayList<Object>(listObj) : new ArrayList<>());
        page.setTotal(total);
        return page;
    }

    /**
     * Fills the given page with this page's elements copied into elementClass and with its total.
     * The setters are plain (not generic) so that a raw PageResponse takes PageResult::setListObj too.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public com.calvatro.page.PageResult toPageResult(com.calvatro.page.PageResult page, Class<?> elementClass,
                                                     ListSetter listSetter, TotalSetter totalSetter) {
        List rows = DeepCopier.copy(listObj != null ? listObj : new ArrayList<T>(), elementClass);
        listSetter.set(page, rows);
        totalSetter.set(page, (int) total);
        return page;
    }

    /** Sets the rows of a page result. */
    @SuppressWarnings("rawtypes")
    public interface ListSetter {
        void set(com.calvatro.page.PageResult page, List rows);
    }

    /** Sets the total of a page result. */
    @SuppressWarnings("rawtypes")
    public interface TotalSetter {
        void set(com.calvatro.page.PageResult page, int total);
    }

    /** A plain page: its rows and the total count. */
    public static class PageResultWithData implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<Object> data = new ArrayList<>();
        private long total;

        public List<Object> getData() {
            return data;
        }

        public void setData(List<Object> data) {
            this.data = data;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }
    }
}
