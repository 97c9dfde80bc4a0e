package com.calvatro.social.model.enums;

/**
 * Constant names are lower case with _asc or _desc suffixes; renaming changes the string matched
 * by name().
 */
public enum SortType {
    create_time_asc,//创建时间升序
    create_time_desc,//创建时间降序
    price_asc,//价格升序   
    price_desc,//价格降序
    point_price_asc,//积分升序
    point_price_desc,//积分降序
    org_price_asc,//原价升序
    org_price_desc,//原价降序
    volume4sale_asc,//销量升序 （销量+初始销量）
    volume4sale_desc,//销量 降序(销量+初始销量)
    real_volume4sale_asc,//销量升序 （真实销量）
    real_volume4sale_desc,//销量 降序 (真实销量)
    commodityCommission_asc,//收益升序
    commodityCommission_desc,//收益降序
    rate_asc,//好评率升序
    rate_desc,//好评率降序
    rating_count_asc,//评价数量升序
    rating_count_desc,//评价数量降序
    positive_rate_asc,//转发量升序  
    positive_rate_desc,//转发量降序  
    stock_asc,//库存升序
    stock_desc,//库存降序
    first_shelf_time_asc,//上架时间升序
    first_shelf_time_desc,//上架时间降序
    
}
