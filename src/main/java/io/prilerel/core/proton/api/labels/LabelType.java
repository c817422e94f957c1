/*
 * Holds the four integer codes for Proton label types as constants; the private constructor leaves
 * INSTANCE as the only object.
 */
package io.prilerel.core.proton.api.labels;

/**
 * Proton Label Type 常量。
 */
public final class LabelType {

    /** 邮件标签。 */
    public static final int MAIL_LABEL = 1;

    /** 联系人分组。 */
    public static final int CONTACT_GROUP = 2;

    /** 邮件文件夹。 */
    public static final int MAIL_FOLDER = 3;

    /** 联系人子分组。 */
    public static final int CONTACT_GROUP_SUB = 4;

    public static final LabelType INSTANCE = new LabelType();

    private LabelType() {}
}
