package com.prilenor.one.services.logger.idl;

/**
 * A service id together with its iid directories.
 */
public final class IServiceIDDir implements org.omg.CORBA.portable.IDLEntity{
    public String serviceId;
    public String[] iidDirs;
    /**
     * Leaves serviceId and iidDirs null until they are assigned.
     */
    public IServiceIDDir() {
    }

    public IServiceIDDir(String _serviceId, String[] _iidDirs) {
        serviceId = _serviceId;
        iidDirs = _iidDirs;
    }
}
