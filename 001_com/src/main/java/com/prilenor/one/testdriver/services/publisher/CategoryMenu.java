/*
 * Runs a console menu over the publisher service's category tree. It reads and sets the active
 * category, creates a child category, lists children with filters, resolves a path to an id and
 * copies local files into a category. Several actions depend on the active category held by the
 * service, so setting it by path, by uuid or through doCopyFiles changes what getCategoryChildren
 * lists later. Most actions time the remote call with two Date readings. Every action except
 * doCopyFiles catches any Throwable and prints its class and message instead of passing it on.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.CategoryModel;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.proxy.PortalEntityProxy;
import com.garsaza.transformer.InputOutput;

import java.util.Date;
import java.util.Vector;

public class CategoryMenu extends PublisherBaseMenu {
	private static Vector	menu	= new Vector();
	private static String	menuHeading	= "\nPortal Properties";

	static {
		menu.addElement("Exit");
		menu.addElement("Get active category");
		menu.addElement("Set active category by path");
		menu.addElement("Set active category by uuid");
		menu.addElement("Create child category");
		menu.addElement("Get category children");
		menu.addElement("Copy Files From File System to a Portal Category");
		menu.addElement("Get category Id by path");
	}
	public CategoryMenu(Session s, PublisherService publisherService, InputOutput io) throws BaseException {
		super(s, publisherService, io, menu, menuHeading);
	}
	/**
	 * The case labels are the constants at the end of the class. Each must equal its label's
	 * position in menu, where 0 is Exit.
	 */
	protected void doChoice(int choice) throws BaseException {
		switch (choice) {
			case GETACTIVE:
				getActiveCategory();
				break;
			case SETACTIVEBYPATH:
				setActiveCategoryByPath();
				break;
			case SETACTIVEBYUUID:
				setActiveCategoryByUuid();
				break;
			case CREATECHILD:
				createChildCategory();
				break;
			case GETCHILDREN:
				getCategoryChildren();
				break;
			case COPYFILES:
				doCopyFiles();
				break;
			case GETCATEGORY:
				getCategoryIdByPath();
				break;
			default:
				System.out.println("Option " + choice + " not implemented");
				break;

		}
	}
	private void getCategoryIdByPath() {
		try {
			long startMillis = new Date().getTime();
			// startMillis is taken before the prompt is read, so the printed time also covers the
			// wait for the user's input.
			Uuid category = getPublisherService().getPortalBrowser().getCategoryId(io.getString("Enter Path of Category"));
			long elapsedTime = new Date().getTime() - startMillis;
			System.out.println("elapsed time: " + elapsedTime + " ms.");
			System.out.println("retrieved category Id was : " + category);
		} catch(Throwable t){
			System.out.println(t.getClass().toString());
			System.out.println(t.getMessage());
		}
		finally{
			System.out.flush();
		}		
	}

	private void getActiveCategory() {
		try {
			long startMillis = new Date().getTime();
			Category category = getPublisherService().getActiveCategory();
			long elapsedTime = new Date().getTime() - startMillis;
			System.out.println("elapsed time: " + elapsedTime + " ms.");
			if (category != null) {
				System.out.println(category.toString());
			}
			else {
				System.out.println("retrieved category was null");
			}
		} catch(Throwable t){
			System.out.println(t.getClass().toString());
			System.out.println(t.getMessage());
		}
		finally{
			System.out.flush();
		}
	}

	private void setActiveCategoryByPath() {
		try {
			String path = io.getString("Enter category name (abs or rel): ");
			long startMillis = new Date().getTime();
			// The timing covers both setting the category and reading it back, and the printed
			// category is the one the service now reports as active.
			getPublisherService().setActiveCategory(path);
			Category category = getPublisherService().getActiveCategory();
			long elapsedTime = new Date().getTime() - startMillis;
			System.out.println("elapsed time: " + elapsedTime + " ms.");
			if (category != null) {
				System.out.println(category.toString());
			}
			else {
				System.out.println("retrieved category was null");
			}
		} catch(Throwable t){
			System.out.println(t.getClass().toString());
			System.out.println(t.getMessage());
		}
		finally{
			System.out.flush();
		}
	}

	private void setActiveCategoryByUuid() {
		try {
			String uuid = io.getString("Enter category uuid: ");
			long startMillis = new Date().getTime();
			Uuid u = new Uuid(uuid);
			getPublisherService().setActiveCategory(u);
			Category category = getPublisherService().getActiveCategory();
			long elapsedTime = new Date().getTime() - startMillis;
			System.out.println("elapsed time: " + elapsedTime + " ms.");
			if (category != null) {
				System.out.println(category.toString());
			}
			else {
				System.out.println("retrieved category was null");
			}
		} catch(Throwable t){
			System.out.println(t.getClass().toString());
			System.out.println(t.getMessage());
		}
		finally{
			System.out.flush();
		}
	}

	private void createChildCategory() {
		try {
			long startMillis = new Date().getTime();
			// The model fetched for the category type at the current version gets the trimmed name
			// and description and is then published. publish returns the id printed below.
			CategoryModel model = (CategoryModel)getPublisherService().getModelByUuid(PublisherConst.CATEGORY_MODEL, PublisherConst.CURRENT_VERSION);
			model.setName(io.getString("Enter category name: ").trim());
			model.setDescription(io.getString("Enter category description: ").trim());
			System.out.println("model to be submitted: " + model);
			Uuid id = getPublisherService().publish((PortalEntityProxy)model);
			System.out.println("created category: " + id);
		} catch(Throwable t){
			System.out.println(t.getClass().toString());
			System.out.println(t.getMessage());
		}
		finally{
			System.out.flush();
		}
	}
	/**
	 * Builds the mime-type filter from repeated 1-based picks, reprinting the full list before
	 * each one. Entering 0 ends the loop, and picking a type twice adds it twice.
	 */
	protected ObjectType[] solicitTypes() {
		try{
			ObjectType[] allTypes = getPublisherService().getPortalDomainQuery().getObjectTypes(PrefetchAdvice.PARTIAL);
	
			Vector v = new Vector();
			while (true) {
	
				for (int i=0; i<allTypes.length; i++) {
					String iString = "    " + (i + 1) + ". ";
					iString = iString.substring(iString.length() - 4);
					System.out.println(iString + allTypes[i].getMimeType());
				}
				// Non-numeric input throws NumberFormatException, and a number outside 0..length
				// throws on the array access. Either error lands in the catch, which drops all
				// picks so far and returns an empty array.
				int sel = new Integer(io.getString("Add mime type by # or 0 to end: ")).intValue() - 1;
				if (sel == -1) break;
				v.addElement(allTypes[sel]);
			}
			ObjectType[] types = new ObjectType[v.size()];
			v.copyInto(types);
			return types;
		}catch(Throwable t){
			System.out.println(t.getClass().toString());
			System.out.println(t.getMessage());
		}finally{
			System.out.flush();
		}
		return new ObjectType[0];
	}
	/**
	 * Returns FALSE for 0, TRUE for 1 and null for 2, meaning no preference, and asks again for
	 * any other input. Appending "" turns a null reply into "null", which is asked again instead
	 * of throwing on trim.
	 */
	private Boolean solicitBoolean(String message) {
		while (true) {
			String result = io.getString(message + "\nEnter (0 = false) (1 = true) (2 = don't care)") + "";
			result = result.trim();
			if (result.equals("0")) {
				return Boolean.FALSE;
			}
			if (result.equals("1")) {
				return Boolean.TRUE;
			}
			if (result.equals("2")) {
				return null;
			}
		}
	}
	private void getCategoryChildren() {
		try {
			Category parentCategory = getPublisherService().getActiveCategory();

			// The two answers are passed in this order as the second and third arguments of
			// getChildren, with null from "don't care" unchanged.
			Boolean formatOnly = solicitBoolean("Do you wish to return browsable items?");
			Boolean dashboard = solicitBoolean("Do you wish to return expired items?");

			ObjectType[] mimeTypes = solicitTypes();

			// Timing starts after all prompts, so only getChildren is measured. A null active
			// category fails on that call and is reported by the catch.
			long startMillis = new Date().getTime();
			SearchResult[] children = parentCategory.getChildren(PrefetchAdvice.MINIMAL, formatOnly, dashboard, mimeTypes);
	
			long elapsedTime = new Date().getTime() - startMillis;
			System.out.println("getChildren() returned " + children.length + " elements, elapsed time: " + elapsedTime + " ms.");
	
			for (int i=0; i<children.length; i++) {
				String iString = "    " + (i + 1) + ". ";
				iString = iString.substring(iString.length() - 4);
	
				String display = children[i].getName();
				display += " uuid: " + children[i].getIdentifier();
				System.out.println(iString + display);
			}
		} catch(Throwable t){
			System.out.println(t.getClass().toString());
			System.out.println(t.getMessage());
		}
		finally{
			System.out.flush();
		}
	}
	/**
	 * This action does not catch, so a BaseException from setting the category or copying reaches
	 * the caller. The target path also stays the active category afterwards.
	 */
	void doCopyFiles() throws BaseException {
		String path = io.getString("Enter the full Path in the file system");
		String targetPath = io.getString("Enter category name (full path) Where you like to copy: ");
		getPublisherService().setActiveCategory(targetPath);
		Category parentCategory = getPublisherService().getActiveCategory();
		// Java evaluates arguments left to right, so the prompts come as recursive, browsable,
		// then new version, each defaulting to true.
		parentCategory.copyFiles(path, io.getBoolean("Whether Recursively ", true), io.getBoolean("Whether Browsable ", true), io.getBoolean("Whether Create New Version  ", true));

	}

	/**
	 * Constant declaration section
	 */
	
		private final int		GETACTIVE		= 1;
		private final int		SETACTIVEBYPATH	= 2;
		private final int		SETACTIVEBYUUID	= 3;
		private final int		CREATECHILD		= 4;
		private final int		GETCHILDREN		= 5;
		private final int		COPYFILES		= 6;
		private final int		GETCATEGORY	= 7;

}
