/*
 * Wraps a transformer printer resource so publisher code can list, look up, create, change and
 * delete printer physical resources through a CommandDispatcher. Static methods submit a list
 * command and filter the reply down to printer entries, either wrapping each one or returning the
 * raw match for a UUID. Instances keep the transformer object as their transferable, with a
 * PrinterPhysicalResourceInfo beside it. updateInfo copies resource values into the info, while
 * update and create push info values into the resource and submit a command whose reply goes to
 * setTransferable. An info-only instance needs create before its getters can work, since they all
 * read the transferable.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PrinterPhysicalResource;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.PrinterPhysicalResourceInfo;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ChangePhysicalResourcePropertiesCommand;
import com.garsaza.transformer.CreatePhysicalResourceCommand;
import com.garsaza.transformer.DeletePhysicalResourceCommand;
import com.garsaza.transformer.InvalidNameException;
import com.garsaza.transformer.ListPhysicalResourcesCommand;
import com.garsaza.transformer.PhysicalResource;
import com.garsaza.transformer.ResultVector;

import java.util.Vector;

public class PrinterPhysicalResourceImpl extends PhysicalResourceImpl
	implements PrinterPhysicalResource, Createable, Updateable {
	// Cached class object, resolved lazily for the logger
	static Class classPrinterPhysicalResourceImpl;

	/**
	 * The class is resolved by its fully qualified name, and classForName turns a missing class
	 * into NoClassDefFoundError, so a failure here surfaces during class initialization.
	 */
	private static Log log = Log.getLog(
		(classPrinterPhysicalResourceImpl == null) ?
		(classPrinterPhysicalResourceImpl =
			classForName("com.prilenor.one.services.publisher.impl.PrinterPhysicalResourceImpl")) :
		classPrinterPhysicalResourceImpl
	);

	public PrinterPhysicalResourceImpl( CommandDispatcher dispatcher, com.garsaza.transformer.PrinterPhysicalResource tapiPrinterPhysicalResource )
									throws BaseException {
		// Builds the info from the resource's identifier, converted through its string form to a
		// Uuid, and from its name, then refreshes it with FULL advice.
		this(
			dispatcher,
			tapiPrinterPhysicalResource,
			new PrinterPhysicalResourceInfo(
					new Uuid( tapiPrinterPhysicalResource.getIdentifier().toString() ),
					tapiPrinterPhysicalResource.getName()
			)
		);
		updateInfo( PrefetchAdvice.FULL );
	}

	public PrinterPhysicalResourceImpl( CommandDispatcher dispatcher, PrefetchAdvice advice, com.garsaza.transformer.PrinterPhysicalResource tapiPrinterPhysicalResource )
									throws BaseException {
		this(
			dispatcher,
			tapiPrinterPhysicalResource,
			new PrinterPhysicalResourceInfo(
					new Uuid( tapiPrinterPhysicalResource.getIdentifier().toString() ),
					tapiPrinterPhysicalResource.getName()
			)
		);
		// Same as the constructor above, but the caller chooses how much updateInfo prefetches.
		updateInfo( advice );
	}

	public PrinterPhysicalResourceImpl( CommandDispatcher dispatcher, PrinterPhysicalResourceInfo info )
									throws BaseException {
		// Info-only instance with no transferable; getters that read the resource cannot work
		// until create has stored one.
		this( dispatcher, null, info );
	}

	public PrinterPhysicalResourceImpl( CommandDispatcher dispatcher, com.garsaza.transformer.PrinterPhysicalResource tapiPrinterPhysicalResource, PrinterPhysicalResourceInfo info )
									throws BaseException {
		super( dispatcher, tapiPrinterPhysicalResource, info );
	}

	public static com.garsaza.transformer.PrinterPhysicalResource
					fetchPrinterResource( CommandDispatcher dispatcher, Uuid uuid )
									throws BaseException {
		// The null UUID short-circuits, so no list command is sent for it.
		if ( uuid.equals(PublisherConst.NULL_UUID)) {
			return null;
		}
		ResultVector  tapiPrinterPhysicalResources = listPrinterResources(dispatcher);
		for ( int i = 0; i < tapiPrinterPhysicalResources.size(); i += 1 ) {
			// The listing can hold other physical resource kinds, and only printer entries are
			// compared. Example: with three entries, one of them not a printer, the loop checks
			// the other two and returns the first whose getUuid equals uuid, or null after the
			// last.
			if ( !(tapiPrinterPhysicalResources.elementAt(i) instanceof com.garsaza.transformer.PrinterPhysicalResource) ) {
				continue;
			}
			com.garsaza.transformer.PrinterPhysicalResource tapiPrinterPhysicalResource =
				(com.garsaza.transformer.PrinterPhysicalResource)tapiPrinterPhysicalResources.elementAt(i);
			if (tapiPrinterPhysicalResource.getUuid().equals(uuid)) {
				return tapiPrinterPhysicalResource;
			}
		}
		return null;
	}

	public com.garsaza.transformer.PrinterPhysicalResource getTAPIPrinterPhysicalResource() {
		return (com.garsaza.transformer.PrinterPhysicalResource)m_transferable;
	}

	public static ResultVector listPrinterResources( CommandDispatcher dispatcher )
									throws BaseException {
		return (ResultVector) ( dispatcher.submit(new ListPhysicalResourcesCommand(0)) );
	}

	public static com.prilenor.one.services.publisher.PrinterPhysicalResource[]
			getPrinterResources( CommandDispatcher dispatcher,
			PrefetchAdvice advice ) throws BaseException {
		com.prilenor.one.services.publisher.PrinterPhysicalResource impls[] = null;

		Vector vImpls = null;
		try {
			ResultVector tapiPhysicalResources =
					(ResultVector)(dispatcher.submit(new ListPhysicalResourcesCommand(0)));
			vImpls = new Vector();

			// Each printer entry is wrapped with the two-argument constructor, so each one runs a
			// FULL updateInfo; entries of other kinds are dropped.
			for (int iResource = 0; iResource < tapiPhysicalResources.size(); iResource++) {
				PhysicalResource resource = (com.garsaza.transformer.PhysicalResource)
								tapiPhysicalResources.elementAt( iResource );
				if( resource instanceof com.garsaza.transformer.PrinterPhysicalResource) {
					com.prilenor.one.services.publisher.PrinterPhysicalResource pRes = new PrinterPhysicalResourceImpl( dispatcher,
							(com.garsaza.transformer.PrinterPhysicalResource)resource );
					vImpls.addElement( pRes );
				}
			}
		} catch (BadParameterException bpe) {
			log.error(bpe);
			// A rejected listing gives null rather than an empty array, so callers must check for
			// null.
			return null;
		}

		// Copies the collected wrappers into a sized array; a listing with no printers gives an
		// empty array.
		impls = new PrinterPhysicalResourceImpl[vImpls.size()];

		for ( int i=0; i < vImpls.size(); i++ ) {
			impls[i] = (com.prilenor.one.services.publisher.PrinterPhysicalResource) vImpls.elementAt(i);
        }

		return impls;
	}

	void updateInfo( PrefetchAdvice advice )
									throws BaseException {
		super.updateInfo( advice );
		// Overwrites the printer name and identifier in the info with the values read from the
		// wrapped resource.
		PrinterPhysicalResourceInfo info = (PrinterPhysicalResourceInfo)getInfo();
		info.setPrinterName( getPrinterName() );
		info.setIdentifier(getIdentifier() );
	}

	public void update()
		throws BaseException {
		super.update();
		// Copies the edited printer name from the info into the wrapped resource before submitting
		// it, so the change command carries the new name.
		setPrinterName(((PrinterPhysicalResourceInfo)getInfo()).getPrinterName());
		try {
			setTransferable(m_dispatcher.submit(new ChangePhysicalResourcePropertiesCommand(getTAPIPrinterPhysicalResource())));
		} catch (BadParameterException bpe ) {
			// The failure is logged and passed to the caller; the transferable keeps its local, unsaved values.
			log.error( bpe );
			throw bpe;
		}
	}

	public void delete()
		throws BaseException {
		try {
			m_dispatcher.submit( new DeletePhysicalResourceCommand(getTAPIPrinterPhysicalResource()) );
		} catch (BadParameterException bpe ) {
			// A rejected delete is logged and passed to the caller.
			log.error( bpe );
			throw bpe;
		}
	}

	public Uuid create( PrefetchAdvice advice )
		throws BaseException {
		PrinterPhysicalResourceInfo info = (PrinterPhysicalResourceInfo)getInfo();
		try {
			CreatePhysicalResourceCommand cmd = new CreatePhysicalResourceCommand(info.getName(),
																				info.getDescription(),
																				info.getPrinterName(),
																				0);
			// The reply is handed to setTransferable, so the steps below read the resource the
			// dispatcher created rather than the info.
			setTransferable(m_dispatcher.submit( cmd ));
		} catch (BadParameterException bpe ) {
			log.error( bpe );
			throw bpe;
		} catch (InvalidNameException ine) {
			log.error( ine );
			throw ine;
		}
		// Order matters: the identifier comes from the new resource, update then pushes the info's
		// printer name and submits it, and updateInfo reloads the info with the caller's advice
		// before the identifier is returned.
		setIdentifier(new Uuid(getTAPIPrinterPhysicalResource().getIdentifier().toString()));
		update();
		updateInfo( advice );
		return getIdentifier();
	}

	public String getDescription() {
		return (getTAPIPrinterPhysicalResource()).getDescription();
	}

	public void setDescription( String description ) {
		(getTAPIPrinterPhysicalResource()).setDescription( description );
	}

	public String getName() {
		return getTAPIPrinterPhysicalResource().getName();
	}

	public String getPrinterName() {
		return getTAPIPrinterPhysicalResource().getPrinterName();
	}

	public void setPrinterName( String printerName ) {
	    try{
		getTAPIPrinterPhysicalResource().setPrinterName( printerName );
	    } catch (BadParameterException bpe) {
			log.error( bpe );
	    }
	}

	public int getType() {
		return getTAPIPrinterPhysicalResource().getType();
	}

	/**
	 * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError so it
	 * can be called from a static field initializer.
	 */
	static Class classForName( String className ) {
		try {
			return Class.forName( className );
		}
		catch ( ClassNotFoundException cnfex )
		{
			throw new NoClassDefFoundError( cnfex.getMessage() );
		}
	}

}
