package com.prilenor.one.component.event.idl;

/**
* Event Service interface (IDL version)
*
*         <p>
*         <b>Name: IEventFilter</b>
*         </p>
*         <p>
*         <b>Description: The event filter type</b>
*         </p>
*/

public final class IEventFilter implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Both members start null. The no-argument constructor leaves them unset, so assign them before
   * writing.
   */
  public com.prilenor.one.component.event.idl.IEventServiceFilter serviceFilter = null;
  public short [] minorFilters = null;
  /**
 * Constructor required by the IDL.
 */
  public IEventFilter ()
  {
  } // ctor

  /**
	 * Constructor that initializes all the members.
	 * 
	 * @param serviceFilter    The service type being filtered.
	 * @param minorFilters    The array of minor event types for the filter.
	 */
  public IEventFilter (com.prilenor.one.component.event.idl.IEventServiceFilter serviceFilter, short [] minorFilters)
  {
      this.serviceFilter = serviceFilter;
      // Keeps the caller's array reference without copying it, so later changes to that array show
      // through.
      this.minorFilters = minorFilters;
  } // ctor
}
