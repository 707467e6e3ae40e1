/*
 * IDL struct with three public mutable string fields; the no-argument constructor leaves all three
 * null until they are set.
 */
package com.brinera.changemgmt.transformer.service.idl;

/**
 * Wire order is uuid, name, then description, as set by the helper.
 */
public final class IFileDescriptionView implements org.omg.CORBA.portable.IDLEntity
{
  public String uuid;
  public String name;
  public String description;

  public IFileDescriptionView()
  {
  }

  public IFileDescriptionView(String originalUuid,
		    String originalName,
		    String originalDescription)
  {
    this.uuid = originalUuid;
    this.name = originalName;
    this.description = originalDescription;
  }
}
