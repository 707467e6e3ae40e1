package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Model;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.impl.ModelFactoryImpl;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public class PublisherModelFactory extends ModelFactoryImpl
implements PublisherConst {
	private static Log log = Log.getLog(PublisherModelFactory.class);

	//map table
	private static Hashtable s_modelTable = new Hashtable();

	/**
	 * Empty, so the base factory receives no class constants from this class.
	 */
	private static String[][] s_classConsts = new String[][] {
	};

	PublisherServiceProxy m_service;

	/**
	 * Creates a <code>PublisherModelFactory</code> object.
	 * @param service the Publisher Service for which the
	 * model objects are to be created.
	 */
	public PublisherModelFactory(PublisherServiceProxy service)
		throws BaseException
	{
		super(s_classConsts);
		m_service = service;
	}

	/**
	 * Get a model by uuid (correct super interface uuid or model uuid).
	 * The model constructor is taken from the cache, otherwise it is
	 * looked up through the remote service and cached.
	 */
	public Model getModelByUuid(Uuid classuuid, Uuid oid)
		throws BaseException {
		try {
			Model model = null;

			//check the parameter model hack
			if (classuuid.equals(PARAMETER_MODEL)) {
				model = new ParameterModel(m_service, new ParameterInfo());
			}
			else {
				Constructor cons = loadModelDescriptor(classuuid, oid);

				model = (Model) cons.newInstance(new Object[] { m_service });
			}
			return model;
		}
		catch (Throwable t) {
			log.error(t);
			if(t instanceof BaseException)
				throw (BaseException) t;
			throw new BaseException(t);
		}
	}

	private Constructor loadModelDescriptor(Uuid uuid, Uuid oid)
		throws BaseException {
		/*Get remote handle
		get the descriptor (which contains Class)
		cache the Class
		*/
		Constructor cons = (Constructor) s_modelTable.get(uuid);
		// On a cache hit no remote call is made.
		if (cons != null)
			return cons;
		try {
			// Asks the service for the model's class name under the client's request context, then
			// loads that class locally.
			cons = getConstructor(
				m_service.getPublisherService().getModelInfo(
					PublisherIDLUtility.convert(m_service.getClient().getRequestContext()),
					uuid.toString()).classname);
			//cache
			s_modelTable.put(uuid, cons);
			return cons;
		}
		catch (IBaseException ibe) {
			// The null return below is reached only if this call returns normally.
			PublisherIDLUtility.convertCorbaException(ibe, m_service.getLogWriter());
		}
		// we shouldn't get here
		return null;
	}

	private static Constructor getConstructor(String name) throws BaseException {
		try {
			return getConstructor(Class.forName(name));
		}
		catch (ClassNotFoundException ex) {
			throw new BaseException(ex);
		}
	}

	private static Constructor getConstructor(Class c) throws BaseException {
		try {
			// Only a public constructor taking exactly one PublisherServiceProxy matches, so every
			// model class built through the factory must declare one.
			return c.getConstructor(new Class[] { PublisherServiceProxy.class });
		}
		catch (Throwable t) {
			throw new BaseException(t);
		}
	}

	/**
	 * Get a model by its class -- any interface class
	 * cast is acceptable.
	 */
	public Model getModel(Class classinterface)
		throws BaseException {
		return super.getModel(classinterface);
	}

	protected Model getPrimaryInterface(Class[] classlist) throws BaseException {
		// The search is depth-first: each class is tried, then its super-interfaces, before the
		// next entry. The first mapped class wins.
		for (int i = 0; i < classlist.length; i++) {
			//try to get a model for this class - if fail, then keep looking
			Class liveclass = (Class) m_classMap.get(classlist[i]);
			if (liveclass != null) {
				// If a mapped class cannot be built, the search ends with an exception carrying
				// only the cause's type and message. Only unmapped classes lead on to their
				// super-interfaces.
				try {
					Constructor c = liveclass.getConstructor(new Class[] { PublisherServiceProxy.class });
					return (Model) c.newInstance(new Object[] {m_service});
				}
				catch (Throwable t) {
					throw new BaseException(
						t.getClass().getName() + ": " + t.getMessage());
				}
			}
			// if not found then check the sub-super-interfaces classes
			Model model = getPrimaryInterface(classlist[i].getInterfaces());
			if (model != null)
				return model;
		}
		// Returns null when neither the list nor any of its super-interfaces is mapped.
		return null;
	}
}
