package com.tencent.mm.opensdk.modelmsg;

/**
 * WeChat stand-in: what a share shows.
 */
public class WXMediaMessage {
    /**
     * Final here, unlike the SDK's field, which can be reassigned.
     */
    public final IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public interface IMediaObject {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
