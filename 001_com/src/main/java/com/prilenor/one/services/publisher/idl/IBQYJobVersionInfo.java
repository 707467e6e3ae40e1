/*
 * Plain data carrier for one job version sent over CORBA: five public fields with no checks, set
 * either one by one or through the five-argument constructor.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * This IDL structure describes per-job information and per-version
 * info for a Job
 */

public final class IBQYJobVersionInfo
    implements org.omg.CORBA.portable.IDLEntity
{
        /**
         * Leaves references null and pregenerate 0; IBQYJobVersionInfoHelper.read starts from this
         * and assigns each field.
         */
        public IBQYJobVersionInfo() {}

        public IBQYJobVersionInfo(
            IJobVersionInfo jobInfo,
            IBQYSectionInfo[] dbConnectivity,
            IVersionElementInfo[] outputs,
            String initialSection,
            int pregenerate
        )
        {
            this.jobInfo = jobInfo;
            this.dbConnectivity = dbConnectivity;
            this.outputs = outputs;
            this.initialSection = initialSection;
            this.pregenerate = pregenerate;
        }

    public IJobVersionInfo jobInfo;
    public IBQYSectionInfo[] dbConnectivity;
    public IVersionElementInfo[] outputs;
    public String initialSection;
    public int pregenerate;
}
