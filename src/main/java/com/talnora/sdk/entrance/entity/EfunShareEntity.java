/*
 * Carries every share option in one object whose own fields are set once by the constructor and
 * read through getters; the only setters are those inherited from EfunBaseEntity. EfunShareFactory
 * reads the type to choose the implementation class.
 */
package com.talnora.sdk.entrance.entity;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;

import java.util.List;

/**
 * Share request. The share type picks the implementation, which reads only the fields it needs.
 */
public class EfunShareEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;

    private EfunShareType shareType;
    private String shareLinkUrl;
    private String sharePictureUrl;
    private String shareCaption;
    private String shareDescription;
    private String shareLocalPictureUrl;
    private String shareDownloadTxt;
    /**
     * Tells a local picture apart from a picture URL; the constructor stores it as given, without
     * checking it against the path or bitmap fields.
     */
    private boolean isLocalPicture;
    /**
     * Holds the caller's list reference, so later changes to that list show through
     * getLocalPictureBitmaps.
     */
    private List<Bitmap> localPictureBitmaps;
    /**
     * Where the share outcome is reported. Nothing here checks it, so it is null whenever the
     * caller passes null.
     */
    private EfunShareCallback efunShareCallback;

    public EfunShareEntity(EfunShareType shareType, String shareLinkUrl, String sharePictureUrl, String shareCaption,
                           String shareDescription, String shareLocalPictureUrl, String shareDownloadTxt,
                           boolean isLocalPicture, List<Bitmap> localPictureBitmaps, String serverCode, String roleId,
                           EfunShareCallback efunShareCallback) {
        // User id, role name and role level go up as null, so only the server code and role id
        // reach EfunBaseEntity from here.
        super(null, serverCode, roleId, null, null);
        this.shareType = shareType;
        this.shareLinkUrl = shareLinkUrl;
        this.sharePictureUrl = sharePictureUrl;
        this.shareCaption = shareCaption;
        this.shareDescription = shareDescription;
        this.shareLocalPictureUrl = shareLocalPictureUrl;
        this.shareDownloadTxt = shareDownloadTxt;
        this.isLocalPicture = isLocalPicture;
        this.localPictureBitmaps = localPictureBitmaps;
        this.efunShareCallback = efunShareCallback;
    }

    /**
     * Drives EfunShareFactory.create, where a type outside its three cases, or null, makes create
     * throw.
     */
    public EfunShareType getShareType() {
        return shareType;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getSharePictureUrl() {
        return sharePictureUrl;
    }

    public String getShareCaption() {
        return shareCaption;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getShareLocalPictureUrl() {
        return shareLocalPictureUrl;
    }

    public String getShareDownloadTxt() {
        return shareDownloadTxt;
    }

    public boolean isLocalPicture() {
        return isLocalPicture;
    }

    public List<Bitmap> getLocalPictureBitmaps() {
        return localPictureBitmaps;
    }

    public EfunShareCallback getEfunShareCallback() {
        return efunShareCallback;
    }
}
