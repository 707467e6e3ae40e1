/*
 * Extends the library Uuid as the identifier type, adding factory methods and a toString that
 * gives null when the inherited isNullUuid check matches.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

public class Identifier extends Uuid
{
  public static Identifier NULL_IDENTIFIER = new Identifier("00000000-0000-0000-0000000000000000");

  public Identifier()
  {
  }

  public Identifier(String uuid)
  {
    super(uuid);
  }

  private Identifier(Uuid uuid)
  {
    super(uuid == null ? (String)null : uuid.toString());
  }

  protected Object clone()
  {
    return this;
  }

  public static Identifier createIdentifier(String uuid)
  {
    return new Identifier(uuid);
  }

  /**
   * Returns null for null and returns an Identifier argument unchanged; only a plain Uuid is
   * copied through its string form.
   */
  public static Identifier createIdentifier(Uuid uuid)
  {
    if(uuid == null)
      return null;
    if(uuid instanceof Identifier)
      return (Identifier)uuid;
    else
      return new Identifier(uuid);
  }

  public String toString()
  {
    if(isNullUuid(this))
      return null;
    else
      return super.toString();
  }

  /**
   * Overloads equals(Object) rather than overriding it, so it is chosen only when the argument's
   * static type is Identifier.
   */
  public boolean equals(Identifier identifier)
  {
    return super.equals(identifier);
  }

  // ---------------- Externalization Methods ----------
  public void marshal(TRCP trcp) throws Exception
  {
    super.marshal(trcp);
  }

  public void unmarshal(TRCP trcp, File file) throws Exception
  {
    super.unmarshal(trcp, file);
  }

  public void print(int i)
  {
    super.print(i);
  }
}
