/*
 * Gives system roles a second set of names: each field is copied from a RoleDef constant, so it
 * refers to the same Uuid object and carries no literal of its own.
 */
package com.prilenor.one.services.authorization.config;

import com.prilenor.one.common.Uuid;

/**
 * <p>
 * System role IDs
 * </p>
 *
 */
public class SystemRoles {

  public static final Uuid GLOBAL_ADMIN = RoleDef.GLOBAL_ADMINISTRATOR;

  public static final Uuid ADMINISTRATOR = RoleDef.ADMINISTRATOR;

  /**
   * READ and VIEW take the same RoleDef.VIEW object, as do WRITE and MODIFY, and EXECUTE and RUN.
   */
  public static final Uuid READ = RoleDef.VIEW;

  public static final Uuid WRITE = RoleDef.MODIFY;

  public static final Uuid EXECUTE = RoleDef.RUN;

  public static final Uuid ROLE_LOCATOR = RoleDef.ROLE_LOCATOR;

  public static final Uuid ROLE_ADMIN = RoleDef.ROLE_ADMINISTRATOR;

  public static final Uuid SUBJECT_ADMIN = RoleDef.USER_ADMINISTRATOR;

  public static final Uuid SUBJECT_GROUP_ADMIN = RoleDef.GROUP_ADMINISTRATOR;

  /**
   * Category administration maps to the content publisher role rather than to a role of its own.
   */
  public static final Uuid CATEGORY_ADMIN = RoleDef.CONTENT_PUBLISHER;

  public static final Uuid NOACCESS = RoleDef.NO_ACCESS;

  /**
   * ACCESS is RoleDef.LIST under another name.
   */
  public static final Uuid ACCESS = RoleDef.LIST;

  public static final Uuid ASSIGN = RoleDef.ASSIGN;

  public static final Uuid VIEW = RoleDef.VIEW;

  public static final Uuid MODIFY = RoleDef.MODIFY;

  public static final Uuid RUN = RoleDef.RUN;

  public static final Uuid FULL_CONTROL = RoleDef.FULL_CONTROL;

  public static final Uuid VIEW_BQY = RoleDef.VIEW_BQY;

  public static final Uuid VIEW_PROCESS = RoleDef.VIEW_AND_PROCESS;

  public static final Uuid ANALYZE = RoleDef.ANALYZE;

  public static final Uuid QUERY_ANALYZE = RoleDef.ANALYZE_AND_QUERY;

  public static final Uuid ANALYZE_PROCESS = RoleDef.ANALYZE_AND_PROCESS;

  public static final Uuid DATAMODEL_ANALYZE = RoleDef.DATAMODEL;

}
