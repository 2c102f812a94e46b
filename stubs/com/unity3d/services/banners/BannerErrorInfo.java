// Stand-in for Unity Ads (com.unity3d.ads:unity-ads, not served here; ads are not rebuilt):
// why a banner did not load.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public BannerErrorCode errorCode;
    public String errorMessage;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public enum BannerErrorCode {
        UNKNOWN,
        NATIVE_ERROR,
        WEBVIEW_ERROR,
        NO_FILL
    }
}
