/*
 * Groups shared codes for merchant data: status flags, audit and apply states, address and paging
 * defaults, and display labels. They are public static final fields, or fields of nested
 * interfaces, which the language makes implicitly public, static and final. Nothing here computes
 * a value; callers compare stored data against these constants, so changing a value must still
 * match any data that already holds the old one.
 */
package com.calvatro.social.model.vo.global.remote;

public class ConstantMerchant {
	
	public static final int IS_DELETED_0 = 0; //是否删除，0：未删除
	
	public static final int IS_DELETED_1 = 1; //是否删除，1：删除
	
	public static final int IS_AVAILABLE_0 = 0; //是否可用，0：停用
	
	public static final int IS_AVAILABLE_1 = 1; //是否可用，1：启用
	
	public static final int IS_DELFAULT_0 = 0; //是否默认，0：非默认
	
	public static final int IS_DELFAULT_1 = 1; //是否默认，1：默认
	
	public static final int IS_EFFECTIVE_1 = 1; //使用标志（默认或可用标志），1：默认
	
	public static final int IS_EFFECTIVE_0 = 0; //使用标志（默认或可用标志），0：可用

	/**
	 * Equals defaultPageParam.ITEMS_PER_PAGE and ITEMS_PER_PAGE_MAX (all 1000), so changing one
	 * without the others makes the limits disagree.
	 */
	public static final int MAX_COUNT = 1000;

    /**
     * Compared as a String, so a remote result code must be the text "0", not the number 0.
     */
    public static final String SUCCESS_CODE = "0"; //dswitch远程调用成功编码

    public static final Integer DATA_SOURCE_1 = 1; //数据来源，1:品牌商加入

    public static final Integer DATA_SOURCE_2 = 2; //数据来源，2:后台添加



    public static final String EXPORT_EXCEL_FILE_NAME = "品牌商";

    public static final String DS_DEFAULT_POOL_NAME = "品牌推荐（默认）"; //品牌推荐池默认命名

    public static final int DS_DEFAULT_MERCHANT_BRAND_SIZE = 10; //默认品牌数量

    public static final int DS_DEFAULT_MERCHANT_BRAND_PAGE = 1;

	public static final int MSC_MERCHANT_PRODUCT_ID = 4;  //msc的商家ID

	public static final int MES_SAAS_PRODUCT_ID = 0;  // 0是mes-SaaS产品

	public static final int ADDRESS_DELIVERY = 0;   //地址类型 0：收货

	public static final int ADDRESS_RETURN = 1;  //地址类型 1：退货

	public static final int ADDRESS_IS_DEFAULT = 1;  //是否默认 1：是

	public static final int ADDRESS_IS_NOT_DEFAULT = 0;  //是否默认 0：不是

	public static final String DEFAULT_LOGO_KEY = "MERCHANT_DEFAULT_LOGO";  // 默认logo
    /**
     * Step numbers run from 1 to 5, with no step zero.
     */
    public interface merchant_info_step {
		int FIRST  = 1; 
		int SECOND = 2;
		int THIRD = 3;
		int FOURTH =4;
		int FIFTH = 5;
    }
    /**
     * Codes are Strings, not ints; SAVE_INFO is "10", outside the "0" to "2" range of the other
     * three, so a check over that range misses it.
     */
    public interface audit_status {
    	String SAVE_INFO = "10"; //待确认（商家信息）
        String AUDIT_INIT = "0"; //待审核
        String AUDIT_PASS = "1"; //审核通过
        String AUDIT_NOT_PASS = "2";  //审核不通过
    }
    
    /**
     * Repeats the first two audit_status codes; info_audit_status_desc below gives the display
     * label for each under the same field name, so the two groups must be kept in step.
     */
    public interface  info_audit_status{
    	String AUDIT_INIT = "0"; 
        String AUDIT_PASS = "1";
    }
    
    public interface  info_audit_status_desc{
    	String AUDIT_INIT = "待审核"; 
        String AUDIT_PASS = "审核通过";
    }
    
    /**
     * available_status_desc below holds the labels for these two values under the same names, NO
     * and YES.
     */
    public interface  available_status{
    	int NO = 0; 
        int YES = 1;
    }

	public interface  shop_status{
		int NO = 0;
		int YES = 1;
	}
    
    public interface  available_status_desc{
    	String NO = "停用"; 
        String YES = "正常";
    }
    
    public interface  audit_reason{
    	String SYSTEM_AUTO = "系统自动审核"; 
        String BACKEND = "后台人工审核";
    }
    
	/**
	 * These brand audit codes are ints starting at 1, unlike the String audit_status codes
	 * starting at "0", so the two sets cannot be matched value for value.
	 */
	public interface merchant_brand_status {
		int AUDIT_INIT = 1; // 待审核
		int AUDIT_PASS = 2; // 审核通过
		int AUDIT_NOT_PASS = 3; // 审核不通过
	}
	
	public interface apply_status {
		int APPLY_INIT = 0; // 申请中
		int APPLY_PASS = 1; // 入驻中
		int APPLY_NOT_PASS = 2; // 审核失败
		int APPLY_IN = 3; // 已入驻
	}
	
	
	public interface account_status{
		String ACCOUNT_FAIL="0";//失效
		String ACCOUNT_EFFECT="1";//生效
	}
	/**
	 * String codes; COMPANY_RUN is "0" while the other two are "10" and "11", so the values do not
	 * form an ordered range.
	 */
	public interface merchant_type{
		String SELF_RUN = "10"; // 门店自营
		String THIRD_PARTY = "11"; // 第三方
		String COMPANY_RUN = "0"; // 公司自营
	}
	public  interface merchant_enter_type{
		int ORDINARY = 1;//普通
		int SERVICE = 2;//服务
	}
	
	public interface merchant_store_role_code{
		String REGIST_DEFAULT_ROLE = "merchant_store";
	}
	
	public interface category_access_state{
		int ALLOW = 1;	// 允许访问
		int REFUSE = 0;//拒绝访问
	}
	
	
	public interface OptType {
		/**
		 * 创建
		 */
		String OPETYPE_C = "C";
		
		/**
		 * 更新
		 */
		String OPETYPE_U = "U";		
				
		/**
		 * 删除
		 */
		String OPETYPE_D = "D";
		
		String OPETYPE_R = "R";
	}
	
	public interface SynchState {
		/**
		 * 0 未同步
		 * 1 同步中
		 *
		 */
		int SYNC_STATE_0 = 0;
		int SYNC_STATE_1 = 1;
	}
	public interface PoolType {
		/**
		 * 1：固定商品
		 */
		int POOL_TYPE_STABLE_PRODUCT = 1;
		/**
		 * 2：非固定商品
		 */
		int POOL_TYPE_REGULAR_PRODUCT = 2;

	}
	/**
	 * Booleans rather than the 0/1 ints used by the other YES/NO groups here.
	 */
	public interface ProductGropShow {
		/**
		 * 是否展示成组
		 */
		boolean YES = true;
		boolean NO = false;
	}

	public interface isMerchantMainShop {
		/**
		 * 1:是
		 */
		int YES = 1;
		int NO = 0;
	}

	/**
	 * Pages are numbered from 1 here, while FrontGuideConstants.FRONT_CURRENTPAGE starts at 0.
	 */
	public interface defaultPageParam{
		int CURRENT_PAGE = 1;
		int ITEMS_PER_PAGE_10 = 10;
		//一页最大值为1000
		int ITEMS_PER_PAGE = 1000;
		int ITEMS_PER_PAGE_MAX = 1000;
	}
	
	
	public interface MerchantUserSource {
		/**
		 * 1：手工新增
		 */
		int HAND_INPUT = 1;

		/**
		 * 0：注册用户
		 */
		int REGISTER_USER = 0;

	}
	
	
	
	public interface MerchantStoreCalendarType {
		/**
		 * 1：不开业
		 */
		int TYPE_1 = 1;
		/**
		 * 2：暂停营业
		 */
		int TYPE_2 = 2;

		/**
		 * 3：休息
		 */
		int TYPE_3 = 3;

	}
	public interface MerchantAddressType {
		/**
		 * 0：收件地址
		 */
		int TYPE_RECIEVE = 0;
		/**
		 * 1：退件地址
		 */
		int TYPE_RETURN = 1;

	}
	
	
	public interface ProductBusinessState {
		/**
		 * 1：上架
		 */
		int PUT_UP = 1;
		/**
		 * 0：下架
		 */
		int PUT_DOWN = 0;

	}

	public interface OptLevel {
		/**
		 * 审核等级
		 * 
		 * 1：平台审核
		 */
		int OPT_LEVEL_PINGTAI = 1;
		
		/**
		 * 2：商家审核
		 */
		int OPT_LEVEL_SHANGJIA = 2;

	}
	
	/**
	 * 是否是主账号
	 */
	public interface IsMainMerchantUser {
		/**
		 * 0：否
		 */
		int NO = 0;
		
		/**
		 * 1：是
		 */
		int YES = 1;

	}
	
	
	public interface MERCHANT_CERTIFICATE_TYPE{
		/**
		 * 主体证件
		 */
		String MAIN_CERTIFICATE = "4";
		/**
		 * 其他证件类型
		 */
		String OTHER_CERTIFICATE = "5";
		
	}
}
