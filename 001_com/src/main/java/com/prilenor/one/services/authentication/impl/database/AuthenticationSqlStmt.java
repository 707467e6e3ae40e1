package com.prilenor.one.services.authentication.impl.database;

import com.prilenor.one.services.impl.database.BaseSqlStmt;

/**
 * Authentication Module-specific SQL statements
 */
public interface AuthenticationSqlStmt extends BaseSqlStmt {

  /**
   * Each condition binds one placeholder and is only valid where its alias appears in the FROM
   * list.
   */
  String MATCH_AUTHSYSTEM_COND = "A.AUTH_SYSTEM_ID = ?";
  String MATCH_DOMAIN_COND = "I.DOMAIN_ID = ?";

  String MATCH_VIRTUALFOLDER_COND = "I.VIRTUAL_FOLDER_ID = ?";

  /**
   * The leading comma lets this follow a select that ends in FROM V8_IDENTITY I, which adds A to
   * the FROM list.
   */
  String FROM_SUBJECT_TABLE = ", V8_SUBJECT A";
  String FROM_GROUP_TABLE = ", V8_SUBJECTGROUP A";

  /**
   * Binds the name first and the authentication system id second.
   */
  String MATCH_NAME_AND_AUTHSYSTEM_COND = "I.NAME = ?" +
      " AND " + MATCH_AUTHSYSTEM_COND;
  /**
   * Reads identity columns only, so it works for subjects and groups alike.
   */
  String SELECT_MINI_COLUMNS = "SELECT "
      + "I.ID, "
      + "I.NAME, "
      + "I.DOMAIN_ID, "
      + "I.VIRTUAL_FOLDER_ID, "
      + "I.DEACTIVATION_ID "
      + "FROM V8_IDENTITY I";
  /**
   * Binds the id, then TYPE_ID; the type value decides whether a subject or a group is found.
   */
  String SELECT_MINI_COLUMNS_BY_UUID = SELECT_MINI_COLUMNS
      + " WHERE I.ID = ? AND I.TYPE_ID = ?";
  /**
   * Takes six parameters, with the identity ID bound last.
   */
  String UPDATE_IDENTITY = "UPDATE V8_IDENTITY SET "
      + "NAME = ?, "
      + "DESCRIPTION = ?, "
      + "DOMAIN_ID = ?, "
      + "LAST_UPDATE_DATE = ?, "
      + "VIRTUAL_FOLDER_ID = ? "
      + "WHERE ID = ?";

  // Subject SQL statements

  String SELECT_SUBJECT_FULL_COLUMNS = "SELECT "
      + "I.ID, "
      + "I.NAME, "
      + "I.DOMAIN_ID, "
      + "I.VIRTUAL_FOLDER_ID, "
      + "I.DEACTIVATION_ID, "
      + "A.FULL_NAME, "
      + "I.DESCRIPTION, "
      + "I.CREATION_DATE, "
      + "I.LAST_UPDATE_DATE, "
      + "A.AUTH_SYSTEM_ID, "
      + "A.CSS_IDENTITY, "
      + "A.PROVIDER_ID, "
      + "A.NTLM_DOMAIN "
      + "FROM "
      + "V8_SUBJECT A, "
      + "V8_IDENTITY I";
  /**
   * After concatenation this text is identical to SELECT_SUBJECT_FULL_COLUMNS, so the full and
   * partial queries return the same 13 columns: ID at 1, FULL_NAME at 6, CREATION_DATE at 8 and
   * NTLM_DOMAIN at 13.
   */
  String SELECT_SUBJECT_PARTIAL_COLUMNS = "SELECT "
      + "I.ID, "
      + "I.NAME, "
      + "I.DOMAIN_ID, "
      + "I.VIRTUAL_FOLDER_ID, "
      + "I.DEACTIVATION_ID, "
      + "A.FULL_NAME, "
      + "I.DESCRIPTION, "
      + "I.CREATION_DATE, "
      + "I.LAST_UPDATE_DATE, "
      + "A.AUTH_SYSTEM_ID, "
      + "A.CSS_IDENTITY, "
      + "A.PROVIDER_ID, "
      + "A.NTLM_DOMAIN "
      + "FROM "
      + "V8_SUBJECT A, V8_IDENTITY I";
  /**
   * Has no A table, so FROM_SUBJECT_TABLE must follow it before any condition that refers to A.
   */
  String SELECT_SUBJECT_MINI_COLUMNS = "SELECT "
      + "I.ID, "
      + "I.NAME, "
      + "I.DOMAIN_ID, "
      + "I.VIRTUAL_FOLDER_ID, "
      + "I.DEACTIVATION_ID "
      + "FROM V8_IDENTITY I";
  String JOIN_SUBJECT_IDENTITY_COND = "A.SUBJECT_ID = I.ID";
  /**
   * Only the column is upper-cased, so the bound pattern must already be upper case to match, for
   * example '%SMITH%'.
   */
  String LIKE_SUBJECT_FULL_NAME_COND = "UPPER(A.FULL_NAME) LIKE ?";
  /**
   * Has no WHERE clause; without JOIN_SUBJECT_IDENTITY_COND appended, it counts every pairing of
   * identity and subject rows.
   */
  String GET_SUBJECT_COUNT = "SELECT COUNT(*) FROM "
      + "V8_IDENTITY I, V8_SUBJECT A";
  String ORDER_BY_FULL_NAME = " ORDER BY A.FULL_NAME";
  
  /**
   * Parameters are the name, then the authentication system id.
   */
  String GET_FULL_SUBJECT_BY_NAME = SELECT_SUBJECT_FULL_COLUMNS + " WHERE "
      + JOIN_SUBJECT_IDENTITY_COND + " AND "
      + MATCH_NAME_AND_AUTHSYSTEM_COND;
  String GET_PARTIAL_SUBJECT_BY_NAME = SELECT_SUBJECT_PARTIAL_COLUMNS
      + " WHERE "
      + JOIN_SUBJECT_IDENTITY_COND + " AND "
      + MATCH_NAME_AND_AUTHSYSTEM_COND;
  /**
   * Builds the text SELECT ... FROM V8_IDENTITY I, V8_SUBJECT A WHERE ..., with the same two
   * parameters as the name lookups above.
   */
  String GET_MINI_SUBJECT_BY_NAME = SELECT_SUBJECT_MINI_COLUMNS
      + FROM_SUBJECT_TABLE
      + " WHERE "
      + JOIN_SUBJECT_IDENTITY_COND + " AND "
      + MATCH_NAME_AND_AUTHSYSTEM_COND;
  String MATCH_CSS_IDENTITY_COND = "A.CSS_IDENTITY = ?";
  String GET_MINI_SUBJECT_BY_CSS_IDENTITY = SELECT_SUBJECT_MINI_COLUMNS
      + FROM_SUBJECT_TABLE
      + " WHERE "
      + JOIN_SUBJECT_IDENTITY_COND + " AND "
      + MATCH_CSS_IDENTITY_COND;
  String GET_PARTIAL_SUBJECT_BY_CSS_IDENTITY = SELECT_SUBJECT_PARTIAL_COLUMNS
      + " WHERE "
      + JOIN_SUBJECT_IDENTITY_COND + " AND "
      + MATCH_CSS_IDENTITY_COND;
  String GET_FULL_SUBJECT_BY_CSS_IDENTITY = SELECT_SUBJECT_FULL_COLUMNS
      + " WHERE "
      + JOIN_SUBJECT_IDENTITY_COND + " AND "
      + MATCH_CSS_IDENTITY_COND;
  /**
   * Binds only the identity id; the join restricts the result to identities that have a subject
   * row.
   */
  String GET_FULL_SUBJECT_BY_UUID = SELECT_SUBJECT_FULL_COLUMNS + " WHERE "
      + "I.ID = ?" + " AND " + JOIN_SUBJECT_IDENTITY_COND;
  String GET_PARTIAL_SUBJECT_BY_UUID = SELECT_SUBJECT_PARTIAL_COLUMNS
      + " WHERE "
      + "I.ID = ?" + " AND " + JOIN_SUBJECT_IDENTITY_COND;
  /**
   * This is the same text as GET_MINI_GROUP_BY_UUID, so only the bound TYPE_ID tells the two
   * apart.
   */
  String GET_MINI_SUBJECT_BY_UUID = SELECT_MINI_COLUMNS_BY_UUID;

  String GET_SUBJECT_PASSWORD = "SELECT PASSWORD FROM V8_PASSWORD WHERE SUBJECT_ID = ?";
  /**
   * Binds the subject id, then the password, while UPDATE_SUBJECT_PASSWORD takes them in the
   * opposite order.
   */
  String INSERT_SUBJECT_PASSWORD = "INSERT INTO V8_PASSWORD (SUBJECT_ID, PASSWORD) values (?,?)";
  String UPDATE_SUBJECT_PASSWORD = "UPDATE V8_PASSWORD SET PASSWORD = ? WHERE SUBJECT_ID = ?";
  // P_ID, NAME, FULL_NAME,A_ID, D_ID, CSS_IDENTITY,PROVIDER_ID,NTLM_DOMAIN
  String INSERT_SUBJECT = "INSERT INTO V8_SUBJECT "
      + "(SUBJECT_ID, NAME, FULL_NAME, AUTH_SYSTEM_ID, DEACTIVATION_ID, CSS_IDENTITY, PROVIDER_ID, NTLM_DOMAIN) "
      + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
  /**
   * Leaves AUTH_SYSTEM_ID, CSS_IDENTITY and DEACTIVATION_ID unchanged, and SUBJECT_ID is bound
   * last.
   */
  String UPDATE_SUBJECT = "UPDATE V8_SUBJECT SET "
      + "NAME = ?, "
      + "FULL_NAME = ?, "
      + "PROVIDER_ID = ?, "
      + "NTLM_DOMAIN = ? "
      + "WHERE SUBJECT_ID = ?";
  /**
   * Binds the deactivation id first; setting it equal to the subject id makes the member and count
   * queries skip that subject.
   */
  String CHANGE_SUBJECT_ACTIVATION = "UPDATE V8_SUBJECT SET DEACTIVATION_ID = ? "
      + "WHERE SUBJECT_ID = ?";

  // Group SQL statements
  String SELECT_GROUP_FULL_COLUMNS = "SELECT "
      + "I.ID, "
      + "I.NAME, "
      + "I.DOMAIN_ID, "
      + "I.VIRTUAL_FOLDER_ID, "
      + "I.DEACTIVATION_ID, "
      + "I.DESCRIPTION, "
      + "I.LAST_UPDATE_DATE, "
      + "A.AUTH_SYSTEM_ID, "
      + "A.CSS_IDENTITY, "
      + "A.PROVIDER_ID, "
      + "A.NTLM_DOMAIN "
      + "FROM "
      + "V8_SUBJECTGROUP A, V8_IDENTITY I";
  /**
   * This text is identical to the full group column list, giving 11 columns with no FULL_NAME or
   * CREATION_DATE: DESCRIPTION at 6, LAST_UPDATE_DATE at 7 and NTLM_DOMAIN at 11.
   */
  String SELECT_GROUP_PARTIAL_COLUMNS = "SELECT "
      + "I.ID, "
      + "I.NAME, "
      + "I.DOMAIN_ID, "
      + "I.VIRTUAL_FOLDER_ID, "
      + "I.DEACTIVATION_ID, "
      + "I.DESCRIPTION, "
      + "I.LAST_UPDATE_DATE, "
      + "A.AUTH_SYSTEM_ID, "
      + "A.CSS_IDENTITY, "
      + "A.PROVIDER_ID, "
      + "A.NTLM_DOMAIN "
      + "FROM "
      + "V8_SUBJECTGROUP A, V8_IDENTITY I";
  String SELECT_GROUP_MINI_COLUMNS = "SELECT "
      + "I.ID, "
      + "I.NAME, "
      + "I.DOMAIN_ID, "
      + "I.VIRTUAL_FOLDER_ID, "
      + "I.DEACTIVATION_ID "
      + "FROM V8_IDENTITY I";
  String JOIN_GROUP_IDENTITY_COND = "A.GROUP_ID = I.ID";
  String GET_MINI_GROUP_BY_CSS_IDENTITY = SELECT_GROUP_MINI_COLUMNS
      + FROM_GROUP_TABLE
      + " WHERE "
      + JOIN_GROUP_IDENTITY_COND + " AND "
      + MATCH_CSS_IDENTITY_COND;
  String GET_PARTIAL_GROUP_BY_CSS_IDENTITY = SELECT_GROUP_PARTIAL_COLUMNS
      + " WHERE "
      + JOIN_GROUP_IDENTITY_COND + " AND "
      + MATCH_CSS_IDENTITY_COND;
  String GET_FULL_GROUP_BY_CSS_IDENTITY = SELECT_GROUP_FULL_COLUMNS
      + " WHERE "
      + JOIN_GROUP_IDENTITY_COND + " AND "
      + MATCH_CSS_IDENTITY_COND;
  String GET_FULL_GROUP_BY_UUID = SELECT_GROUP_FULL_COLUMNS + " WHERE "
      + "I.ID = ?" + " AND " + JOIN_GROUP_IDENTITY_COND;
  String GET_PARTIAL_GROUP_BY_UUID = SELECT_GROUP_PARTIAL_COLUMNS
      + " WHERE "
      + "I.ID = ?" + " AND " + JOIN_GROUP_IDENTITY_COND;
  String GET_MINI_GROUP_BY_UUID = SELECT_MINI_COLUMNS_BY_UUID;
  /**
   * The list queries end in an open IN clause, and the caller closes it. For three ids the caller
   * appends ?, and ?, then LAST_UUID_IN_CONT, which gives I.ID IN (?,?,?).
   */
  String FIRST_UUID_IN_CONT = " I.ID IN (";
  String LAST_UUID_IN_CONT = "?)";
  /**
   * The first parameter is TYPE_ID, and the ids follow it; no A table is joined.
   */
  String GET_MINI_GROUP_BY_UUIDLIST = SELECT_GROUP_MINI_COLUMNS
      + " WHERE "
      + "I.TYPE_ID = ?" + " AND " + FIRST_UUID_IN_CONT;


  /**
   * The ids are the only parameters; the join limits the result to rows present in
   * V8_SUBJECTGROUP.
   */
  String GET_FULL_GROUP_BY_UUIDLIST = SELECT_GROUP_FULL_COLUMNS
      + " WHERE "
      + JOIN_GROUP_IDENTITY_COND + " AND "
      + FIRST_UUID_IN_CONT;
  String GET_PARTIAL_GROUP_BY_UUIDLIST = SELECT_GROUP_PARTIAL_COLUMNS
      + " WHERE "
      + JOIN_GROUP_IDENTITY_COND + " AND "
      + FIRST_UUID_IN_CONT;
  
  
  // P_ID, A_ID, CSS_IDENTITY,PROVIDER_ID,NTLM_DOMAIN
  String INSERT_GROUP = "INSERT INTO V8_SUBJECTGROUP "
      + "(GROUP_ID, AUTH_SYSTEM_ID, CSS_IDENTITY, PROVIDER_ID, NTLM_DOMAIN) "
      + "VALUES (?, ?, ?, ?, ?)";
  /**
   * GROUP_ID is bound last.
   */
  String UPDATE_GROUP = "UPDATE V8_SUBJECTGROUP SET PROVIDER_ID = ?, NTLM_DOMAIN = ? " + "WHERE GROUP_ID = ?";

  // Membership SQL statements
  String WHERE_SUBJECT_MEMBERS_OF_GROUP = ", V8_SUBJECT_MEMBERS C WHERE "
      + "I.ID = C.SUBJECT_ID AND "
      + "C.GROUP_ID = ? AND I.DEACTIVATION_ID != I.ID";
  /**
   * Already ends in ORDER BY, so nothing can be appended after it.
   */
  String WHERE_MEMBERS_OF_GROUP = ", V8_GROUP_MEMBERS C "
      + "WHERE I.ID = C.MBR_GROUP_ID AND "
      + "C.GROUP_ID = ? "
      + "AND I.DEACTIVATION_ID != I.ID ORDER BY I.NAME";
  /**
   * WHERE_MEMBERS_OF_GROUP with the group identity join, for the group columns; also ends with
   * ORDER BY.
   */
  String WHERE_GROUP_IDENTITY_MEMBERS_OF_GROUP = ", V8_GROUP_MEMBERS C WHERE I.ID = C.MBR_GROUP_ID AND C.GROUP_ID = ? AND "
      + JOIN_GROUP_IDENTITY_COND + " AND I.DEACTIVATION_ID != I.ID ORDER BY I.NAME";
  /**
   * The join condition and ordering follow the membership clause, so the group id is still the
   * only parameter.
   */
  String GET_PARTIAL_SUBJECT_MEMBERS = SELECT_SUBJECT_PARTIAL_COLUMNS
      + WHERE_SUBJECT_MEMBERS_OF_GROUP + " AND " + JOIN_SUBJECT_IDENTITY_COND
      + " ORDER BY I.NAME";
  String GET_MINI_SUBJECT_MEMBERS = SELECT_MINI_COLUMNS
      + WHERE_SUBJECT_MEMBERS_OF_GROUP + " ORDER BY I.NAME";
  String GET_FULL_GROUP_MEMBERS = SELECT_GROUP_FULL_COLUMNS
      + WHERE_GROUP_IDENTITY_MEMBERS_OF_GROUP;
  String GET_PARTIAL_GROUP_MEMBERS = SELECT_GROUP_PARTIAL_COLUMNS
      + WHERE_GROUP_IDENTITY_MEMBERS_OF_GROUP;
  String GET_MINI_GROUP_MEMBERS = SELECT_MINI_COLUMNS
      + WHERE_MEMBERS_OF_GROUP;

  String GET_GROUPS_GROUP_IS_MEMBER_OF = "SELECT C.GROUP_ID FROM V8_GROUP_MEMBERS C, V8_IDENTITY I "
      + " WHERE C.MBR_GROUP_ID = ? AND C.GROUP_ID = I.ID AND I.DEACTIVATION_ID != I.ID";

  String GET_GROUPS_SUBJECT_IS_MEMBER_OF = "SELECT C.GROUP_ID FROM V8_SUBJECT_MEMBERS C, V8_IDENTITY I "
      + " WHERE C.SUBJECT_ID = ? AND C.GROUP_ID = I.ID AND I.DEACTIVATION_ID != I.ID";
  /**
   * Counts only members whose identity is active.
   */
  String GET_SUBJECT_MEMBER_COUNT = "SELECT COUNT(*) FROM V8_SUBJECT_MEMBERS C, V8_IDENTITY I "
      + " WHERE C.GROUP_ID = ? AND C.SUBJECT_ID = I.ID "
      + " AND I.DEACTIVATION_ID != I.ID";
  String GET_GROUP_MEMBER_COUNT = "SELECT COUNT(*) FROM V8_GROUP_MEMBERS C, V8_IDENTITY I "
      + " WHERE C.GROUP_ID = ? AND C.MBR_GROUP_ID = I.ID "
      + " AND I.DEACTIVATION_ID != I.ID";
  /**
   * Binds the group id, then the member id; a count above zero means a link exists, whether or not
   * either side is deactivated.
   */
  String IS_SUBJECT_MEMBER_GROUP = "SELECT COUNT(*) FROM V8_SUBJECT_MEMBERS WHERE GROUP_ID = ? AND SUBJECT_ID = ?";
  String IS_GROUP_MEMBER_GROUP = "SELECT COUNT(*) FROM V8_GROUP_MEMBERS WHERE GROUP_ID = ? AND MBR_GROUP_ID = ?";

  /**
   * Both parameters are authentication system ids: the first is for the subject and the second for
   * the group. Ordering by SUBJECT_ID keeps each subject's rows adjacent.
   */
  String SUBJECT_GROUP_MEMBERSHIP = "SELECT A.SUBJECT_ID, A.GROUP_ID FROM "
      + "V8_SUBJECT_MEMBERS A, V8_SUBJECT B, V8_SUBJECTGROUP C, V8_IDENTITY I "
      + "WHERE A.SUBJECT_ID = B.SUBJECT_ID AND B.AUTH_SYSTEM_ID = ? AND B.SUBJECT_ID != B.DEACTIVATION_ID "
      + "AND A.GROUP_ID = C.GROUP_ID AND C.AUTH_SYSTEM_ID = ? "
      + "AND C.GROUP_ID = I.ID AND I.ID != I.DEACTIVATION_ID ORDER BY A.SUBJECT_ID";

  /**
   * Binds the group, then the member, while the UNJOIN statements bind the member first.
   */
  String SUBJECT_JOIN_GROUP = "INSERT INTO V8_SUBJECT_MEMBERS (GROUP_ID, SUBJECT_ID) VALUES (?, ?)";
  String GROUP_JOIN_GROUP = "INSERT INTO V8_GROUP_MEMBERS (GROUP_ID, MBR_GROUP_ID) VALUES (?, ?)";
  String SUBJECT_UNJOIN_GROUP = "DELETE FROM V8_SUBJECT_MEMBERS "
      + "WHERE SUBJECT_ID = ? AND GROUP_ID = ?";
  String GROUP_UNJOIN_GROUP = "DELETE FROM V8_GROUP_MEMBERS "
      + "WHERE MBR_GROUP_ID = ? AND GROUP_ID = ?";

  // Authentication system SQL statements
  String SELECT_AUTHENTICATION_SYSTEMS = "SELECT I.ID, I.NAME, I.DESCRIPTION, I.DOMAIN_ID, "
      + "B.IS_SYSTEM, B.IS_EXTERNAL, B.IS_DEFAULT, B.ALL_USRS_SUBJCTS, B.USE_EXT_GROUPS, B.AUTHSCHEME "
      + "FROM V8_IDENTITY I, V8_AUTHSYSTEM B "
      + "WHERE I.ID = B.AUTH_SYSTEM_ID";

  /**
   * IS_SYSTEM is fixed at 0. The ten placeholders run from AUTH_SYSTEM_ID and NAME through
   * IS_EXTERNAL, IS_DEFAULT, ALL_USRS_SUBJCTS, USE_EXT_GROUPS, the three SYNCH columns and
   * AUTHSCHEME.
   */
  String INSERT_AUTHENTICATION_SYSTEM = "INSERT INTO V8_AUTHSYSTEM "
      + "(AUTH_SYSTEM_ID, NAME, IS_SYSTEM, IS_EXTERNAL, IS_DEFAULT, "
      + "ALL_USRS_SUBJCTS, USE_EXT_GROUPS, SYNCH_SERVICE_ID, SYNCH_START_TIME, SYNCH_END_TIME, AUTHSCHEME) "
      + "values " + "(?,?,0,?,?,?,?," + "?,?,?,?)";
  String UPDATE_AUTHENTICATION_SYSTEM = "UPDATE V8_AUTHSYSTEM SET NAME = ?, IS_DEFAULT = ?, "
      + "ALL_USRS_SUBJCTS = ?, AUTHSCHEME = ? WHERE AUTH_SYSTEM_ID = ?";
  /**
   * Resets the flag on every default row and takes no parameters.
   */
  String CLEAR_DEFAULT_AUTHENTICATION_SYSTEM = "UPDATE V8_AUTHSYSTEM SET IS_DEFAULT = 0 "
      + "WHERE IS_DEFAULT = 1";
  String SELECT_SYNCHRONIZATION_INFO = "SELECT SYNCH_SERVICE_ID, "
      + "SYNCH_START_TIME, SYNCH_END_TIME FROM V8_AUTHSYSTEM WHERE AUTH_SYSTEM_ID = ?";
  /**
   * Stops after SYNCH_START_TIME, so a predicate must be appended; the two variants below complete
   * it.
   */
  String START_SYNCHRONIZATION = "UPDATE V8_AUTHSYSTEM SET "
      + "SYNCH_SERVICE_ID = ?, "
      + "SYNCH_START_TIME = ?, "
      + "SYNCH_END_TIME = ? "
      + "WHERE AUTH_SYSTEM_ID = ? AND SYNCH_START_TIME ";
  /**
   * Acts as a compare-and-set: if another service has already set a start time, the update matches
   * zero rows, and the affected-row count shows who won.
   */
  String START_SYNCHRONIZATION_NULL_START_TIME = "UPDATE V8_AUTHSYSTEM SET "
      + "SYNCH_SERVICE_ID = ?, "
      + "SYNCH_START_TIME = ?, "
      + "SYNCH_END_TIME = ? "
      + "WHERE AUTH_SYSTEM_ID = ? AND SYNCH_START_TIME  IS NULL";
  /**
   * The fifth parameter is the start time the caller last read, so the update succeeds only if
   * that value is still stored.
   */
  String START_SYNCHRONIZATION_WITH_START_TIME = "UPDATE V8_AUTHSYSTEM SET "
      + "SYNCH_SERVICE_ID = ?, "
      + "SYNCH_START_TIME = ?, "
      + "SYNCH_END_TIME = ? "
      + "WHERE AUTH_SYSTEM_ID = ? AND SYNCH_START_TIME  = ?";
  /**
   * Keyed by the service id rather than the system, so it updates every row that carries that
   * service id.
   */
  String END_SYNCHRONIZATION = "UPDATE V8_AUTHSYSTEM SET "
      + "SYNCH_END_TIME = ? "
      + "WHERE SYNCH_SERVICE_ID = ?";

  String SELECT_DOMAIN_GROUPS = "SELECT DOMAIN_ID, DOMAIN_GROUP_ID FROM V8_DOMAIN";

  // Authentication Deletion SQL statements
  String NESTED_SELECT_SUBJECT_IDS_FOR_AUTH_SYSTEM = "(SELECT SUBJECT_ID FROM V8_SUBJECT WHERE AUTH_SYSTEM_ID = ?)";
  String NESTED_SELECT_GROUP_IDS_FOR_AUTH_SYSTEM = "(SELECT GROUP_ID FROM V8_SUBJECTGROUP WHERE AUTH_SYSTEM_ID = ?)";
  /**
   * Each DELETE_ fragment ends after its key column and a space, so the caller must append a
   * predicate.
   */
  String DELETE_SUBJECT_MEMBERSHIP = "DELETE FROM V8_SUBJECT_MEMBERS WHERE SUBJECT_ID ";
  String DELETE_PASSWORDS = "DELETE FROM V8_PASSWORD WHERE SUBJECT_ID ";
  String DELETE_SUBJECTS = "DELETE FROM V8_SUBJECT WHERE SUBJECT_ID ";

  String DELETE_SUBJECT_MEMBERS = "DELETE FROM V8_SUBJECT_MEMBERS WHERE GROUP_ID ";
  String DELETE_MEMBERSHIP_IN_GROUPS = "DELETE FROM V8_GROUP_MEMBERS WHERE MBR_GROUP_ID ";
  String DELETE_GROUP_MEMBERS = "DELETE FROM V8_GROUP_MEMBERS WHERE GROUP_ID ";
  String DELETE_GROUPS = "DELETE FROM V8_SUBJECTGROUP WHERE GROUP_ID ";
  String DELETE_AUTH_SYSTEM = "DELETE FROM V8_AUTHSYSTEM WHERE AUTH_SYSTEM_ID = ?";

  // Authentication provider SQL statements
  String INSERT_CSS_PROVIDER = "INSERT INTO V8_CSS_PROVIDER (PROVIDER_ID, TYPE, NAME) VALUES (?, ?, ?)";
  String INSERT_NTLM_DOMAIN = "INSERT INTO V8_NTLM_DOMAIN (NTLM_DOMAIN_ID, PROVIDER_ID, NAME) VALUES (?, ?, ?)";
  /**
   * The trailing space lets a WHERE clause be appended.
   */
  String GET_CSS_PROVIDERS = "SELECT PROVIDER_ID, TYPE, NAME FROM V8_CSS_PROVIDER ";
  String GET_NTLM_DOMAINS = "SELECT NTLM_DOMAIN_ID, PROVIDER_ID, NAME FROM V8_NTLM_DOMAIN ";
}
