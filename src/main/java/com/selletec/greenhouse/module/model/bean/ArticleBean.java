package com.selletec.greenhouse.module.model.bean;

/**
 * article_sort is a String, so sorting on it is textual: "10" comes before "9".
 */
public class ArticleBean {

  /**
   * category_id : 1
   * article_id : 1
   * article_title : String
   * article_content : String
   * article_code : String
   * article_sort : 0
   */

  public String category_id;
  public String article_id;
  public String article_title;
  public String article_content;
  public String article_code;
  public String article_sort;
}
