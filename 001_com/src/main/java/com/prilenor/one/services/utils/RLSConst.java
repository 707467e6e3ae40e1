/*
 * Builds fixed tables of Attribute objects once, in the static initializer, and hands them out
 * through static getters. Each Attribute is made from a display label and a code string. The
 * database type table pairs labels with server codes, while the connection tables pair labels with
 * API codes and are chosen per operating system by getConnectionTypes. The getters return the
 * shared arrays themselves, so a caller that changes an element changes it for every later caller.
 */
package com.prilenor.one.services.utils;

import com.garsaza.transformer.Attribute;

public class RLSConst
{
  /**
   * Package-visible and not final: only the static initializer below fills them, but code in the
   * same package could still replace them.
   */
  static Attribute[] DB_TYPES;
  static Attribute[] OS_NT_CONN;
  static Attribute[] OS_SOL_HP_CONN;
  static Attribute[] OS_AIX_CONN;
  static Attribute[] ALL_CONN;

  /**
   * Operating system codes accepted by getConnectionTypes; any other int gets an empty table.
   */
  public static final int OSTYPE_NT = 0x0;
  public static final int OSTYPE_SOLARIS = 0x1;
  public static final int OSTYPE_HPUX = 0x2;
  public static final int OSTYPE_AIX = 0x3;

  /**
   * Display labels, passed as the first Attribute constructor argument.
   */
  private static final String LIST_DB2_OLAP = "DB2 OLAP";
  private static final String LIST_ESSBASE = "Essbase";
  private static final String LIST_ODBC = "ODBC";
  private static final String LIST_OLE_DB = "OLE DB";
  private static final String LIST_OPEN_CLIENT_CT_LIP = "Open Client";
  private static final String LIST_ORACLE_NET8 = "Oracle Net";

  /**
   * API codes, paired with the labels above to build the connection tables.
   */
  private static final String API_DB2_OLAP = "API_CODE_DB2OLAP";
  private static final String API_ESSBASE = "API_CODE_ESSBASE";
  private static final String API_ODBC = "API_CODE_ODBC";
  private static final String API_OLE_DB = "API_CODE_OLEDB";
  private static final String API_OPEN_CLIENT_CT_LIP = "API_CODE_CTLIB";
  private static final String API_ORACLE_NET8 = "API_CODE_NET8";

  private static final String LIST_AS400 = "AS400";
  private static final String LIST_DB2 = "DB2";
  private static final String LIST_ESSBASE6 = "Essbase";
  private static final String LIST_INFORMIX9 = "Informix";
  private static final String LIST_MS_SQL_SERVER7 = "MS SQL Server";
  private static final String LIST_ORACLE89 = "Oracle";
  private static final String LIST_RED_BRICK6 = "Red Brick Warehouse";
  private static final String LIST_SYBASE12 = "Sybase System";
  private static final String LIST_TERADATA = "Teradata";

  /**
   * Server codes, paired with the database labels to build DB_TYPES.
   */
  private static final String SVR_AS400 = "SVR_CODE_AS400";
  private static final String SVR_DB2 = "SVR_CODE_DB2";
  private static final String SVR_DB2_OLAP = "SVR_CODE_DB2OLAP";
  private static final String SVR_ESSBASE6 = "SVR_CODE_ESSBASE";
  private static final String SVR_INFORMIX9 = "SVR_CODE_INFORMIX7";
  private static final String SVR_MS_SQL_SERVER7 = "SVR_CODE_MSSQLSVR70";
  private static final String SVR_ODBC = "SVR_CODE_ODBC";
  private static final String SVR_OLE_DB = "SVR_CODE_OLEDB";
  private static final String SVR_ORACLE89 = "SVR_CODE_ORA8";
  private static final String SVR_RED_BRICK6 = "SVR_CODE_REDBRICK";
  private static final String SVR_SYBASE12 = "SVR_CODE_SYBASE";
  private static final String SVR_TERADATA = "SVR_CODE_TERA";

  static
  {
    Attribute as400     = new Attribute(LIST_AS400,SVR_AS400);
    Attribute db2       = new Attribute(LIST_DB2,SVR_DB2);
    Attribute db2olap     = new Attribute(LIST_DB2_OLAP,SVR_DB2_OLAP);
    Attribute essbase   = new Attribute(LIST_ESSBASE,SVR_ESSBASE6);
    Attribute informix  = new Attribute(LIST_INFORMIX9,SVR_INFORMIX9);
    Attribute mssqlser  = new Attribute(LIST_MS_SQL_SERVER7,SVR_MS_SQL_SERVER7);
    Attribute odbc      = new Attribute(LIST_ODBC,SVR_ODBC);
    Attribute oled      = new Attribute(LIST_OLE_DB,SVR_OLE_DB);
    Attribute oracle    = new Attribute(LIST_ORACLE89,SVR_ORACLE89);
    Attribute redb    = new Attribute(LIST_RED_BRICK6,SVR_RED_BRICK6);
    Attribute sybase    = new Attribute(LIST_SYBASE12,SVR_SYBASE12);
    Attribute teradata  = new Attribute(LIST_TERADATA,SVR_TERADATA);

    // These ten server types, in this order, form the list that getDBTypes returns.
    DB_TYPES = new Attribute [] {as400,db2,informix,mssqlser,odbc,oled,oracle,redb,sybase,teradata};


    Attribute db2olap_api = new Attribute(LIST_DB2_OLAP,API_DB2_OLAP);
    Attribute essbase_api = new Attribute(LIST_ESSBASE,API_ESSBASE);
    Attribute odbc_api = new Attribute(LIST_ODBC,API_ODBC);
    Attribute oled_api = new Attribute(LIST_OLE_DB,API_OLE_DB);
    Attribute open_client_api = new Attribute(LIST_OPEN_CLIENT_CT_LIP,API_OPEN_CLIENT_CT_LIP);
    Attribute oracle_net_api = new Attribute(LIST_ORACLE_NET8,API_ORACLE_NET8);
    
    // Holds the same four API attributes as the NT table but is a separate array instance, so
    // changing one array does not change the other.
    ALL_CONN = new Attribute[]
      {
      odbc_api,
      oled_api,
      open_client_api,
      oracle_net_api
      };
    
    OS_NT_CONN = new Attribute[]
                  {
                  odbc_api,
                  oled_api,
                  open_client_api,
                  oracle_net_api
                  };

    // Solaris and HP-UX share this table, which leaves out the OLE DB entry; AIX gets its own
    // array with the same three members.
    OS_SOL_HP_CONN = new Attribute[]
                      {
                      odbc_api,
                      open_client_api,
                      oracle_net_api
                      };

    OS_AIX_CONN = new Attribute[]
                      {
                      odbc_api,
                      open_client_api,
                      oracle_net_api
                      };
    
  }

  public static Attribute[] getDBTypes()
  {
    return DB_TYPES;
  }
  public static Attribute[] getAllConnectionTypes()
  {
    return ALL_CONN;
  }

  /**
   * Picks a table by OS code. For example, OSTYPE_HPUX (2) and OSTYPE_SOLARIS (1) both yield the
   * three-entry table, and OSTYPE_NT (0) yields the four-entry one.
   */
  public static Attribute[] getConnectionTypes(int osType)
  {
    if (osType == OSTYPE_NT)
    {
      return OS_NT_CONN;
    }
    else if (osType == OSTYPE_HPUX || osType == OSTYPE_SOLARIS)
    {
      return OS_SOL_HP_CONN;
    }
    else if (osType == OSTYPE_AIX)
    {
      return OS_AIX_CONN;
    }

    // An unknown code, such as 7, gets a new empty array on each call rather than null, so callers
    // can loop over the result without a null check.
    return new Attribute[0];
  }
}
