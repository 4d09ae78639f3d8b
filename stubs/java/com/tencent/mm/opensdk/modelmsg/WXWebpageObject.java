package com.tencent.mm.opensdk.modelmsg;

/**
 * WeChat stand-in: a web page to share.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
