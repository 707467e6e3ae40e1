package com.prilenor.one.component.event.idl;

/**
* Event Service interface (IDL version)
*
*         <p>
*         <b>Name: IEventMask</b>
*         </p>
*         <p>
*         <b>Description: The event mask type</b>
*         </p>
*/

public final class IEventMask implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Starts null. Assign it before writing, because the list helper writes it directly.
   */
  public com.prilenor.one.component.event.idl.IEventType [] eventTypes = null;
  /**
 * Constructor required by the IDL.
 */
  public IEventMask ()
  {
  } // ctor

  /**
	 * Constructor that initializes the members.
	 * 
	 * @param eventTypes    The event types to send.
	 */
  public IEventMask (com.prilenor.one.component.event.idl.IEventType [] eventTypes)
  {
      // Keeps the caller's array reference without copying it.
      this.eventTypes = eventTypes;
  } // ctor
}
