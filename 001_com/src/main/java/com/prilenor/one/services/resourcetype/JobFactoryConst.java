package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
    Class for keeping constants for Resource Type "Job Factory".
 */
public interface JobFactoryConst extends BusinessServiceConst
{
  /**
      ID of <I>executeJobs</I> <B>method</B>.
   */
  public static final Uuid M_EXECUTE_JOBS =
      MethodDef.M_EXECUTE_JOBS_ID;
}
