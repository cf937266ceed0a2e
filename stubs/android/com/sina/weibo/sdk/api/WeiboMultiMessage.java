// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage): what a share sends.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
