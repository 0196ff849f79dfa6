/** Stand-in for Umeng share's SHARE_MEDIA (not served): the platforms the app lists. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA, EMAIL, FACEBOOK
}
