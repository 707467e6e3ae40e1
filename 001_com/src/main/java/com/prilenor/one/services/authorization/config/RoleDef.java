/*
 * Defines the fixed id of each predefined role as a public static final Uuid, built once at class
 * initialization by passing a literal string to the Uuid constructor. The class has no methods or
 * mutable state. SystemRoles assigns many of these same objects to its own fields, sometimes under
 * different names. A RoleDef constant and its SystemRoles alias therefore refer to one object, and
 * any edit to a string here changes both.
 */
package com.prilenor.one.services.authorization.config;

import com.prilenor.one.common.Uuid;

/**
 * <p>
 * Standard ids of roles
 * </p>
 *
 */
public class RoleDef {

  /**
   * A trailing comment names a SystemRoles field that holds this same object; these comments do
   * not list every alias, so search SystemRoles before renaming or removing a constant.
   */
  public static final Uuid ADMINISTRATOR = new Uuid("0ad72237-003a-0d59-000000e4d26d0855"); // SystemRoles.ADMINISTRATOR

  public static final Uuid ANALYZE = new Uuid("0ad72262-0000-0c8f-000000e939265df4"); // SystemRoles.ANALYZE

  public static final Uuid ANALYZE_AND_PROCESS = new Uuid("0ad72262-0000-0f45-000000ea928117ea"); // SystemRoles.ANALYZE_PROCESS

  public static final Uuid ASSIGN = new Uuid("0ad70312-0000-0d4c-000000ea51242db1"); // SystemRoles.ASSIGN

  public static final Uuid BROWSER = new Uuid("0ad72262-0000-0f5a-000000ea5598b293");

  public static final Uuid CONTENT_ADMINISTRATOR = new Uuid("0ad72262-0001-0f0c-000000eeb76a5b15");

  /**
   * SystemRoles exposes this id as CATEGORY_ADMIN.
   */
  public static final Uuid CONTENT_PUBLISHER = new Uuid("0ad72262-0000-0f5a-000000ea55995559");

  /**
   * This string puts its long hex group first, as do several other ids here; it reaches the Uuid
   * constructor unchanged, so keep the exact text.
   */
  public static final Uuid VIEW_MANAGER_ADMINISTRATOR = new Uuid("000000f6667eeb31-0000-0927-0ad50130");

  public static final Uuid VIEW_MANAGER = new Uuid("000000f6667e354f-0000-0927-0ad50130");

  /**
   * SystemRoles exposes this id as DATAMODEL_ANALYZE.
   */
  public static final Uuid DATAMODEL = new Uuid("0ad72262-0000-0c8f-000000e939277710");

  public static final Uuid EVENT_SERVICE_ADMINISTRATOR = new Uuid("0ad72262-0000-0a8b-000000ea9960ef2c");

  public static final Uuid FULL_CONTROL = new Uuid("0ad72262-0000-0a78-000000e9583bf0f0"); // SystemRoles.FULL_CONTROL

  public static final Uuid FULL_CONTROL_DATAMODEL = new Uuid("0ad72219-0001-04ad-000000ef87f3ef4f");

  /**
   * GLOBAL_ADMINISTRATOR and ADMINISTRATOR are distinct ids, which SystemRoles keeps apart as
   * GLOBAL_ADMIN and ADMINISTRATOR.
   */
  public static final Uuid GLOBAL_ADMINISTRATOR = new Uuid("0ad72237-0038-0d59-000000e4d26d0855"); // SystemRoles.GLOBAL_ADMIN

  public static final Uuid GROUP_ADMINISTRATOR = new Uuid("0ad70312-0000-0ef4-000000ea5527b3c9"); // SystemRoles.SUBJECT_GROUP_ADMIN

  public static final Uuid GROUP_LOCATOR = new Uuid("0ad70312-0000-0ef4-000000ea55250613");

  public static final Uuid IHTMLVIEW = new Uuid("0ad72219-0000-0e85-000000ef77097cc0");

  public static final Uuid INSIGHT = new Uuid("0ad72262-0000-0fb6-000000ebd6f20ac8");

  public static final Uuid QUICKVIEW = new Uuid("0ad72262-0001-0fb6-000000ebd6f183c8");

  public static final Uuid FREEVIEW = new Uuid("0ad72219-0001-0e85-000000ef77080c0e");

  public static final Uuid JOB_ADMINISTRATOR = new Uuid("0ad7030e-0000-0741-000000eb95c23f2c");

  public static final Uuid JOB_PUBLISHER = new Uuid("0ad7030e-0000-0741-000000eb95c08d26");

  public static final Uuid JOB_RUNNER = new Uuid("0ad7030e-0000-06ab-000000eb95531eec");

  public static final Uuid JOB_SCHEDULER = new Uuid("0ad7030e-0000-0741-000000eb95c6c295");

  /**
   * SystemRoles exposes this id under the name ACCESS.
   */
  public static final Uuid LIST = new Uuid("0ad72262-0000-0c2d-000000e936faf848"); // SystemRoles.ACCESS

  public static final Uuid METRICS_BUILDER_ADMIN = new Uuid("000000f408d74997-0000-0ef1-0ad72243");

  public static final Uuid METRICS_BUILDER_USER = new Uuid("000000f408d82af4-0000-0ef1-0ad72243");

  public static final Uuid MIME_TYPE_ADMINISTRATOR = new Uuid("0ad7030e-0000-0741-000000eb95c4340c");

  /**
   * SystemRoles aliases this id twice, as WRITE and MODIFY.
   */
  public static final Uuid MODIFY = new Uuid("0ad72262-0000-0644-000000e94fe2ebf8"); // SystemRoles.MODIFY

  public static final Uuid MODIFY_AND_RUN = new Uuid("0ad7030e-0001-07b1-000000eb96b700cf");

  public static final Uuid NAME_SERVICE_ADMINISTRATOR = new Uuid("0ad72262-0001-0c13-000000ea9cdafa16");

  public static final Uuid NO_ACCESS = new Uuid("0ad72237-004d-0d59-000000e4d26d0945"); // SystemRoles.NOACCESS

  public static final Uuid OCE_PUBLISHER = new Uuid("0ad7030e-0000-07b1-000000eb96bfd765");

  public static final Uuid ORGANIZATIONAL_ADMINISTRATOR = new Uuid("0ad70312-0000-0ef4-000000ea5529db98");

  public static final Uuid PERSONAL_PAGE_PUBLISHER = new Uuid("0ad7030e-0000-0741-000000eb95be09f5");

  public static final Uuid PERSONAL_PAGE_VIEWER = new Uuid("000000fdba302af3-0001-0b56-0ad72247");

  public static final Uuid PHYSICAL_RESOURCE_ADMINISTRATOR = new Uuid("0ad7030e-0000-0741-000000eb95c4672d");

  public static final Uuid VIEW_MANAGER_CONTENT_PUSHER = new Uuid("000000f6667e7da2-0000-0927-0ad50130");

  public static final Uuid PUSHED = new Uuid("000000f6667f9c90-0000-0927-0ad50130");

  /**
   * SystemRoles exposes this id as QUERY_ANALYZE, with the words in the other order.
   */
  public static final Uuid ANALYZE_AND_QUERY = new Uuid("0ad72262-0000-0c8f-000000e93926f9c4");

  public static final Uuid RELATED_CONTENT_VIEWER = new Uuid("000000fbe530579c-0001-0537-0ad722d1");

  public static final Uuid ROLE_ADMINISTRATOR = new Uuid("0ad72237-003e-0d59-000000e4d26d08a5"); // SystemRoles.ROLE_ADMIN

  public static final Uuid ROLE_LOCATOR = new Uuid("0ad72262-0000-0f5a-000000ea55b79664"); // SystemRoles.ROLE_LOCATOR

  /**
   * SystemRoles aliases this id as both EXECUTE and RUN.
   */
  public static final Uuid RUN = new Uuid("0ad72237-0046-0d59-000000e4d26d08f5"); // SystemRoles.EXECUTE

  public static final Uuid SCHEDULER_ADMINISTRATOR = new Uuid("0ad7030e-0000-0741-000000eb95ca423f");

  public static final Uuid SESSION_ADMINISTRATOR = new Uuid("0ad7229d-0000-078c-000000ebe8713bb8");

  public static final Uuid SYSTEM_CRAWLER = new Uuid("0ad72262-0000-0fb6-000000ebd6fcaaf1");

  public static final Uuid SYSTEM_VIEWER = new Uuid("0ad72237-003d-0d59-000000e4d26d08a5");

  public static final Uuid TRUSTED_APPLICATION = new Uuid("000000f546a526ee-0000-097f-0ad722a0");

  public static final Uuid USER = new Uuid("0ad72262-0000-1053-000000e9590bde18");

  public static final Uuid USER_ADMINISTRATOR = new Uuid("0ad70312-0000-0ef4-000000ea55264891"); // SystemRoles.SUBJECT_ADMIN

  public static final Uuid USER_LOCATOR = new Uuid("0ad70312-0001-0ef4-000000ea5523fbf3");

  /**
   * SystemRoles aliases this id as both READ and VIEW, so a check against either name matches the
   * same role.
   */
  public static final Uuid VIEW = new Uuid("0ad72262-0000-0a78-000000e95839004b"); // SystemRoles.VIEW

  public static final Uuid VIEW_AND_PROCESS = new Uuid("0ad72262-0000-0c8f-000000e93925bfb8"); // SystemRoles.VIEW_PROCESS

  /**
   * A separate id from VIEW; SystemRoles keeps both under their own names.
   */
  public static final Uuid VIEW_BQY = new Uuid("0ad72262-0000-0c8f-000000e939251931"); // SystemRoles.VIEW_BQY

}
