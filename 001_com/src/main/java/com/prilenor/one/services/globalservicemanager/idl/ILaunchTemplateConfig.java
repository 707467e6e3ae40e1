/*
 * Remote interface type joining the config operations with launch-template lookup.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface ILaunchTemplateConfig extends ILaunchTemplateConfigOperations, ILaunchTemplateLocator {
}
