package com.prilenor.one.utils;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.PermissionType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 This class maintains the map of Uuids to strings and the map of
 Uuids to variable names.
 */
public class ReflectiveUuidCache
{
	/**
	 * Keyed by Uuid.toString(). With capacity 1024 and load factor 0.3, the map resizes after
	 * about 307 entries.
	 */
	protected static Map stringToUuidMap = new HashMap(1024, 0.3f);
	/**
	 * Values are a prefix plus a name, such as "Uuid:" plus the field name. A later put for the
	 * same Uuid replaces the earlier name.
	 */
	protected static Map uuidToVariableNameMap = new HashMap(1024, 0.3f);

	// Define loaded classes
	static Class uuidClass;
	static Class methodDefClass;
	static Class resourceTypeUuidListDefClass;
	static Class roleDefClass;
	static Class domainClass;
	static Class permissionTypeClass;
	static Class propertyConstClass;
	static Class metaTypeDefClass;
	static Class authenticationConstClass;

	/**
	 * Filled once at class load. A missing class throws NoClassDefFoundError, so initialization
	 * fails instead of leaving partial maps.
	 */
	static
	{
		initialize();
	}

	/** Return the Uuid for a given string name.
	  */
	public static Uuid getUuid(String name)
	{
		return (Uuid) stringToUuidMap.get(name);
	}

	/** Return the variable name for a given Uuid.
	  */
	public static String getVariableName(Uuid uuid)
	{
		return (String) uuidToVariableNameMap.get(uuid);
	}

	/** Given a Uuid, get its corresponding variable name or
										 * return the string format of the Uuid if
										 * there's no corresponding variable name.
										 */
	public static String getSafeVariableName(Uuid uuid)
	{
		// A null input is looked up as NULL_UUID instead of failing.
		if (uuid == null)
		{
			uuid = Uuid.NULL_UUID;
		}

		String name = (String) uuidToVariableNameMap.get(uuid);

		// A Uuid with no registered name falls back to its string form.
		if (name == null)
		{
			name = uuid.toString();
		}

		return name;
	}

	/** Given an array of Uuids, get the corresponding variable names
	  for each element  */
	public static String[] getSafeVariableName(Uuid[] uuidArray)
	{
		String[] nameArray = null;

		// Null or empty input returns null, not an empty array.
		if ((uuidArray != null) &&
				(uuidArray.length > 0))
		{
			nameArray = new String[uuidArray.length];
		}
		else
		{
			// Return the null array
			return nameArray;
		}

		// Loop through returning the variable name.
		for (int i = 0; i < uuidArray.length; i++)
		{
			nameArray[i] = getSafeVariableName(uuidArray[i]);
		}

		// Return all completed name array
		return nameArray;
	}

	protected static void initialize()
	{
		// Order matters because later names replace earlier ones for the same Uuid. PropertyConst
		// is scanned twice, so its "Property:" names replace its "PropertyConst:" names.
		Map tmpStringToUuidMap = stringToUuidMap;
		Map tmpUuidToVariableNameMap = uuidToVariableNameMap;

		// The ternary stores each loaded Class in its static field. A class that is already set is
		// not looked up again.
		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "Uuid:",
			 (uuidClass == null) ? uuidClass =
				 classForName("com.prilenor.one.common.Uuid") : uuidClass,
			 null);

		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "Method:",
			 (methodDefClass == null) ? methodDefClass =
				 classForName("com.prilenor.one.services.resourcetype.MethodDef") : methodDefClass,
			 null);

		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "ResourceType:",
			 (resourceTypeUuidListDefClass == null) ? resourceTypeUuidListDefClass =
				 classForName("com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef") : resourceTypeUuidListDefClass,
			 null);

		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "RoleDef:",
			 (roleDefClass == null) ? roleDefClass =
				 classForName("com.prilenor.one.services.authorization.config.RoleDef") : roleDefClass,
			 null);

		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "Domain:",
			 (domainClass == null) ? domainClass =
				 classForName("com.prilenor.one.services.Domain") : domainClass,
			 null);

		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "PermissionType:",
			 (permissionTypeClass == null) ? permissionTypeClass =
				 classForName("com.prilenor.one.services.authorization.PermissionType") : permissionTypeClass,
			 null);

		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "PropertyConst:",
			 (propertyConstClass == null) ? propertyConstClass =
				 classForName("com.prilenor.one.component.property.PropertyConst") : propertyConstClass,
			 null);

		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "MetaType:",
			 (metaTypeDefClass == null) ? metaTypeDefClass =
				 classForName("com.garsaza.transformer.MetaTypeDef") : metaTypeDefClass,
			 null);

		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "Property:",
			 (propertyConstClass == null) ? propertyConstClass =
				 classForName("com.prilenor.one.component.property.PropertyConst") : propertyConstClass,
			 null);

		addReflectiveIds
			(tmpStringToUuidMap,
			 tmpUuidToVariableNameMap,
			 "Authen:",
			 (authenticationConstClass == null) ? authenticationConstClass =
				 classForName("com.prilenor.one.services.authentication.AuthenticationConst") : authenticationConstClass,
			 null);
	}


	/** Given a class and a type return all of the static variables
	  of that type.
	  @param searchClass The class to find static variables.
	  @param type The match type.
	  @param names Receives the variable names of the constants found, if not null.
	  @param startName A string that the variable must start with
	  for the description to be returned or null if no starting
	  substring is required.
	  */
	public static Object[] getObjects(Class searchClass, Class type, ArrayList names,
			String startName)
	{
		// For all constants get them and return.
		Field[] fields = searchClass.getFields();
		// Only public fields, including inherited ones, are seen, and only static ones are read.
		// When names is non-null, it receives one entry per returned object in the same order.
		ArrayList objects = new ArrayList();

		if (fields != null && fields.length > 0)
		{
			int nestedLen;
			Class nestedClasses[], fieldType;

			for (int i = 0; i < fields.length; i++)
			{
				try
				{
					if (Modifier.isStatic(fields[i].getModifiers()))
					{
						Object test = fields[i].get(null);
						fieldType = fields[i].getType();
						nestedClasses = fieldType.getDeclaredClasses();

						// Match on the class if it is not null and the classes
						// match.
						if (fieldType.equals(type))
						{
							// A non-null startName must be a prefix of the field name.
							if (startName == null)
							{
								objects.add(test);
								if (names != null)
									names.add(fields[i].getName());
							}
							else if (fields[i].getName().indexOf(startName) == 0)
							{
								objects.add(test);
								if (names != null)
									names.add(fields[i].getName());
							}
						}
						else // If not the correct type, check if nested classes
							// have the same match.
						{
							// A field also matches when type is a class declared inside the
							// field's own type. It is added at most once.
							if (nestedClasses != null)
							{
								nestedLen = nestedClasses.length;
								for (int y = 0; y < nestedLen; y++)
								{
									if (nestedClasses[y].equals(type))
									{
										if (startName == null ||
												fields[i].getName().indexOf(startName) == 0)
										{
											if (names != null)
												names.add(fields[i].getName());
											objects.add(test);
											break;
										}
									}
								}
							}
						}
					}
				}
				catch (IllegalAccessException e)
				{
					// Ignore if not public
				}
			}
		}
		// Returns an empty array, not null, when nothing matches.
		return objects.toArray();
	}

	protected static void addReflectiveIds(Map stringToUuidMap, Map uuidToVariableNameMap,
			String beginningPrefix, Class uuidHolderClass, Object instance)
	{
		Field[] fields = uuidHolderClass.getFields();
		if (fields != null && fields.length > 0)
		{
			for (int i = 0, counter = 0; i < fields.length; i++)
			{
				try
				{
					// With no instance, only static fields are read. With an instance, every
					// public field is read.
					if ((instance == null && Modifier.isStatic(fields[i].getModifiers())) ||
							instance != null)
					{
						Object test = fields[i].get(instance);
						// Only Uuid, Method and PermissionType values are recorded, and null
						// values fail every instanceof test. Method entries take their name from
						// getName() and PermissionType entries from getInternalName(), not from
						// the field name.
						if (test instanceof Uuid)
						{
							Uuid tmpUuid = (Uuid) test;
							stringToUuidMap.put(tmpUuid.toString(), tmpUuid);
							uuidToVariableNameMap.put(tmpUuid, beginningPrefix + fields[i].getName());
							counter++;
						}
						else if (test instanceof Method)
						{
							Method tmpMethod = (Method) test;
							Uuid tmpMethodUuid = tmpMethod.getIdentifier();
							stringToUuidMap.put(tmpMethodUuid.toString(), tmpMethodUuid);
							uuidToVariableNameMap.put(tmpMethodUuid, beginningPrefix + tmpMethod.getName());
							counter++;
						}
						else if (test instanceof PermissionType)
						{
							PermissionType tmpPermissionType = (PermissionType) test;
							Uuid tmpPermissionTypeUuid = tmpPermissionType.getType();
							stringToUuidMap.put(tmpPermissionTypeUuid.toString(), tmpPermissionTypeUuid);
							uuidToVariableNameMap.put(tmpPermissionTypeUuid,
									beginningPrefix + tmpPermissionType.getInternalName());
							counter++;
						}
					}
				}
				catch (IllegalAccessException e)
				{
					// Ignore if not public
				}
			}
		}
	}

	/**	Convenience method for printing out uuids in a way readable for test
	 *	development.
	 */
	public static String printUuidNameList(java.util.Collection uuids)
	{
		return printUuidNameList(CommonHelper.getUuidList(uuids));
	}

	/**	Convenience method for printing out uuids in a way readable for test
	 *	development.
	 */
	public static String printUuidNameList(Uuid[] uuids)
	{
		// Null or empty input yields "".
		String result = "";
		if (uuids != null && uuids.length > 0)
		{
			// Sized at 50 characters per entry, for example 200 for four uuids.
			StringBuffer buffer = new StringBuffer(50 * uuids.length);
			for (int i = 0; i < uuids.length; i++)
			{
				if (i != 0)
				{
					buffer.append(", ");
				}
				buffer.append(getSafeVariableName(uuids[i]));
			}
			result = buffer.toString();
		}
		return result;
	}

	public static void main(String[] args)
	{
		try
		{
			System.out.println("String to Uuid Map");
			dumpMap(stringToUuidMap);
			System.out.println("Uuid to Variable Name Map");
			dumpMap(uuidToVariableNameMap);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void dumpMap(Map map)
	{
		java.util.Iterator iter = map.entrySet().iterator();
		System.out.println("********************Start Map Printout********************");
		while (iter.hasNext())
		{
			Map.Entry entry = (Map.Entry) iter.next();
			// Every key and value must be non-null, or toString() throws.
			String key = entry.getKey().toString();
			String value = entry.getValue().toString();
			System.out.println("Key   = " + key);
			System.out.println("Value = " + value);
		}
		System.out.println();
		System.out.println("Size of Map = " + map.size());
	}

	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// Rethrown as an Error, so a failed lookup during static initialization stops class
			// loading.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
