/*
 * Describes a service by name, with the host name and host address it runs on and a localService
 * flag. IServiceDescriptorHelper encodes these four fields in declaration order.
 */
package com.prilenor.one.services.publisher.idl;

public final class IServiceDescriptor implements org.omg.CORBA.portable.IDLEntity
{
    public boolean localService;
    public String servicename;
    public String hostname;
    public String hostaddress;
    
    public IServiceDescriptor()
    {
    }
    
    public IServiceDescriptor(boolean localService, String servicename, String hostname, String hostaddress)
    {
        this.localService = localService;
        this.servicename = servicename;
        this.hostname = hostname;
        this.hostaddress = hostaddress;
    }
}
