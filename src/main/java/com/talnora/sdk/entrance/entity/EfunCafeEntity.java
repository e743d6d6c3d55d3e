package com.talnora.sdk.entrance.entity;

/**
 * Opens the cafe: its home, or the write screen with an image URI or a video file path.
 */
public class EfunCafeEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;

    private EfunCafeType efunCafeType;
    private String httpImageUri;
    private String fileVideoPath;

    public EfunCafeEntity(EfunCafeType efunCafeType, String roleId, String httpImageUri, String fileVideoPath) {
        super(null);
        setRoleId(roleId);
        this.efunCafeType = efunCafeType;
        this.httpImageUri = httpImageUri;
        this.fileVideoPath = fileVideoPath;
    }

    public EfunCafeType getEfunCafeType() {
        return efunCafeType;
    }

    public String getHttpImageUri() {
        return httpImageUri;
    }

    public String getFileVideoPath() {
        return fileVideoPath;
    }

    public enum EfunCafeType {
        EFUN_CAFE_HOME, EFUN_CAFE_IMAGE, EFUN_CAFE_VIDEO
    }
}
