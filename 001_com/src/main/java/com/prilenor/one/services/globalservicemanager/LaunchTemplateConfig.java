package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;

/**
 * Extends the locator, so the same object both reads and changes templates.
 */
public interface LaunchTemplateConfig extends LaunchTemplateLocator
{

   /**
    * Add a new launch template to the list.  If name already exists it will 
    * be replaced by this one.
    * @param inTemplateInfo - new template to add to list.
    */
   public void registerLaunchTemplate(LaunchTemplateInfo inTemplateInfo)
      throws BaseException;

   /**
    * Save/update a new list of launch templates.  Will replace existing
    *  templates with same name.
    *
    * @param   inTemplateInfoList - the new list of templates to save
    */
   public void registerMultipleLaunchTemplates( 
      LaunchTemplateInfo[] inTemplateInfoList)
      throws BaseException;

   /**
    * Removes by name, the same key that decides replacement on registration.
    */
   public void deleteLaunchTemplateByName( String inName)
      throws BaseException;
}
