// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.TextObject): text to share.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
