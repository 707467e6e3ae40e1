package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;

/**
 * Read-only lookup of launch templates. Names are the key, since templates are registered and
 * replaced by name.
 */
public interface LaunchTemplateLocator
{

   /**
    * Return the launch template for the given name
    * @param inName - name of the launch template
    */
   public LaunchTemplateInfo getLaunchTemplateByName( String inName)
      throws BaseException;

   /**
    * Return the full list of LaunchTemplate names. Becomes the list of acceptable 
    * values for LaunchTemplate/Default LaunchTemplate.
    *
    * @return LaunchTemplates names
    */
   public String[] listLaunchTemplatesByName()
      throws BaseException;

}
