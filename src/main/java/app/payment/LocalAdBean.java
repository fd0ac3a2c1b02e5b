/*
 * Value object for one downloadable ad: its remote url, the local path that AdHelper writes it to,
 * a numeric type, display flags and an optional link. equals, hashCode and toString cover all ten
 * fields, so two beans match only when every field matches, including the mutable localUrl and
 * fileName. AdHelper.saveLocalAd stores instances as JSON, and getLocalAd reads them back with
 * Gson.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class LocalAdBean {
    /**
     * In AdHelper, 1 marks a video that is saved as .mp4 and fetched only over Wi-Fi; every other
     * value is saved as .png.
     */
    public final int adType;
    public final int time;
    public String fileName;
    public final boolean muted;
    public String link;
    public boolean openSelf;
    /**
     * AdHelper sets this to an absolute file path before the download finishes; until then it
     * holds whatever the constructor got, possibly null.
     */
    public String localUrl;
    public final String remark;
    public final String url;


    /**
     * The last parameter is a default-argument bitmask: bits 32, 64, 128, 256 and 512 replace
     * isEnable, muted, fileName, link and openSelf with true, true, "", "" and false. For example,
     * mask 128 with a null fileName stores "" and passes the null check, while mask 0 with a null
     * fileName throws.
     */
    public LocalAdBean(String url, String localUrl, int adType, int time, String remark,
                   boolean isEnable, boolean muted, String fileName, String link,
                   boolean openSelf, int mask) {
        isEnable = (mask & 32) != 0 ? true : isEnable;
        muted = (mask & 64) != 0 ? true : muted;
        fileName = (mask & 128) != 0 ? "" : fileName;
        link = (mask & 256) != 0 ? "" : link;
        openSelf = (mask & 512) != 0 ? false : openSelf;
        // url, remark and fileName must be non-null once the defaults are applied; localUrl and
        // link are not checked and may stay null.
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        if (remark == null) {
            Intrinsics.checkNotNullParameter(remark, "remark");
            throw null;
        }
        if (fileName == null) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            throw null;
        }
        this.url = url;
        this.localUrl = localUrl;
        this.adType = adType;
        this.time = time;
        this.remark = remark;
        this.isEnable = isEnable;
        this.muted = muted;
        this.fileName = fileName;
        this.link = link;
        this.openSelf = openSelf;
    }

    public final boolean isEnable;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocalAdBean) {
                LocalAdBean localAdBean = (LocalAdBean) other;
                if (!Intrinsics.areEqual(this.url, localAdBean.url) ||
                        !Intrinsics.areEqual(this.localUrl, localAdBean.localUrl) ||
                        this.adType != localAdBean.adType || this.time != localAdBean.time ||
                        !Intrinsics.areEqual(this.remark, localAdBean.remark) ||
                        this.isEnable != localAdBean.isEnable ||
                        this.muted != localAdBean.muted ||
                        !Intrinsics.areEqual(this.fileName, localAdBean.fileName) ||
                        !Intrinsics.areEqual(this.link, localAdBean.link) ||
                        this.openSelf != localAdBean.openSelf) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        int hashCode = (url != null ? url.hashCode() : 0) * 31;
        String localUrl = this.localUrl;
        int hashCode2 = (((((hashCode + (localUrl != null ? localUrl.hashCode() : 0)) * 31)
                + this.adType) * 31) + this.time) * 31;
        String remark = this.remark;
        int hashCode3 = (hashCode2 + (remark != null ? remark.hashCode() : 0)) * 31;
        int enableHash = (hashCode3 + (this.isEnable ? 1 : 0)) * 31;
        int mutedHash = (enableHash + (this.muted ? 1 : 0)) * 31;
        String fileName = this.fileName;
        int hashCode4 = (mutedHash + (fileName != null ? fileName.hashCode() : 0)) * 31;
        String link = this.link;
        int hashCode5 = (hashCode4 + (link != null ? link.hashCode() : 0)) * 31;
        return hashCode5 + (this.openSelf ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdBean(url=");
        sb.append(this.url);
        sb.append(", localUrl=");
        sb.append(this.localUrl);
        sb.append(", adType=");
        sb.append(this.adType);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(", isEnable=");
        sb.append(this.isEnable);
        sb.append(", muted=");
        sb.append(this.muted);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", openSelf=");
        sb.append(this.openSelf);
        sb.append(")");
        return sb.toString();
    }
}
