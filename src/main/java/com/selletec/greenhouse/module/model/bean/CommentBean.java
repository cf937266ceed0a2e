package com.selletec.greenhouse.module.model.bean;

public class CommentBean {

    /**
     * bicycle_id : 202
     * rate_user_id : 155
     * rated_user_id : 0
     * comment_tag_id : 0
     * comment_tag_name : 车况良好
     */

    public String comment_tag_id;
    public String comment_tag_name;

    /**
     * isCheck is not one of the sample keys. It holds selection state and starts false.
     */
    public boolean isCheck;
}
