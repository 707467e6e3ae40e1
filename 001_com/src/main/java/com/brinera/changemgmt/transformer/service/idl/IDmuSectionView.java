/*
 * Data record pairing a section name with a string array of dependencies, marshalled in that order
 * by IDmuSectionViewHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IDmuSectionView implements org.omg.CORBA.portable.IDLEntity
{
  public String sectionName;
  public String[] dependencies;

  public IDmuSectionView()
  {
  }

  public IDmuSectionView(String originalSectionName,
		    String[] originalDependencies)
  {
    this.sectionName = originalSectionName;
    this.dependencies = originalDependencies;
  }
}
