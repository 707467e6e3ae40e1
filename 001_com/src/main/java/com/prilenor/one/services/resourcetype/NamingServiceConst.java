package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
    Class for keeping constants for Resource Type "Naming
    Service".
 */
public interface NamingServiceConst extends ServiceAgentConst
{
  /**
      ID of <I>changeProductProperties</I> <B>method</B>.
   */
  public static final Uuid M_ChangeProductProperties =
      MethodDef.M_ChangeProductProperties_ID;
  /**
      ID of <I>changeWebsqribeServletProperties</I> <B>method</B>.
   */
  public static final Uuid M_ChangeWebsqribeServletProperties =
      MethodDef.M_ChangeWebsqribeServletProperties_ID;
  /**
      ID of <I>createDataSource</I> <B>method</B>.
   */
  public static final Uuid M_CreateDataSource =
      MethodDef.M_CreateDataSource_ID;
  /**
      ID of <I>createDatabaseConnectivity</I> <B>method</B>.
   */
  public static final Uuid M_CreateDatabaseConnectivity =
      MethodDef.M_CreateDatabaseConnectivity_ID;
  /**
      ID of <I>createDatabaseServer</I> <B>method</B>.
   */
  public static final Uuid M_CreateDatabaseServer =
      MethodDef.M_CreateDatabaseServer_ID;
  /**
      ID of <I>createExecutable</I> <B>method</B>.
   */
  public static final Uuid M_CreateExecutable =
      MethodDef.M_CreateExecutable_ID;
  /**
      ID of <I>createHost</I> <B>method</B>.
   */
  public static final Uuid M_CreateHost =
      MethodDef.M_CreateHost_ID;
  /**
      ID of <I>createJFOceFile</I> <B>method</B>.
   */
  public static final Uuid M_CreateJFOceFile =
      MethodDef.M_CreateJFOceFile_ID;
  /**
      ID of <I>createProduct</I> <B>method</B>.
   */
  public static final Uuid M_CreateProduct =
      MethodDef.M_CreateProduct_ID;
  /**
      ID of <I>createSQRExecutable</I> <B>method</B>.
   */
  public static final Uuid M_CreateSQRExecutable =
      MethodDef.M_CreateSQRExecutable_ID;
  /**
      ID of <I>createSQRSubService</I> <B>method</B>.
   */
  public static final Uuid M_CreateSQRSubService =
      MethodDef.M_CreateSQRSubService_ID;
  /**
      ID of <I>createServiceAgent</I> <B>method</B>.
   */
  public static final Uuid M_CreateServiceAgent =
      MethodDef.M_CreateServiceAgent_ID;
  /**
      ID of <I>createWebsqribeServlet</I> <B>method</B>.
   */
  public static final Uuid M_CreateWebsqribeServlet =
      MethodDef.M_CreateWebsqribeServlet_ID;
  /**
      ID of <I>deleteDataSource</I> <B>method</B>.
   */
  public static final Uuid M_DeleteDataSource =
      MethodDef.M_DeleteDataSource_ID;
  /**
      ID of <I>deleteDatabaseConnectivity</I> <B>method</B>.
   */
  public static final Uuid M_DeleteDatabaseConnectivity =
      MethodDef.M_DeleteDatabaseConnectivity_ID;
  /**
      ID of <I>deleteDatabaseServer</I> <B>method</B>.
   */
  public static final Uuid M_DeleteDatabaseServer =
      MethodDef.M_DeleteDatabaseServer_ID;
  /**
      ID of <I>deleteExecutable</I> <B>method</B>.
   */
  public static final Uuid M_DeleteExecutable =
      MethodDef.M_DeleteExecutable_ID;
  /**
      ID of <I>deleteHost</I> <B>method</B>.
   */
  public static final Uuid M_DeleteHost =
      MethodDef.M_DeleteHost_ID;
  /**
      ID of <I>deleteJFOceFile</I> <B>method</B>.
   */
  public static final Uuid M_DeleteJFOceFile =
      MethodDef.M_DeleteJFOceFile_ID;
  /**
      ID of <I>deleteProduct</I> <B>method</B>.
   */
  public static final Uuid M_DeleteProduct =
      MethodDef.M_DeleteProduct_ID;
  /**
      ID of <I>deleteSQRExecutable</I> <B>method</B>.
   */
  public static final Uuid M_DeleteSQRExecutable =
      MethodDef.M_DeleteSQRExecutable_ID;
  /**
      ID of <I>deleteSQRSubService</I> <B>method</B>.
   */
  public static final Uuid M_DeleteSQRSubService =
      MethodDef.M_DeleteSQRSubService_ID;
  /**
      ID of <I>deleteServiceAgent</I> <B>method</B>.
   */
  public static final Uuid M_DeleteServiceAgent =
      MethodDef.M_DeleteServiceAgent_ID;
  /**
      ID of <I>deleteWebsqribeServlet</I> <B>method</B>.
   */
  public static final Uuid M_DeleteWebsqribeServlet =
      MethodDef.M_DeleteWebsqribeServlet_ID;
  /**
      ID of <I>changeDataSourceProperties</I> <B>method</B>.
   */
  public static final Uuid M_changeDataSourceProperties =
      MethodDef.M_changeDataSourceProperties_ID;
  /**
      ID of <I>changeDatabaseConnectivityProperties</I> <B>method</B>.
   */
  public static final Uuid M_changeDatabaseConnectivityProperties =
      MethodDef.M_changeDatabaseConnectivityProperties_ID;
  /**
      ID of <I>changeDatabaseServerProperties</I> <B>method</B>.
   */
  public static final Uuid M_changeDatabaseServerProperties =
      MethodDef.M_changeDatabaseServerProperties_ID;
  /**
      ID of <I>changeExecutableProperties</I> <B>method</B>.
   */
  public static final Uuid M_changeExecutableProperties =
      MethodDef.M_changeExecutableProperties_ID;
  /**
      ID of <I>changeHost</I> <B>method</B>.
   */
  public static final Uuid M_changeHost =
      MethodDef.M_changeHost_ID;
  /**
      ID of <I>changeSQRExecutableProperties</I> <B>method</B>.
   */
  public static final Uuid M_changeSQRExecutableProperties =
      MethodDef.M_changeSQRExecutableProperties_ID;
  /**
      ID of <I>changeSQRSubServiceProperties</I> <B>method</B>.
   */
  public static final Uuid M_changeSQRSubServiceProperties =
      MethodDef.M_changeSQRSubServiceProperties_ID;
  /**
      ID of <I>changeServiceAgentProperties</I> <B>method</B>.
   */
  public static final Uuid M_changeServiceAgentProperties =
      MethodDef.M_changeServiceAgentProperties_ID;
}
