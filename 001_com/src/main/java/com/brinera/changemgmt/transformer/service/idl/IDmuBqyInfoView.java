/*
 * Data record with a uuid, a version, an encoding name and an array of IDmuSectionView entries,
 * sent over CORBA by IDmuBqyInfoViewHelper in that field order.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IDmuBqyInfoView implements org.omg.CORBA.portable.IDLEntity
{
  public String uuid;
  public int version;
  public String encoding;
  public IDmuSectionView[] dmSectionsWithTables;

  public IDmuBqyInfoView()
  {
  }

  public IDmuBqyInfoView(String originalUuid, int originalVersion,
		    String originalEncoding,
		    IDmuSectionView[] originalDmSectionsWithTables)
  {
    this.uuid = originalUuid;
    this.version = originalVersion;
    this.encoding = originalEncoding;
    this.dmSectionsWithTables = originalDmSectionsWithTables;
  }
}
