/*
 * Wraps one portal-wide settings struct from the IDL layer and exposes it through the
 * PortalProperties interface. Every accessor reads or writes a field of the struct held in
 * m_props. The base class is built from that struct's miniInfo, so the wrapper keeps no copy of
 * any setting. Lists of hosts, platforms, ratings, functions, SQR subservices, SQR engines, data
 * sources, database servers and object types come in as arrays of proxy or implementation objects.
 * Each element is converted to its IDL info struct when stored, and converted back into a freshly
 * allocated array when read. print dumps every setting and list into a StringBuffer, and convert()
 * places the struct in an IPortalObject.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IProperty;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.FunctionDescriptor;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.PortalProperties;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.SQRSubservice;
import com.prilenor.one.services.publisher.idl.IDataSourceInfo;
import com.prilenor.one.services.publisher.idl.IDatabaseServerInfo;
import com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo;
import com.prilenor.one.services.publisher.idl.IHostInfo;
import com.prilenor.one.services.publisher.idl.IObjectTypeInfo;
import com.prilenor.one.services.publisher.idl.IPlatformInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo;
import com.prilenor.one.services.publisher.idl.IPublisherRatingInfo;
import com.prilenor.one.services.publisher.idl.ISQREngineInfo;
import com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo;
import com.prilenor.one.services.publisher.impl.DataSourceImpl;
import com.prilenor.one.services.publisher.impl.DatabaseServerImpl;
import com.prilenor.one.services.publisher.impl.FunctionDescriptorImpl;
import com.prilenor.one.services.publisher.impl.HostImpl;
import com.prilenor.one.services.publisher.impl.ObjectTypeImpl;
import com.prilenor.one.services.publisher.impl.PlatformImpl;
import com.prilenor.one.services.publisher.impl.PublisherRatingImpl;
import com.prilenor.one.services.publisher.impl.SQREngineImpl;
import com.prilenor.one.services.publisher.impl.SQRSubserviceImpl;
import com.prilenor.one.services.publisher.proxy.DataSourceProxy;
import com.prilenor.one.services.publisher.proxy.DatabaseServerProxy;
import com.prilenor.one.services.publisher.proxy.FunctionDescriptorProxy;
import com.prilenor.one.services.publisher.proxy.HostProxy;
import com.prilenor.one.services.publisher.proxy.ObjectTypeProxy;
import com.prilenor.one.services.publisher.proxy.PlatformProxy;
import com.prilenor.one.services.publisher.proxy.PropertyManagerProxy;
import com.prilenor.one.services.publisher.proxy.PublisherRatingProxy;
import com.prilenor.one.services.publisher.proxy.SQREngineProxy;
import com.prilenor.one.services.publisher.proxy.SQRSubserviceProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

import java.util.Date;

public class PortalPropertiesInfo extends BaseObjectMiniInfo implements PortalProperties, ConvertableToPortalObject {

	/**
	 * Used only by print, to log whatever its catch block traps.
	 */
	private static Log log = Log.getLog(PortalPropertiesInfo.class);

	/**
	 * Starts from the factory defaults: the null UUID, empty strings and empty arrays.
	 */
	public PortalPropertiesInfo() {
		this(createIPortalPropertiesInfo());
	}

	/**
	 * Keeps the given struct by reference and gives its miniInfo to the base class. Later changes
	 * made through either this wrapper or the caller's struct are seen by both.
	 */
	public PortalPropertiesInfo(IPortalPropertiesInfo i) {
		super(i.miniInfo);
		m_props = i;
	}

	/**
	 * Same defaults as the no-argument constructor, but with the caller's id and name in the mini
	 * info.
	 */
	public PortalPropertiesInfo(Uuid id, String name) {
		this(createIPortalPropertiesInfo(id, name));
	}

	/**
	 * Returns the live backing struct, not a copy. Every accessor below goes through this method.
	 */
	public IPortalPropertiesInfo getIPortalPropertiesInfo() {
		return m_props;
	}

	/**
	 * Appends the base-class lines first, then one labelled line per scalar setting, then each
	 * list, then the property groups, all at the given indent.
	 */
	public void print(StringBuffer buff, int indent) {
		super.print(buff, indent);
		try {
			PrintUtility.addLine(buff, indent, "subscriptions enabled", new Boolean(getIPortalPropertiesInfo().isSubscriptionsEnabled));
			PrintUtility.addLine(buff, indent, "publishing enabled", new Boolean(getIPortalPropertiesInfo().isPublishEventsEnabled));
			PrintUtility.addLine(buff, indent, "attachments enabled", new Boolean(getIPortalPropertiesInfo().isAttachmentsEnabled));
			PrintUtility.addLine(buff, indent, "UTF8 encoding enabled", new Boolean(getIPortalPropertiesInfo().isUTF8Encoding));

			PrintUtility.addLine(buff, indent, "async log ttl", new Long(getIPortalPropertiesInfo().asyncInterestLogTTL));
			PrintUtility.addLine(buff, indent, "scheduler log ttl", new Long(getIPortalPropertiesInfo().schedulerLogTTL));
			PrintUtility.addLine(buff, indent, "scheduler repeat", new Long(getIPortalPropertiesInfo().schedulerRepeat));
			PrintUtility.addLine(buff, indent, "subscription log ttl", new Long(getIPortalPropertiesInfo().subscriptionLogTTL));
			PrintUtility.addLine(buff, indent, "max attachment size", new Long(getIPortalPropertiesInfo().maxAttachmentSize));

			PrintUtility.addLine(buff, indent, "mail protocol", new Integer(getIPortalPropertiesInfo().mailProtocol));
			PrintUtility.addLine(buff, indent, "mail sender", getIPortalPropertiesInfo().mailSender);
			PrintUtility.addLine(buff, indent, "mail server", getIPortalPropertiesInfo().mailServer);

			PrintUtility.addLine(buff, indent, "motd category", getIPortalPropertiesInfo().motdCategory);

			// The stored date is in IDL form and is converted back to a Date before it is printed.
			PrintUtility.addLine(buff, indent, "publish effective date", PublisherIDLUtility.convert(getIPortalPropertiesInfo().publishingEffectiveDate));

			PrintUtility.addLine(buff, indent, "webclient name", getIPortalPropertiesInfo().webClientName);
			PrintUtility.addLine(buff, indent, "webclient hostname", getIPortalPropertiesInfo().webClientHostname);
			PrintUtility.addLine(buff, indent, "webclient port", new Integer(getIPortalPropertiesInfo().webClientPort));
			PrintUtility.addLine(buff, indent, "webclient description", getIPortalPropertiesInfo().webClientDescription);
			PrintUtility.addLine(buff, indent, "webclient root", getIPortalPropertiesInfo().webClientResourceRoot);
			PrintUtility.addLine(buff, indent, "webclient protocol", getIPortalPropertiesInfo().webClientProtocol);

			// Each getter call here builds a new converted array. printArray then casts every
			// element to IdentityInfo, so a list whose converted objects do not implement
			// IdentityInfo throws and ends the dump at that point.
			printArray(buff, indent, "builtin functions", getBuiltinFunctions());
			printArray(buff, indent, "database servers", getDatabaseServers());
			printArray(buff, indent, "data sources", getDataSources());
			printArray(buff, indent, "hosts", getHosts());
			printArray(buff, indent, "platforms", getPlatforms());
			printArray(buff, indent, "publisher ratings", getPublisherRatings());
			printArray(buff, indent, "sqr subservices", getSQRSubservices());
			printArray(buff, indent, "sqrengines", getSQREngines());
			printArray(buff, indent, "object types", getObjectTypes());

			// Builds a new property manager from the current custom properties. Both groups below
			// are asked of that one manager.
			PropertyManager pm = getPropertyManager();
			PrintUtility.addLine(buff, indent, "Properties", "");
			// 1 = custom properties, 2 = system properties
			printProperties(buff, indent + 1, "custom:", pm.getProperties(PropertyManager.CUSTOM));
			printProperties(buff, indent + 1, "system:", pm.getProperties(PropertyManager.SYSTEM));
		} catch (Throwable e) {
			log.error(e);
		}
	}

	/**
	 * Writes a count line, then one line per entry at one deeper indent. For prefix custom: with
	 * one entry a=b, it writes custom: with 1 elements, then entry[0]: with a - b. Order follows
	 * the Properties hash table iteration, so it is not sorted.
	 */
	protected void printProperties(StringBuffer buff, int indent, String prefix, java.util.Properties properties) {
		Object[] entries = properties.entrySet().toArray();
		PrintUtility.addLine(buff, indent, prefix, "" + entries.length + " elements");
		for (int i = 0; i < entries.length; i++) {
			java.util.Map.Entry entry = (java.util.Map.Entry) entries[i];
			PrintUtility.addLine(buff, indent + 1, "entry[" + i + "]: ", entry.getKey() + " - " + entry.getValue());
		}
	}

	/**
	 * Writes a label line with the count, then each element under an indexed prefix. For example,
	 * two hosts give Array hosts: 2 elements, followed by hosts[0]: and hosts[1]: at indent + 1.
	 * An empty array gives only the label.
	 */
	private void printArray(StringBuffer buff, int indent, String prefix, Object[] array) {
		PrintUtility.addLabel(buff, indent, "Array " + prefix + ": " + array.length + " elements");
		for (int i = 0; i < array.length; i++) {
			PrintUtility.addInfo(buff, indent + 1, prefix + "[" + i + "]: ", (IdentityInfo) array[i]);
		}
	}

    /**
     * Static wrap of an existing struct. It shares the struct exactly as the constructor does.
     */
    public static PortalPropertiesInfo convert(IPortalPropertiesInfo info) {
        return new PortalPropertiesInfo(info);
	}

	/**
	 * Stores the same backing struct into a new IPortalObject through its portalPropertiesInfo
	 * setter, so no fields are copied here.
	 */
	public IPortalObject convert() {
		IPortalObject result = new IPortalObject();
		result.portalPropertiesInfo(this.getIPortalPropertiesInfo());
		return result;
	}

	/**
	 * Plain flag setters and getters like this one write or read the struct field directly, with
	 * no checks.
	 */
	public void setSubscriptionsEnabled(boolean value) throws BaseException {
		getIPortalPropertiesInfo().isSubscriptionsEnabled = value;
	}

	public boolean getSubscriptionsEnabled() throws BaseException {
		return getIPortalPropertiesInfo().isSubscriptionsEnabled;
	}

	public void setPublishEventsEnabled(boolean value) throws BaseException {
		getIPortalPropertiesInfo().isPublishEventsEnabled = value;
	}

	public boolean getPublishEventsEnabled() throws BaseException {
		return getIPortalPropertiesInfo().isPublishEventsEnabled;
	}

	/**
	 * Converted to the IDL date form on set and back to a new Date on get, so the struct never
	 * holds a Date object.
	 */
	public void setPublishingEffectiveDate(Date value) throws BaseException {
		getIPortalPropertiesInfo().publishingEffectiveDate = PublisherIDLUtility.convert(value);
	}

	public Date getPublishingEffectiveDate() throws BaseException {
		return PublisherIDLUtility.convert(getIPortalPropertiesInfo().publishingEffectiveDate);
	}

	public void setMailServer(String value) throws BaseException {
		// A null argument is stored as an empty string, the same value the factory uses as the
		// default. The struct field is therefore never set to null through this setter.
		getIPortalPropertiesInfo().mailServer = (value == null) ? "" : value;
	}

	public String getMailServer() throws BaseException {
		return getIPortalPropertiesInfo().mailServer;
	}

	public void setMailSender(String value) throws BaseException {
		getIPortalPropertiesInfo().mailSender = (value == null) ? "" : value;
	}

	public String getMailSender() throws BaseException {
		return getIPortalPropertiesInfo().mailSender;
	}

	public void setAttachmentsEnabled(boolean value) throws BaseException {
		getIPortalPropertiesInfo().isAttachmentsEnabled = value;
	}

	public boolean getAttachmentsEnabled() throws BaseException {
		return getIPortalPropertiesInfo().isAttachmentsEnabled;
	}

	public void setPublisherRatingsEnabled(boolean newPublisherRatingsEnabled) throws BaseException {
		getIPortalPropertiesInfo().isPublisherRatingsEnabled = newPublisherRatingsEnabled;
	}

	public boolean getPublisherRatingsEnabled() throws BaseException {
		return getIPortalPropertiesInfo().isPublisherRatingsEnabled;
	}

	/**
	 * Any int is accepted as is. No range or allowed-value check is made here.
	 */
	public void setMailProtocol(int value) throws BaseException {
		getIPortalPropertiesInfo().mailProtocol = value;
	}

	public int getMailProtocol() throws BaseException {
		return getIPortalPropertiesInfo().mailProtocol;
	}

	/**
	 * Stored without any bounds check; zero and negative values pass through unchanged.
	 */
	public void setMaxAttachmentSize(long value) throws BaseException {
		getIPortalPropertiesInfo().maxAttachmentSize = value;
	}

	public long getMaxAttachmentSize() throws BaseException {
		return getIPortalPropertiesInfo().maxAttachmentSize;
	}

	/**
	 * The Uuid is converted to its IDL form for storage. The getter converts it back and wraps it
	 * in a new Uuid on each call.
	 */
	public void setMOTDCategory(Uuid value) throws BaseException {
		getIPortalPropertiesInfo().motdCategory = PublisherIDLUtility.convert(value);
	}

	public Uuid getMOTDCategory() throws BaseException {
		return new Uuid(PublisherIDLUtility.convert(getIPortalPropertiesInfo().motdCategory));
	}

	/**
	 * The TTL and repeat values here and below are raw longs stored unchanged. Their unit is not
	 * fixed by this class.
	 */
	public void setAsyncInterestLogTTL(long value) throws BaseException {
		getIPortalPropertiesInfo().asyncInterestLogTTL = value;
	}

	public long getAsyncInterestLogTTL() throws BaseException {
		return getIPortalPropertiesInfo().asyncInterestLogTTL;
	}

	public void setSubscriptionLogTTL(long value) throws BaseException {
		getIPortalPropertiesInfo().subscriptionLogTTL = value;
	}

	public long getSubscriptionLogTTL() throws BaseException {
		return getIPortalPropertiesInfo().subscriptionLogTTL;
	}

	public void setSchedulerLogTTL(long value) throws BaseException {
		getIPortalPropertiesInfo().schedulerLogTTL = value;
	}

	public long getSchedulerLogTTL() throws BaseException {
		return getIPortalPropertiesInfo().schedulerLogTTL;
	}

	public void setSchedulerRepeat(long value) throws BaseException {
		getIPortalPropertiesInfo().schedulerRepeat = value;
	}

	public long getSchedulerRepeat() throws BaseException {
		return getIPortalPropertiesInfo().schedulerRepeat;
	}

	/**
	 * Unlike the mail getters, the web client string getters pass the stored value through
	 * PublisherIDLUtility.convert before returning it.
	 */
	public String getWebClientName() throws BaseException {
		return PublisherIDLUtility.convert(getIPortalPropertiesInfo().webClientName);
	}

	public void setWebClientName(String newWebClientName) throws BaseException {
		getIPortalPropertiesInfo().webClientName = (newWebClientName == null) ? "" : newWebClientName;
	}

	public String getWebClientDescription() throws BaseException {
		return PublisherIDLUtility.convert(getIPortalPropertiesInfo().webClientDescription);
	}

	public void setWebClientDescription(String newWebClientDescription) throws BaseException {
		getIPortalPropertiesInfo().webClientDescription = (newWebClientDescription == null) ? "" : newWebClientDescription;
	}

	public String getWebClientHostname() throws BaseException {
		return PublisherIDLUtility.convert(getIPortalPropertiesInfo().webClientHostname);
	}

	public void setWebClientHostname(String newWebClientHostname) throws BaseException {
		getIPortalPropertiesInfo().webClientHostname = (newWebClientHostname == null) ? "" : newWebClientHostname;
	}

	public int getWebClientPort() throws BaseException {
		return getIPortalPropertiesInfo().webClientPort;
	}

	/**
	 * Any int is stored, including zero, negative values or numbers above the TCP port range.
	 */
	public void setWebClientPort(int newWebClientPort) throws BaseException {
		getIPortalPropertiesInfo().webClientPort = newWebClientPort;
	}

	public String getWebClientRoot() throws BaseException {
		return PublisherIDLUtility.convert(getIPortalPropertiesInfo().webClientResourceRoot);
	}

	public void setWebClientRoot(String newWebClientRoot) throws BaseException {
		getIPortalPropertiesInfo().webClientResourceRoot = (newWebClientRoot == null) ? "" : newWebClientRoot;
	}

	/**
	 * Replaces the whole host list rather than appending to it. A new IDL array is built, so the
	 * caller's array is not kept. A null argument throws NullPointerException at hosts.length.
	 */
	public void setHosts(HostProxy[] hosts) throws BaseException {
		IHostInfo[] info = new IHostInfo[hosts.length];
		for (int i = 0; i < hosts.length; i++) {
			HostProxy proxy = hosts[i];
			info[i] = HostInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().hostDefinitions = info;
	}

	/**
	 * Same as the proxy overload except that the implementation overload of HostInfo.convert turns
	 * each element into its IDL form.
	 */
	public void setHosts(HostImpl[] hosts) throws BaseException {
		IHostInfo[] info = new IHostInfo[hosts.length];
		for (int i = 0; i < hosts.length; i++) {
			HostImpl impl = hosts[i];
			info[i] = HostInfo.convert(impl);
		}
		getIPortalPropertiesInfo().hostDefinitions = info;
	}

	/**
	 * Reads back through HostInfo.convert rather than PublisherIDLUtility. The stored array must
	 * be non-null, or hosts.length throws. The result is a new array on every call, so replacing
	 * its slots does not change the stored hosts.
	 */
	public Host[] getHosts() {
		IHostInfo[] hosts = getIPortalPropertiesInfo().hostDefinitions;
		Host[] result = new Host[hosts.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = HostInfo.convert(hosts[i]);
		}
		return result;
	}

	/**
	 * Replaces the whole platform list, converting each proxy through PlatformInfo.convert. Null
	 * input throws at platform.length.
	 */
	public void setPlatforms(PlatformProxy[] platform) throws BaseException {
		IPlatformInfo[] info = new IPlatformInfo[platform.length];
		for (int i = 0; i < platform.length; i++) {
			PlatformProxy proxy = platform[i];
			info[i] = PlatformInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().platformDefinitions = info;
	}

	/**
	 * Implementation-object overload of the platform setter; it also replaces the list outright.
	 */
	public void setPlatforms(PlatformImpl[] platform) throws BaseException {
		IPlatformInfo[] info = new IPlatformInfo[platform.length];
		for (int i = 0; i < platform.length; i++) {
			PlatformImpl impl = platform[i];
			info[i] = PlatformInfo.convert(impl);
		}
		getIPortalPropertiesInfo().platformDefinitions = info;
	}

	/**
	 * Builds a fresh Platform array from the stored IDL array on each call. An empty stored array
	 * gives an empty result.
	 */
	public Platform[] getPlatforms() {
		IPlatformInfo[] platforms = getIPortalPropertiesInfo().platformDefinitions;
		Platform[] result = new Platform[platforms.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = PlatformInfo.convert(platforms[i]);
		}
		return result;
	}

	/**
	 * The stored value is returned without the convert step used by the other web client getters.
	 */
	public void setWebClientProtocol(String value) throws BaseException {
		getIPortalPropertiesInfo().webClientProtocol = (value == null) ? "" : value;
	}

	public String getWebClientProtocol() throws BaseException {
		return getIPortalPropertiesInfo().webClientProtocol;
	}

	/**
	 * The only list setter that accepts a null array. Null gives length 0, so an empty ratings
	 * array is stored and later lookups return null.
	 */
	public void setPublisherRatings(com.prilenor.one.services.publisher.PublisherRating[] publisherRatings) throws com.prilenor.one.common.BaseException {
		IPublisherRatingInfo[] info = new IPublisherRatingInfo[publisherRatings == null ? 0 : publisherRatings.length];
		for (int i = 0; i < info.length; i++) {
			// Each element that is not a PublisherRatingProxy is cast to PublisherRatingImpl. Any
			// other PublisherRating type, or a null element, goes to the Impl branch and fails
			// there.
			Object impl = publisherRatings[i];
			info[i] = impl instanceof PublisherRatingProxy ? PublisherRatingInfo.convert((PublisherRatingProxy) impl) : PublisherRatingInfo.convert((PublisherRatingImpl) impl);
		}
		getIPortalPropertiesInfo().publisherRatings = info;
	}

	/**
	 * Converts every stored rating on each call. Lookups below therefore rebuild the whole array
	 * every time they search.
	 */
	public com.prilenor.one.services.publisher.PublisherRating[] getPublisherRatings() {
		IPublisherRatingInfo[] ratings = getIPortalPropertiesInfo().publisherRatings;
		PublisherRating[] result = new PublisherRating[ratings.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = PublisherIDLUtility.convert(ratings[i]);
		}
		return result;
	}

	/**
	 * Linear search returning the first rating whose value matches, or null when none does. With
	 * stored values 0, 1 and 2, asking for 1 returns the second entry and asking for 5 returns
	 * null. If two ratings share a value, the earlier one in the array wins.
	 */
	public PublisherRating getPublisherRating(int value) throws BaseException {
		com.prilenor.one.services.publisher.PublisherRating[] list = getPublisherRatings();
		for (int i = 0; i < list.length; i++) {
			if (list[i].getValue() == value) {
				return list[i];
			}
		}
		return null;
	}

	/**
	 * Fixed lookups: unrated asks for 0, normal for 1 and high for 2. Each returns null if no
	 * stored rating carries that value.
	 */
	public PublisherRating getUnratedPublisherRating() throws BaseException {
		return getPublisherRating(0);
	}

	public PublisherRating getNormalPublisherRating() throws BaseException {
		return getPublisherRating(1);
	}

	public PublisherRating getHighPublisherRating() throws BaseException {
		return getPublisherRating(2);
	}

	/**
	 * Replaces the built-in function list from proxies. A null array throws NullPointerException
	 * at its length.
	 */
	public void setBuiltinFunctions(FunctionDescriptorProxy[] newBuiltinFunctions) throws BaseException {
		IFunctionDescriptorInfo[] info = new IFunctionDescriptorInfo[newBuiltinFunctions.length];
		for (int i = 0; i < newBuiltinFunctions.length; i++) {
			FunctionDescriptorProxy proxy = newBuiltinFunctions[i];
			info[i] = FunctionDescriptorInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().builtinFunctions = info;
	}

	/**
	 * Implementation-object overload; it likewise replaces the stored list outright.
	 */
	public void setBuiltinFunctions(FunctionDescriptorImpl[] impl) throws BaseException {
		IFunctionDescriptorInfo[] info = new IFunctionDescriptorInfo[impl.length];
		for (int i = 0; i < impl.length; i++) {
			info[i] = FunctionDescriptorInfo.convert(impl[i]);
		}
		getIPortalPropertiesInfo().builtinFunctions = info;
	}

	/**
	 * Returns a new converted array on each call. getFunctionDesriptor and print both rely on it.
	 */
	public FunctionDescriptor[] getBuiltinFunctions() throws BaseException {
		IFunctionDescriptorInfo[] functions = getIPortalPropertiesInfo().builtinFunctions;
		com.prilenor.one.services.publisher.FunctionDescriptor[] result = new com.prilenor.one.services.publisher.FunctionDescriptor[functions.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = PublisherIDLUtility.convert(functions[i]);
		}
		return result;
	}

	/**
	 * Exact, case-sensitive match on getName, returning the first hit or null. A null name never
	 * matches, because String.equals(null) is false, so the method returns null.
	 */
	public com.prilenor.one.services.publisher.FunctionDescriptor getFunctionDesriptor(java.lang.String name) throws com.prilenor.one.common.BaseException {
		FunctionDescriptor[] funcs = getBuiltinFunctions();
		for (int i = 0; i < funcs.length; i++) {
			if (funcs[i].getName().equals(name))
				return funcs[i];
		}
		return null;
	}

	/**
	 * Replaces the SQR subservice list. The loop variable name does not matter, since only
	 * SQRSubserviceInfo.convert is applied to each element.
	 */
	public void setSQRSubservices(SQRSubserviceProxy[] newSqrSubservices) throws BaseException {
		ISQRSubserviceInfo[] info = new ISQRSubserviceInfo[newSqrSubservices.length];
		for (int i = 0; i < newSqrSubservices.length; i++) {
			SQRSubserviceProxy proxy = newSqrSubservices[i];
			info[i] = SQRSubserviceInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().sqrSubservices = info;
	}

	/**
	 * Implementation-object overload for SQR subservices, also a full replacement.
	 */
	public void setSQRSubservices(SQRSubserviceImpl[] impl) throws BaseException {
		ISQRSubserviceInfo[] info = new ISQRSubserviceInfo[impl.length];
		for (int i = 0; i < impl.length; i++) {
			SQRSubserviceImpl proxy = impl[i];
			info[i] = SQRSubserviceInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().sqrSubservices = info;
	}

	/**
	 * Converts every stored subservice into a new array on each call.
	 */
	public SQRSubservice[] getSQRSubservices() throws BaseException {
		ISQRSubserviceInfo[] subservices = getIPortalPropertiesInfo().sqrSubservices;
		SQRSubservice[] result = new SQRSubservice[subservices.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = PublisherIDLUtility.convert(subservices[i]);
		}
		return result;
	}

	/**
	 * Replaces the SQR engine list from proxies; null input throws at its length.
	 */
	public void setSQREngines(SQREngineProxy[] newSqrEngines) throws BaseException {
		ISQREngineInfo[] info = new ISQREngineInfo[newSqrEngines.length];
		for (int i = 0; i < newSqrEngines.length; i++) {
			SQREngineProxy proxy = newSqrEngines[i];
			info[i] = SQREngineInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().sqrEngines = info;
	}

	/**
	 * Implementation-object overload for SQR engines, also a full replacement.
	 */
	public void setSQREngines(SQREngineImpl[] newSqrEngines) throws BaseException {
		ISQREngineInfo[] info = new ISQREngineInfo[newSqrEngines.length];
		for (int i = 0; i < newSqrEngines.length; i++) {
			SQREngineImpl proxy = newSqrEngines[i];
			info[i] = SQREngineInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().sqrEngines = info;
	}

	/**
	 * New array on each call. The stored array must be non-null for the length read to succeed.
	 */
	public SQREngine[] getSQREngines() throws BaseException {
		ISQREngineInfo[] engines = getIPortalPropertiesInfo().sqrEngines;
		SQREngine[] result = new SQREngine[engines.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = PublisherIDLUtility.convert(engines[i]);
		}
		return result;
	}

	/**
	 * Replaces the data source list from proxies through DataSourceInfo.convert.
	 */
	public void setDataSources(DataSourceProxy[] newDataSources) throws BaseException {
		IDataSourceInfo[] info = new IDataSourceInfo[newDataSources.length];
		for (int i = 0; i < newDataSources.length; i++) {
			DataSourceProxy proxy = newDataSources[i];
			info[i] = DataSourceInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().dataSources = info;
	}

	/**
	 * Implementation-object overload for data sources, also a full replacement.
	 */
	public void setDataSources(DataSourceImpl[] newDataSources) throws BaseException {
		IDataSourceInfo[] info = new IDataSourceInfo[newDataSources.length];
		for (int i = 0; i < newDataSources.length; i++) {
			DataSourceImpl proxy = newDataSources[i];
			info[i] = DataSourceInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().dataSources = info;
	}

	/**
	 * Converts each stored data source back through PublisherIDLUtility into a fresh array.
	 */
	public DataSource[] getDataSources() throws BaseException {
		IDataSourceInfo[] ds = getIPortalPropertiesInfo().dataSources;
		com.prilenor.one.services.publisher.DataSource[] result = new com.prilenor.one.services.publisher.DataSource[ds.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = PublisherIDLUtility.convert(ds[i]);
		}
		return result;
	}

	/**
	 * Replaces the database server list from proxies; null input throws at its length.
	 */
	public void setDatabaseServers(DatabaseServerProxy[] newDatabaseServers) throws BaseException {
		IDatabaseServerInfo[] info = new IDatabaseServerInfo[newDatabaseServers.length];
		for (int i = 0; i < newDatabaseServers.length; i++) {
			DatabaseServerProxy proxy = newDatabaseServers[i];
			info[i] = DatabaseServerInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().databaseServers = info;
	}

	/**
	 * Implementation-object overload for database servers, also a full replacement.
	 */
	public void setDatabaseServers(DatabaseServerImpl[] newDatabaseServers) throws BaseException {
		IDatabaseServerInfo[] info = new IDatabaseServerInfo[newDatabaseServers.length];
		for (int i = 0; i < newDatabaseServers.length; i++) {
			DatabaseServerImpl proxy = newDatabaseServers[i];
			info[i] = DatabaseServerInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().databaseServers = info;
	}

	/**
	 * Fresh converted array on each call; an empty stored array yields an empty result.
	 */
	public DatabaseServer[] getDatabaseServers() throws BaseException {
		IDatabaseServerInfo[] ds = getIPortalPropertiesInfo().databaseServers;
		DatabaseServer[] result = new DatabaseServer[ds.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = PublisherIDLUtility.convert(ds[i]);
		}
		return result;
	}

	/**
	 * Replaces the object type list from proxies through ObjectTypeInfo.convert.
	 */
	public void setObjectTypes(ObjectTypeProxy[] newObjectTypes) throws BaseException {
		IObjectTypeInfo[] info = new IObjectTypeInfo[newObjectTypes.length];
		for (int i = 0; i < newObjectTypes.length; i++) {
			ObjectTypeProxy proxy = newObjectTypes[i];
			info[i] = ObjectTypeInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().objectTypes = info;
	}

	/**
	 * Implementation-object overload for object types, also a full replacement.
	 */
	public void setObjectTypes(ObjectTypeImpl[] newObjectTypes) throws BaseException {
		IObjectTypeInfo[] info = new IObjectTypeInfo[newObjectTypes.length];
		for (int i = 0; i < newObjectTypes.length; i++) {
			ObjectTypeImpl proxy = newObjectTypes[i];
			info[i] = ObjectTypeInfo.convert(proxy);
		}
		getIPortalPropertiesInfo().objectTypes = info;
	}

	/**
	 * Converts each stored object type into a new array, so callers cannot change the stored list
	 * through the result.
	 */
	public ObjectType[] getObjectTypes() throws BaseException {
		IObjectTypeInfo[] ds = getIPortalPropertiesInfo().objectTypes;
		ObjectType[] result = new ObjectType[ds.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = PublisherIDLUtility.convert(ds[i]);
		}
		return result;
	}

	/**
	 * Unlike most accessors here, this setter and getter declare no BaseException.
	 */
	public void setUTF8Encoding(boolean value) {
		getIPortalPropertiesInfo().isUTF8Encoding = value;
	}

	public boolean isUTF8Encoding() {
		return getIPortalPropertiesInfo().isUTF8Encoding;
	}

	/**
	 * The stored IProperty array is converted into a String[][] by PublisherIDLUtility on each
	 * call.
	 */
	public String[][] getCustomProperties() throws BaseException {
		return PublisherIDLUtility.convertToStringArray(getIPortalPropertiesInfo().properties);
	}

	/**
	 * Replaces all stored custom properties with the converted form of the given table.
	 */
	public void setCustomProperties(String[][] value) throws BaseException {
		getIPortalPropertiesInfo().properties = PublisherIDLUtility.convertToPropertyArray(value);
	}

	/**
	 * Creates a new PropertyManagerProxy from the current custom properties on every call. print
	 * asks this manager for both the custom and the system groups.
	 */
	public PropertyManager getPropertyManager() throws BaseException {
		return new PropertyManagerProxy(getCustomProperties());
	}

	/**
	 * The default used by the no-argument constructor: the null UUID plus a fixed default portal
	 * name.
	 */
	public static IPortalPropertiesInfo createIPortalPropertiesInfo() {
		return createIPortalPropertiesInfo(PublisherConst.NULL_UUID, "BrioPortal");
	}

	/**
	 * The arguments are positional and must follow the IDL struct's constructor order. The one
	 * date argument is the current time at creation. Every list starts as an empty array rather
	 * than null, so the getters' length loops work on a new object. The custom properties start
	 * empty.
	 */
	public static IPortalPropertiesInfo createIPortalPropertiesInfo(Uuid id, String name) {
		return new IPortalPropertiesInfo(PublisherIDLUtility.createMiniInfo(id, name), true, true, true, true, PublisherIDLUtility.convert(new Date()), "", "", 0, 0, "/System/MOTD",
				0, 0, 0, 0, 0, "", "", "", "", "", new IPublisherRatingInfo[0], new IHostInfo[0], new IPlatformInfo[0], new IFunctionDescriptorInfo[0],
				new ISQRSubserviceInfo[0], new ISQREngineInfo[0], new IDataSourceInfo[0], new IDatabaseServerInfo[0], new IObjectTypeInfo[0], false, new IProperty[0]);
	}

	/**
	 * The backing struct. It is assigned once in the constructor, and every setting is read from
	 * or written to it.
	 */
	private IPortalPropertiesInfo m_props;
}
