package com.prilenor.one.component.event.idl;

/**
* Event Service interface (IDL version)
*
*         <p>
*         <b>Name: IEventHeader</b>
*         </p>
*         <p>
*         <b>Description: The header contained in every event</b>
*         </p>
*/

public final class IEventHeader implements org.omg.CORBA.portable.IDLEntity {

	public com.prilenor.one.component.event.idl.IEventType type = null;

	public com.prilenor.one.component.event.idl.IEventPriority priority = null;

	/**
	 * Marshalled through IUuidHelper, not as a plain IDL string.
	 */
	public String source = null;

	/**
	 * Travels as a signed 64-bit IDL long long. All 64 bits are kept.
	 */
	public long time;

	public IEventHeader() {
	} // ctor

	/**
	 * Stores the arguments as given. Null references are not rejected here.
	 */
	public IEventHeader(com.prilenor.one.component.event.idl.IEventType type, com.prilenor.one.component.event.idl.IEventPriority priority, String source, long time) {
		this.type = type;
		this.priority = priority;
		this.source = source;
		this.time = time;
	} // ctor
}
